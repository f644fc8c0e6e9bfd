/*
 * Shows the user's ASIT therapies in a list and routes the list's actions to the view model.
 * onViewCreated builds a delegation adapter whose therapy rows call back into this fragment's
 * dialogs, resume and details navigation. It then observes the view model's state and events and
 * triggers loadData. State updates drive the loading indicator, the list contents and the add
 * button's visibility. Error events go to processError with a lambda that repeats the failed view
 * model call.
 */
package com.belsatro.ui.home.main.medication.asit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belsatro.R
import com.belsatro.databinding.FragmentAsitBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.main.medication.asit.adapter.ASITDiffUtilCallback
import com.belsatro.ui.home.main.medication.asit.adapter.ASITItem
import com.belsatro.ui.home.main.medication.asit.adapter.baseTherapyDelegate
import com.belsatro.ui.home.main.medication.asit.adapter.finishedTherapyDelegate
import com.belsatro.ui.home.main.medication.asit.adapter.sectionDelegate
import com.belsatro.ui.home.main.medication.asit.detailsTherapy.ASITDetailsFragment
import com.belsatro.ui.home.main.medication.asit.newTherapy.ASITNewTherapyFragment
import com.belsatro.viewmodel.asit.ASITEvent
import com.belsatro.viewmodel.asit.ASITViewModel
import com.belsatro.viewmodel.asit.ASITViewState
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ASITFragment : BaseFragment<FragmentAsitBinding>() {

    private val viewModel : ASITViewModel by viewModel()

    /**
     * Assigned in onViewCreated before the state observer is registered, so renderState can always
     * reach it.
     */
    private lateinit var therapyAdapter : AsyncListDifferDelegationAdapter<ASITItem>

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAsitBinding
        get() = FragmentAsitBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lists are diffed with ASITDiffUtilCallback. Of the four callbacks given to
        // baseTherapyDelegate, pause and finish go through confirmation dialogs, while resume
        // calls the view model directly.
        therapyAdapter = AsyncListDifferDelegationAdapter(
                ASITDiffUtilCallback(),
                sectionDelegate(),
                baseTherapyDelegate(
                        ::showPauseTherapyDialog,
                        viewModel::resumeTherapy,
                        ::showFinishTherapyDialog,
                        ::openTherapy
                ),
                finishedTherapyDelegate()
        )

        binding.btnAddTherapy.setOnClickListener {
            navigator().pushFragment(ASITNewTherapyFragment())
        }

        // Turning off change animations stops rows that are updated in place from cross-fading.
        binding.rvTherapy.apply {
            adapter = therapyAdapter
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Observers are tied to viewLifecycleOwner, so callbacks that touch binding stop once the
        // view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
        viewModel.loadData()
    }

    override fun onDestroyView() {
        // Detached before super tears down the view, so the RecyclerView drops the adapter whose
        // delegates hold references to this fragment's methods.
        binding.rvTherapy.adapter = null
        super.onDestroyView()
    }

    private fun renderState(state: ASITViewState) {
        if (state.loading) startLoading() else stopLoading()
        // A null items list leaves the current list as it is, so a state that only changes loading
        // does not clear the rows.
        state.items?.let(therapyAdapter::setItems)
        binding.btnAddTherapy.isVisible = state.showAddTherapyButton
    }

    private fun handleEvent(event: ASITEvent) {
        // Therapy errors carry the id of the therapy that failed, so the lambda repeats the action
        // on that same therapy.
        when(event){
            is ASITEvent.ErrorLoading -> processError(event.e){viewModel.loadData()}
            is ASITEvent.ErrorPausing -> processError(event.e) { viewModel.pauseTherapy(event.id) }
            is ASITEvent.ErrorResuming -> processError(event.e) { viewModel.resumeTherapy(event.id) }
            is ASITEvent.ErrorFinishing -> processError(event.e) { viewModel.finishTherapy(event.id) }
        }
    }

    /**
     * The view model is called only from the positive button's lambda, so dismissing the dialog
     * leaves the therapy unchanged.
     */
    fun showPauseTherapyDialog(therapyId : String){
        showDialog(
                getString(R.string.asit_therapy_pause_dialog_title),
                getString(R.string.asit_therapy_pause_dialog_text),
                getString(R.string.asit_therapy_dialog_positive_btn_name),
                { viewModel.pauseTherapy(therapyId) },
                getString(R.string.asit_therapy_dialog_negative_btn_name)
        )
    }

    fun showFinishTherapyDialog(therapyId : String){
        showDialog(
                getString(R.string.asit_therapy_finish_dialog_title),
                getString(R.string.asit_therapy_finish_dialog_text),
                getString(R.string.asit_therapy_dialog_positive_btn_name),
                { viewModel.finishTherapy(therapyId) },
                getString(R.string.asit_therapy_dialog_negative_btn_name)
        )
    }

    fun openTherapy(id : String){
        navigator().pushFragment(ASITDetailsFragment.newInstance(id))
    }

}
