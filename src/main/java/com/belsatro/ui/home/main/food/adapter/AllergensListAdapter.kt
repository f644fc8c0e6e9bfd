/*
 * Shows allergen names in a RecyclerView and reports taps back to the caller. ListAdapter compares
 * each submitted list with the old one using the companion's equality callback. onBindViewHolder
 * then writes the item's name and sets a click handler that passes that item to onClick. All
 * holders are inflated from one layout through a single shared inflater taken from the context.
 */
package com.belsatro.ui.home.main.food.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.R
import com.belsatro.domain.model.allergen.food.AllergenModel
import com.belsatro.utils.extensions.layoutInflater
import com.belsatro.utils.extensions.setSingleClickListener

class AllergensListAdapter(
    context: Context,
    private val onClick: (AllergenModel) -> Unit,
) : ListAdapter<AllergenModel, AllergensListAdapter.AllergenViewHolder>(
    diffUtilCallback
) {

    private val layoutInflater: LayoutInflater = context.layoutInflater()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AllergenViewHolder = AllergenViewHolder(
        layoutInflater.inflate(
            R.layout.item_diary_food_allergen,
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: AllergenViewHolder, position: Int) {
        val item = getItem(position)
        holder.textView.text = item.name
        // The listener is set again on every bind, so a recycled holder always reports the item it
        // was most recently bound to, captured at bind time.
        holder.touchArea.setSingleClickListener {
            onClick.invoke(item)
        }
    }

    class AllergenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.txtAllergenName)
        val touchArea: View = itemView.findViewById(R.id.root)
    }

    companion object {

        val diffUtilCallback: DiffUtil.ItemCallback<AllergenModel> =
            object : DiffUtil.ItemCallback<AllergenModel>() {

                // Both checks use equals, so an allergen whose fields change is treated as a
                // different item and is removed and re-inserted rather than updated in place.
                override fun areItemsTheSame(old: AllergenModel, aNew: AllergenModel): Boolean =
                    old == aNew

                override fun areContentsTheSame(old: AllergenModel, aNew: AllergenModel): Boolean =
                    old == aNew
            }
    }
}
