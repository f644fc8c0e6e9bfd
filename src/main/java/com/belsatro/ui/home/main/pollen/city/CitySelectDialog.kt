/*
 * Full-screen dialog that lets the user search for a city and pick one. The search field's text
 * changes go as a flow to CitySelectViewModel. Its citiesEmitter results fill the list on success
 * or go to processError on failure. Tapping a city passes it to onCitySelected and then dismisses
 * the dialog. Shortly after the view is created, the search field takes focus and the keyboard
 * opens.
 */
package com.belsatro.ui.home.main.pollen.city

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.belsatro.databinding.BottomsheetCitySelectBinding
import com.belsatro.domain.model.city.CityModel
import com.belsatro.ui.base.BaseFullScreenDialogFragment
import com.belsatro.ui.home.main.pollen.city.adapter.CitiesAdapter
import com.belsatro.utils.extensions.showKeyboard
import com.belsatro.viewmodel.pollen.CitySelectViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import reactivecircus.flowbinding.android.widget.textChanges

class CitySelectDialog(private val onCitySelected: (selected: CityModel) -> Unit = {}) :
    BaseFullScreenDialogFragment<BottomsheetCitySelectBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetCitySelectBinding =
        BottomsheetCitySelectBinding::inflate

    // Resolves the Koin view model on first use, which happens in onViewCreated after the fragment
    // is attached.
    private val viewModel: CitySelectViewModel by lazy {
        getViewModel<CitySelectViewModel>()
    }

    // The callback runs before dismiss, so the caller receives the city while the dialog is still
    // showing.
    private val adapter = CitiesAdapter { city -> onCitySelected(city).also { dismiss() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            rvCities.adapter = adapter
            rvCities.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        // The view model receives the flow of search text and runs the search from it.
        viewModel.searchCity(binding.etSearch.textChanges())
        // Observing with viewLifecycleOwner stops list updates once the dialog's view is
        // destroyed.
        viewModel.citiesEmitter.observe(viewLifecycleOwner) {
            if (it.isSuccess()) adapter.submitList(it.asSuccess().data)
            else processError(it.asThrowable())
        }
        binding.etSearch.run {
            // The 300 ms delay gives the dialog's window time to appear before focus is requested
            // and the keyboard is shown.
            postDelayed({
                requestFocus()
                showKeyboard(requireContext(), this)
            }, 300)
        }
    }


}
