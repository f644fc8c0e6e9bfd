/*
 * Shows a full-screen list of anamnesis values where several can be checked, and reports the
 * result only when the save button is pressed. At construction the incoming values are copied into
 * mutable ChoiceItem objects, and the adapter displays those same objects. The adapter's callback
 * writes each toggle back into that list by id. On save, the checked texts are joined and every
 * item is converted back to a value model for the listener. Closing with the header arrow drops
 * the toggles without calling the listener.
 */
package com.belsatro.ui.home.profile.anamnesis.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.belsatro.databinding.BottomsheetAnamnesisMultipleChoiceListDialogBinding
import com.belsatro.domain.model.user.AnamnesisModel
import com.belsatro.ui.base.BaseFullScreenDialogFragment
import com.belsatro.ui.home.profile.anamnesis.dialog.adapter.ChoiceAdapter
import com.belsatro.ui.home.profile.anamnesis.dialog.adapter.ChoiceItem

class MultipleChoiceDialog(
    private val title: String = "",
    private val items: List<AnamnesisModel.SectionModel.FieldModel.ValueModel> = emptyList(),
    private val itemClickListener: (String, List<AnamnesisModel.SectionModel.FieldModel.ValueModel>) -> Unit = { _, _ -> },
) :
    BaseFullScreenDialogFragment<BottomsheetAnamnesisMultipleChoiceListDialogBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetAnamnesisMultipleChoiceListDialogBinding
        get() = BottomsheetAnamnesisMultipleChoiceListDialogBinding::inflate

    // Holds the working selection, so the constructor's items are never changed.
    private val updatedItems: List<ChoiceItem> = items.map { ChoiceItem(it.id, it.value).apply { isSelected = it.isSelected } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = ChoiceAdapter { updatedItem ->
            updatedItems.find {
                it.id == updatedItem.id
            }?.isSelected = updatedItem.isSelected
        }

        binding.header.setText(title)

        binding.header.setOnArrowClickListener {
            dismiss()
        }

        binding.rvItems.addItemDecoration(
            DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL
            )
        )

        binding.rvItems.adapter = adapter
        binding.btnSave.setOnClickListener {
            // With items A and C checked, the first argument is "A, C"; with none checked it is an
            // empty string.
            itemClickListener(
                updatedItems.filter { it.isSelected }
                    .joinToString(", ") { it.text },
                updatedItems.map { item ->
                    AnamnesisModel.SectionModel.FieldModel.ValueModel(item.id, item.text, item.isSelected)
                }
            )

            dismiss()
        }
        adapter.submitList(updatedItems)
    }
}
