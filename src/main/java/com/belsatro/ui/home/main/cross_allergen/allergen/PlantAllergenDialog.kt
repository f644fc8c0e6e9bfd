/*
 * Bottom sheet listing plant groups and plants from the given list, in list order. A plant tap
 * calls onPlantSelected, then closes the sheet. The defaults give an empty list and a callback
 * that does nothing.
 */
package com.belsatro.ui.home.main.cross_allergen.allergen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.belsatro.databinding.BottomsheetPlantAllergenSelectBinding
import com.belsatro.domain.model.cross_allergen.CrossAllergenModel
import com.belsatro.ui.base.BaseFullScreenBottomSheetDialogFragment
import com.belsatro.ui.home.main.cross_allergen.allergen.adapter.PlantAllergensAdapter

/**
 * Lists plant groups, each followed by its plants; picking a plant reports it and closes the sheet.
 */
class PlantAllergenDialog(
    private val plantAllergens: List<CrossAllergenModel> = emptyList(),
    onPlantSelected: (CrossAllergenModel.CrossAllergenPlant) -> Unit = {}
) : BaseFullScreenBottomSheetDialogFragment<BottomsheetPlantAllergenSelectBinding>() {

    // Used by the base sheet to inflate its binding.
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetPlantAllergenSelectBinding
        get() = BottomsheetPlantAllergenSelectBinding::inflate

    // The callback runs before dismiss, so the receiver gets the plant while the sheet is still
    // open.
    private val adapter = PlantAllergensAdapter {
        onPlantSelected(it)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPlantAllergens.adapter = adapter
        binding.rvPlantAllergens.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The list is shown exactly in the order given; group headers come first only if the list
        // puts them first.
        adapter.submitList(plantAllergens)
    }
}
