/*
 * Shows the rows of a new ASIT therapy and mirrors the view model. onViewCreated builds the year
 * labels and the list adapter, wires the buttons, and then observes state and events for the
 * view's lifetime. State sets the loading indicator, the list contents and whether the add button
 * is shown. Events open picker dialogs that report the choice back to the view model, retry a
 * failed call through processError, or push the edit screen.
 */
package com.belsatro.ui.home.main.medication.asit.newTherapy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belsatro.R
import com.belsatro.databinding.FragmentAsitNewTherapyBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.main.medication.asit.editTherapy.ASITEditTherapyFragment
import com.belsatro.ui.home.main.medication.asit.newTherapy.adapter.ASITTherapyInfoDiffUtilCallback
import com.belsatro.ui.home.main.medication.asit.newTherapy.adapter.ASITTherapyInfoItem
import com.belsatro.ui.home.main.medication.asit.newTherapy.adapter.newTherapyInfoDelegate
import com.belsatro.ui.home.main.medication.asit.newTherapy.dialog.DaysDialog
import com.belsatro.ui.home.main.medication.asit.newTherapy.dialog.MedicationsDialog
import com.belsatro.ui.home.main.medication.asit.newTherapy.dialog.YearsDialog
import com.belsatro.viewmodel.asit.ASITNewTherapyEvent
import com.belsatro.viewmodel.asit.ASITNewTherapyViewModel
import com.belsatro.viewmodel.asit.ASITNewTherapyViewState
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ASITNewTherapyFragment : BaseFragment<FragmentAsitNewTherapyBinding>() {

    private val viewModel: ASITNewTherapyViewModel by viewModel()
    private lateinit var therapyInfoAdapter: AsyncListDifferDelegationAdapter<ASITTherapyInfoItem>

    /**
     * Holds pairs of year number (1 to 3) and its label, filled in onViewCreated and handed to
     * YearsDialog; reading it before then throws because it is lateinit.
     */
    private lateinit var years: List<Pair<Int, String>>

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAsitNewTherapyBinding
        get() = FragmentAsitNewTherapyBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Built before the observers at the end of this method are registered, so an
        // OpenYearDialog event delivered on observe finds it ready.
        years = listOf(
            1 to getString(R.string.asit_new_therapy_first_year_text),
            2 to getString(R.string.asit_new_therapy_second_year_text),
            3 to getString(R.string.asit_new_therapy_third_year_text)
            )

        // Row clicks go straight to viewModel.itemClicked, and list updates are diffed in the
        // background through the callback.
        therapyInfoAdapter = AsyncListDifferDelegationAdapter(
            ASITTherapyInfoDiffUtilCallback(),
            newTherapyInfoDelegate(viewModel::itemClicked)
        )

        binding.header.setOnArrowClickListener { navigator().popFragment() }

        binding.btnAddTherapy.setOnClickListener { viewModel.addTherapy() }

        with(binding.rvTherapyInfo) {
            adapter = therapyInfoAdapter
            setHasFixedSize(true)
        }

        (binding.rvTherapyInfo.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Tied to viewLifecycleOwner so the observers stop when the view is destroyed and are
        // registered again with the new view.
        viewModel.state.observe(viewLifecycleOwner) { renderState(it) }
        viewModel.event.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    override fun onDestroyView() {
        // Detaches the adapter, which the fragment keeps, before super.onDestroyView(), so it no
        // longer points at the destroyed RecyclerView.
        binding.rvTherapyInfo.adapter = null
        super.onDestroyView()
    }

    private fun renderState(state: ASITNewTherapyViewState) {
        if (state.loading) startLoading()
        else stopLoading()

        // A null list keeps the rows already shown; a non-null one is diffed against them.
        state.items?.let { therapyInfoAdapter.items = it }

        binding.btnAddTherapy.visibility =
            if (state.showSaveTherapyButton) View.VISIBLE
            else View.GONE
    }

    private fun handleEvent(event: ASITNewTherapyEvent) {
        if (event is ASITNewTherapyEvent.ErrorLoading) {
            // The retry action matches the call that failed: loading retries loadData, while
            // adding retries addTherapy.
            processError(event.e) { viewModel.loadData() }
        } else if (event is ASITNewTherapyEvent.ErrorAddingTherapy) {
            processError(event.e) { viewModel.addTherapy() }
        } else if (event is ASITNewTherapyEvent.OpenMedicationsDialog) {
            MedicationsDialog(event.medications) { viewModel.selectMedication(it) }
                .show(childFragmentManager, "MedicationsDialog")
        } else if (event is ASITNewTherapyEvent.OpenYearDialog) {
            // Uses the fixed local year list rather than event data.
            YearsDialog(years) { viewModel.selectYear(it) }
                .show(childFragmentManager, "YearsDialog")
        } else if (event is ASITNewTherapyEvent.OpenDayDialog) {
            DaysDialog(event.day) { viewModel.selectDay(it) }
                .show(childFragmentManager, "DaysDialog")
        } else if (event is ASITNewTherapyEvent.OpenEditTherapy) {
            // Opens the edit screen in ADD_THERAPY mode with the therapy carried by the event.
            navigator().pushFragment(
                ASITEditTherapyFragment.newInstance(ASITEditTherapyFragment.Companion.ActionType.ADD_THERAPY, event.therapy)
            )
        }
    }
}
