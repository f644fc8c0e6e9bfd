/*
 * Shows a bottom sheet list of anamnesis values where tapping a row picks it and closes the sheet
 * at once. At construction the values are copied into mutable ChoiceItem objects. On a tap, the
 * adapter callback marks only the tapped id as selected. It then passes the listener the picked
 * text and the full list converted back to value models. The header arrow closes the sheet without
 * reporting anything. The view binding exists only between onCreateView and onDestroyView.
 */
package com.belsatro.ui.home.profile.anamnesis.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.belsatro.databinding.BottomsheetAnamnesisSingleChoiceListDialogBinding
import com.belsatro.domain.model.user.AnamnesisModel
import com.belsatro.ui.home.profile.anamnesis.dialog.adapter.ChoiceAdapter
import com.belsatro.ui.home.profile.anamnesis.dialog.adapter.ChoiceItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SingleChoiceDialog(
    private val title: String = "",
    private val items: List<AnamnesisModel.SectionModel.FieldModel.ValueModel> = emptyList(),
    private val itemClickListener: (String, List<AnamnesisModel.SectionModel.FieldModel.ValueModel>) -> Unit = { _, _ -> },
) :
    BottomSheetDialogFragment() {

    private var _binding: BottomsheetAnamnesisSingleChoiceListDialogBinding? = null

    // Throws if read before onCreateView or after onDestroyView, so it is only valid while the
    // view exists.
    private val binding get() = _binding!!

    private val updatedItems: List<ChoiceItem> = items.map { ChoiceItem(it.id, it.value).apply { isSelected = it.isSelected } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetAnamnesisSingleChoiceListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter =
            ChoiceAdapter { selectedItem ->
                updatedItems.forEach {
                    // This deselects the previous pick, leaving only items with the tapped id
                    // selected; if ids repeat, all of those items are selected.
                    it.isSelected = it.id == selectedItem.id
                }

                itemClickListener(
                    updatedItems.find {
                        it.isSelected
                    }?.text.orEmpty(),
                    updatedItems.map { item ->
                        AnamnesisModel.SectionModel.FieldModel.ValueModel(item.id, item.text, item.isSelected)
                    }
                )

                dismiss()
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

        adapter.submitList(updatedItems)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This clears the reference so the fragment stops holding the destroyed view hierarchy.
        _binding = null
    }
}
