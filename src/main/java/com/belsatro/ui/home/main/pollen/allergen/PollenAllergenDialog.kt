/*
 * Shows a full-screen list of pollen allergen groups from PollenAllergenSelectViewModel, either as
 * groups alone or each followed by its monitored allergens. Tapping an entry passes it to the
 * callback and then closes the dialog. onViewCreated connects the adapter, subscribes to state and
 * events, and then requests the groups. Each new state replaces the list and shows or hides the
 * loading indicator, and each error event is passed to processError with a retry that requests the
 * groups again.
 */
package com.belsatro.ui.home.main.pollen.allergen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import com.belsatro.databinding.BottomsheetPollenAllergenSelectBinding
import com.belsatro.domain.model.allergen.pollen.AllergenModel
import com.belsatro.ui.base.BaseFullScreenDialogFragment
import com.belsatro.ui.home.main.pollen.allergen.adapter.AllergensAdapter
import com.belsatro.viewmodel.pollen.PollenAllergenSelectEvent
import com.belsatro.viewmodel.pollen.PollenAllergenSelectViewModel
import com.belsatro.viewmodel.pollen.PollenAllergenSelectViewState
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * dataPresentation sets the shape of the list here and in AllergensAdapter. The default callback
 * does nothing, so a tap then only closes the dialog.
 */
class PollenAllergenDialog(
    private val dataPresentation: DataPresentation = DataPresentation.GROUPS,
    onAllergenSelected: (AllergenModel) -> Unit = {},
) : BaseFullScreenDialogFragment<BottomsheetPollenAllergenSelectBinding>() {

    // The callback always runs before dismiss, so the caller receives the choice while the dialog
    // is still open.
    private val adapter = AllergensAdapter(dataPresentation) {
        onAllergenSelected.invoke(it)
        dismiss()
    }

    // The view model is looked up on first use, which happens in onViewCreated.
    private val viewModel by lazy { getViewModel<PollenAllergenSelectViewModel>() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomsheetPollenAllergenSelectBinding
        get() = BottomsheetPollenAllergenSelectBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvAllergenTypes.adapter = adapter
        binding.rvAllergenTypes.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        viewModel.run {
            state.observe(viewLifecycleOwner, ::renderState)
            event.observe(viewLifecycleOwner, ::handleEvent)
            // The observers are registered before the request, so the loading and result states it
            // produces are drawn.
            getAllergenGroups()
        }
    }

    private fun renderState(state: PollenAllergenSelectViewState) {
        adapter.submitList(when (dataPresentation) {
            // Groups are passed as they are. A null list clears what the adapter shows.
            DataPresentation.GROUPS -> state.allergenGroups
            DataPresentation.GROUPS_AND_ITEMS -> {
                // Each group is followed by its monitored allergens
                val groupsWithAllergens: MutableList<AllergenModel> = mutableListOf()
                // If allergenGroups is null, the list stays empty. For example, group A with
                // allergen x monitored and y not monitored gives [A, x].
                state.allergenGroups?.forEach {
                    groupsWithAllergens.add(it)
                    groupsWithAllergens.addAll(it.allergens.filter { it.hasMonitoring })
                }
                groupsWithAllergens
            }
        })
        // The loading flag is applied after the list is updated, so each state is drawn in full.
        if (state.loading) {
            startLoading()
        } else {
            stopLoading()
        }
    }

    private fun handleEvent(event: PollenAllergenSelectEvent) {
        if (event is PollenAllergenSelectEvent.Error) {
            // The retry repeats the same request, and its result comes back through the state
            // observer.
            processError(event.e) { viewModel.getAllergenGroups() }
        }
    }
}
