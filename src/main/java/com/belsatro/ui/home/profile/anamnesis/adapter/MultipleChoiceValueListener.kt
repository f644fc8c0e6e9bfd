/*
 * Receives the dialog's result, which is the new display text and the updated value list, and
 * forwards both to onFieldChanged along with the item's field name.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import com.belsatro.databinding.ItemAnamnesisChoiceListBinding
import com.belsatro.domain.model.user.AnamnesisModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class MultipleChoiceValueListener(
    private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.MultipleChoiceListItem,
            ItemAnamnesisChoiceListBinding>,
    private val onFieldChanged: (String, List<AnamnesisModel.SectionModel.FieldModel.ValueModel>, String) -> Unit,
) : (String, List<AnamnesisModel.SectionModel.FieldModel.ValueModel>) -> Unit {
    override fun invoke(
        updatedValue: String,
        updatedValues: List<AnamnesisModel.SectionModel.FieldModel.ValueModel>
    ) {
        // Only the display text is compared. If the user confirms the same text, for example value
        // "A" and updatedValue "A", nothing is reported, even when the list differs.
        if (holder.item.value != updatedValue) {
            onFieldChanged(updatedValue, updatedValues, holder.item.name)
        }
    }
}
