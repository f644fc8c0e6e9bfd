/*
 * Click handler that shows a MultipleChoiceDialog for the holder's item. It passes the item's
 * title and value list, plus a MultipleChoiceValueListener that forwards the confirmed choice to
 * onFieldChanged.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.View
import androidx.fragment.app.FragmentManager
import com.belsatro.databinding.ItemAnamnesisChoiceListBinding
import com.belsatro.domain.model.user.AnamnesisModel
import com.belsatro.ui.home.profile.anamnesis.dialog.MultipleChoiceDialog
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class MultipleChoiceDialogOpener(
    private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.MultipleChoiceListItem,
            ItemAnamnesisChoiceListBinding>,
    private val fragmentManager: FragmentManager,
    private val onFieldChanged: (String, List<AnamnesisModel.SectionModel.FieldModel.ValueModel>, String) -> Unit,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // holder.item is read when the click happens, so the dialog reflects whatever item is
        // bound at that moment. The fixed tag names the dialog in the FragmentManager.
        MultipleChoiceDialog(
            holder.item.title,
            holder.item.values,
            MultipleChoiceValueListener(
                holder = holder,
                onFieldChanged = onFieldChanged,
            ),
        ).show(fragmentManager, "MultipleChoiceDialog")
    }
}
