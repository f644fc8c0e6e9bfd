/*
 * Shows the cross-allergens of one selected plant allergen, split into food products and drugs.
 * Selector clicks go to CrossAllergyViewModel as a flow, and the view model answers with state,
 * drawn by renderState, and events, handled by handleEvent. A SelectAllergen event opens
 * PlantAllergenDialog, whose choice goes back through allergenSelected. The chosen allergen then
 * arrives here as new state.
 */
package com.belsatro.ui.home.main.cross_allergen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsatro.R
import com.belsatro.databinding.FragmentCrossAllergyBinding
import com.belsatro.domain.model.cross_allergen.CrossAllergenModel
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.main.cross_allergen.adapter.CrossAllergensAdapter
import com.belsatro.ui.home.main.cross_allergen.adapter.DataPresentation
import com.belsatro.ui.home.main.cross_allergen.allergen.PlantAllergenDialog
import com.belsatro.viewmodel.cross_allergen.CrossAllergyEvent
import com.belsatro.viewmodel.cross_allergen.CrossAllergyViewModel
import com.belsatro.viewmodel.cross_allergen.CrossAllergyViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks

class CrossAllergyFragment : BaseFragment<FragmentCrossAllergyBinding>() {

   private val viewModel: CrossAllergyViewModel by viewModel()
   override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCrossAllergyBinding
      get() = FragmentCrossAllergyBinding::inflate
   /**
    * These adapters are created once per fragment instance, so they outlive a destroyed view and
    * are attached again when the view is recreated.
    */
   private val productsAdapter = CrossAllergensAdapter(DataPresentation.VERTICAL)
   private val drugsAdapter = CrossAllergensAdapter(DataPresentation.VERTICAL)

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)

      binding.header.setOnArrowClickListener { navigator().popFragment() }
      binding.header.setIconRight(R.drawable.ic_info)
      binding.header.setOnIconRightClickListener { HayFeverDialog().show(childFragmentManager, null) }
      binding.rvProducts.adapter = productsAdapter
      binding.rvDrugs.adapter = drugsAdapter

      // Passes the selector card's click flow to the view model instead of setting a click
      // listener here.
      viewModel.selectAllergen(binding.cvAllergenSelector.clicks())

      // Observers are tied to viewLifecycleOwner, so they stop with the view, and a recreated view
      // registers fresh ones.
      viewModel.state.observe(viewLifecycleOwner, ::renderState)
      viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
   }

   override fun onDestroyView() {
      // Clearing the adapters lets the RecyclerViews unregister from them, so the fragment-held
      // adapters keep no link to the old views.
      binding.rvProducts.adapter = null
      binding.rvDrugs.adapter = null
      super.onDestroyView()
   }

   private fun renderState(state: CrossAllergyViewState) {
      binding.apply {
         val plantAllergen = state.selectedPlantAllergen?.name
            ?: getString(R.string.cross_allergy_main_allergen)

         tvSelectedAllergen.text = plantAllergen

         val crossAllergensPlants = state.crossAllergensPlants
         val crossAllergensDrugs = state.crossAllergensDrugs

         // The lists are shown only when both are non-null; if either is null the empty message
         // replaces them, even when the other list has entries.
         if (crossAllergensPlants != null && crossAllergensDrugs != null) {
            emptyMessage.visibility = View.GONE
            tvAllAllergens.visibility = View.VISIBLE
            crossAllergens.visibility = View.VISIBLE

            // Both lists count toward the total: 3 products and 2 drugs give 5, which picks the
            // plural form and is also the number shown in the text.
            val agentsCount = crossAllergensPlants.size + crossAllergensDrugs.size
            tvAllAllergens.text = resources.getQuantityString(R.plurals.cross_allergy_all_allergens,
                                                              agentsCount, agentsCount)

            renderCrossAllergens(plantAllergen, crossAllergensPlants, crossAllergensDrugs)
         } else {
            emptyMessage.visibility = View.VISIBLE
            tvAllAllergens.visibility = View.GONE
            crossAllergens.visibility = View.GONE
         }

         if (state.loading) startLoading()
         else stopLoading()
      }
   }

   private fun FragmentCrossAllergyBinding.renderCrossAllergens(
      plantAllergen: String,
      products: List<CrossAllergenModel.CrossAllergenPlantGroup.CrossAllergenAgent.CrossAllergenAgentPlant>,
      drugs: List<CrossAllergenModel.CrossAllergenPlantGroup.CrossAllergenAgent.CrossAllergenAgentPlant>
   ) {
      // Names are joined with a comma and a space, so names A and B read "A, B", and an empty list
      // gives an empty text.
      tvProductList.text = products.joinToString(", ") { it.name }
      // Each render sets a new listener that captures this render's list and allergen name, so the
      // dialog opened on click matches the last drawn state.
      tvProductsDetails.setOnClickListener {
         CrossAllergenDialog(getString(R.string.cross_allergy_products_title),
                             getString(R.string.cross_allergy_products_text, plantAllergen, products.size),
                             products)
            .show(childFragmentManager, null)
      }
      productsAdapter.submitList(products)

      tvDrugsList.text = drugs.joinToString(", ") { it.name }
      tvDrugsDetails.setOnClickListener {
         CrossAllergenDialog(getString(R.string.cross_allergy_drugs_title),
                             getString(R.string.cross_allergy_drugs_text, plantAllergen, drugs.size),
                             drugs)
            .show(childFragmentManager, null)
      }
      drugsAdapter.submitList(drugs)
   }

   private fun handleEvent(event: CrossAllergyEvent) {
      when (event) {
         is CrossAllergyEvent.SelectAllergen ->
            PlantAllergenDialog(event.plantAllergens) { plantAllergen ->
               viewModel.allergenSelected(plantAllergen)
            }.show(childFragmentManager, null)

         is CrossAllergyEvent.Error -> processError(event.e)
      }
   }

}
