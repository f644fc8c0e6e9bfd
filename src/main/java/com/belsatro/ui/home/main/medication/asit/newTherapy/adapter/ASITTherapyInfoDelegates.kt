/*
 * Turns InputItem entries of an ASITTherapyInfoItem list into rows via view binding. The click
 * listener is attached once per created holder and reads item only when tapped, so it reports the
 * currently bound id. Bind sets the title from the id, and sets the value text and arrow from
 * selectedValue.
 */
package com.belsatro.ui.home.main.medication.asit.newTherapy.adapter

import android.view.View
import com.belsatro.R
import com.belsatro.databinding.ItemAsitNewTherapyInfoBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun newTherapyInfoDelegate(
    onItemClicked: (String) -> Unit
) : AdapterDelegate<List<ASITTherapyInfoItem>> =
    adapterDelegateViewBinding<ASITTherapyInfoItem.InputItem, ASITTherapyInfoItem, ItemAsitNewTherapyInfoBinding>(
        { layoutInflater, root -> ItemAsitNewTherapyInfoBinding.inflate(layoutInflater, root,false) }
    ) {
        binding.container.setOnClickListener { onItemClicked(item.id) }

        bind {
            // Ids other than these three leave tvTitle's text untouched.
            when(item.id) {
                "medications_id" -> binding.tvTitle.setText(R.string.asit_new_therapy_medications_title)
                "day_id" -> binding.tvTitle.setText(R.string.asit_new_therapy_day_title)
                "year_id" -> binding.tvTitle.setText(R.string.asit_new_therapy_year_title)
            }

            binding.tvSelectedValue.visibility = if(item.selectedValue != null) View.VISIBLE else View.GONE
            item.selectedValue?.let {
                binding.tvSelectedValue.text = it
            }
            // A null selectedValue hides the value and sets the arrow to -90 degrees; otherwise
            // the value shows and the arrow sits at 90.
            binding.ivExpandableArrow.rotation = if (item.selectedValue != null) 90f else -90f
        }
    }
