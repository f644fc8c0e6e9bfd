/*
 * Shows one therapy's details, looked up by the id passed through newInstance, and lets the user
 * record an intake or open editing. The view model is built with that id. The fragment routes
 * header and button clicks to it, observes its state and events on the view lifecycle, then asks
 * it to load. State redraws the fields and the intake button. Each error event retries the failed
 * action through processError, and the edit event pushes the edit screen.
 */
package com.belsatro.ui.home.main.medication.asit.detailsTherapy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.belsatro.R
import com.belsatro.databinding.FragmentAsitTherapyDetailsBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.main.medication.asit.editTherapy.ASITEditTherapyFragment
import com.belsatro.viewmodel.asit.ASITDetailsTherapyEvent
import com.belsatro.viewmodel.asit.ASITDetailsTherapyViewModel
import com.belsatro.viewmodel.asit.ASITDetailsTherapyViewState
import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ASITDetailsFragment : BaseFragment<FragmentAsitTherapyDetailsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAsitTherapyDetailsBinding
        get() = FragmentAsitTherapyDetailsBinding::inflate

    /**
     * The id read from the arguments bundle is handed to the view model as a parameter;
     * requireArguments throws if the fragment was created without arguments.
     */
    private val viewModel: ASITDetailsTherapyViewModel by viewModel {
        parametersOf(
            requireArguments()[THERAPY_ID_KEY]
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.setOnArrowClickListener {
            navigator().popFragment()
        }
        binding.header.setOnIconRightClickListener {
            viewModel.editTherapy()
        }
        binding.btnIntake.setOnClickListener {
            viewModel.takeMedication()
        }

        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)

        // Loading is requested only after both observers are registered, so the resulting state
        // and events reach renderState and handleEvent.
        viewModel.loadData()
    }

    private fun renderState(state: ASITDetailsTherapyViewState) {
        // The loading flag alone drives the progress indicator, independent of whether therapy
        // data is present.
        if (state.loading) startLoading() else stopLoading()

        // A null therapy leaves every field and the button as they were.
        state.therapy?.let { therapy ->
            Glide.with(requireContext())
                .load(therapy.image)
                .into(binding.ivImage)
            binding.inputMedication.setText(therapy.title)
            binding.inputCourse.setText(therapy.description)
            binding.inputContainer.setText(therapy.container.title)
            binding.inputDose.setText(therapy.dosage.title)
            // When intake is allowed, the button is enabled with its fixed label; otherwise it is
            // disabled and relabelled with the next intake date if one is known.
            if (therapy.canIntake) {
                binding.btnIntake.isEnabled = true
                binding.btnIntake.setText(R.string.asit_details_therapy_intake_btn_name)
            } else {
                binding.btnIntake.isEnabled = false
                // With no nextIntake, the disabled button keeps whatever text it showed before.
                therapy.nextIntake?.let {
                    // The day is not zero-padded while the month is, formatted in the device's
                    // default locale.
                    val date = SimpleDateFormat("d.MM.yyyy", Locale.getDefault()).format(it)
                    binding.btnIntake.text =
                        getString(R.string.asit_details_therapy_next_intake_btn_name, date)
                }
            }
        }
    }

    /**
     * Each error event goes to processError with a retry block that repeats the action that
     * failed: loading, intake or editing.
     */
    private fun handleEvent(event: ASITDetailsTherapyEvent) {
        when (event) {
            is ASITDetailsTherapyEvent.ErrorLoading -> processError(event.e) {
                viewModel.loadData()
            }
            is ASITDetailsTherapyEvent.ErrorIntake -> processError(event.e) {
                viewModel.takeMedication()
            }
            is ASITDetailsTherapyEvent.ErrorEditing -> processError(event.e) {
                viewModel.editTherapy()
            }
            is ASITDetailsTherapyEvent.EditTherapy -> {
                // The edit screen receives the therapy object carried by the event and is opened
                // in edit mode.
                val fragment = ASITEditTherapyFragment.newInstance(
                    ASITEditTherapyFragment.Companion.ActionType.EDIT_THERAPY,
                    event.therapy
                )
                navigator().pushFragment(fragment)
            }
        }
    }

    companion object {
        private const val THERAPY_ID_KEY = "key_therapy_id"

        /**
         * Stores the id under THERAPY_ID_KEY in the arguments, where the view model lookup above
         * reads it and where it survives fragment recreation.
         */
        fun newInstance(therapyId: String) = ASITDetailsFragment().apply {
            arguments = bundleOf(THERAPY_ID_KEY to therapyId)
        }
    }
}
