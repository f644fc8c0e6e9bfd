/*
 * Shows a title and description above a list of cross-allergen plants in a bottom sheet. The
 * caller passes all three values to the constructor. onViewCreated copies the title and
 * description into the header and description views, hands the list to a new horizontal-mode
 * adapter, and makes the header arrow dismiss the sheet.
 */
package com.belsatro.ui.home.main.cross_allergen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsatro.databinding.BottomsheetCrossAllergenSelectBinding
import com.belsatro.domain.model.cross_allergen.CrossAllergenModel
import com.belsatro.ui.base.BaseFullScreenBottomSheetDialogFragment
import com.belsatro.ui.home.main.cross_allergen.adapter.CrossAllergensAdapter
import com.belsatro.ui.home.main.cross_allergen.adapter.DataPresentation

/**
 * Every parameter has a default, so the class can also be built with no arguments; such an
 * instance shows an empty header, description and list.
 */
class CrossAllergenDialog(private val title: String = "",
                          private val description: String = "",
                          private val crossAllergens: List<CrossAllergenModel.CrossAllergenPlantGroup.CrossAllergenAgent.CrossAllergenAgentPlant> = emptyList()) :
   BaseFullScreenBottomSheetDialogFragment<BottomsheetCrossAllergenSelectBinding>() {

   override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetCrossAllergenSelectBinding
      get() = BottomsheetCrossAllergenSelectBinding::inflate

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      val adapter = CrossAllergensAdapter(DataPresentation.HORIZONTAL)

      binding.header.setText(title)
      binding.header.setOnArrowClickListener { dismiss() }
      binding.tvDescription.text = description
      binding.rvCrossAllergens.adapter = adapter
      adapter.submitList(crossAllergens)
   }

}
