/*
 * Binds a multiple-choice anamnesis row. The item's title becomes the input's hint, its current
 * value is written into the field, and a click opens the selection dialog through
 * MultipleChoiceDialogOpener. The class is a (List<*>) -> Unit so it can serve as the adapter
 * delegate's bind block. The payload list is ignored, so every bind redraws the hint, the text and
 * the listener.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import androidx.fragment.app.FragmentManager
import com.belsatro.databinding.ItemAnamnesisChoiceListBinding
import com.belsatro.domain.model.user.AnamnesisModel
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.updateText
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class MultipleChoiceBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.MultipleChoiceListItem,
            ItemAnamnesisChoiceListBinding>,
    private val fragmentManager: FragmentManager,
    private val onFieldChanged: (String, List<AnamnesisModel.SectionModel.FieldModel.ValueModel>, String) -> Unit,
) : (List<*>) -> Unit {
    override fun invoke(payloadList: List<*>) {
        holder.binding.inputChoice.apply {

            setHint(holder.item.title)

            inputField.updateText(holder.item.value)

            // A fresh opener is attached on every bind, so a recycled holder carries no listener
            // built during an earlier bind.
            setSingleClickListener(
                MultipleChoiceDialogOpener(
                    holder = holder,
                    fragmentManager = fragmentManager,
                    onFieldChanged = onFieldChanged,
                )
            )
        }
    }
}
