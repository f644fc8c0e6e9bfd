/*
 * Shows a screen for adding or editing an ASIT therapy as a list of editable rows, with each row
 * delegate forwarding user changes to the view model. The fragment reads an action type and a
 * therapy model from its arguments. The therapy is passed into the view model when it is created,
 * and the action type picks the header text and which save call the button makes. View model state
 * drives the loading indicator and the list, while events either offer a retry of a failed save or
 * pop fragments.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belsatro.R
import com.belsatro.databinding.FragmentAsitEditTherapyBinding
import com.belsatro.domain.model.asit.EditTherapyModel
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.main.medication.asit.editTherapy.adapter.ASITTherapyEditDiffUtilCallback
import com.belsatro.ui.home.main.medication.asit.editTherapy.adapter.ASITTherapyEditItem
import com.belsatro.ui.home.main.medication.asit.editTherapy.adapter.editTherapyContainerSelectionItem
import com.belsatro.ui.home.main.medication.asit.editTherapy.adapter.editTherapyDosageSelectionItem
import com.belsatro.ui.home.main.medication.asit.editTherapy.adapter.editTherapyNotificationsItem
import com.belsatro.ui.home.main.medication.asit.editTherapy.adapter.editTherapyPeriodSelectionItem
import com.belsatro.ui.home.main.medication.asit.editTherapy.adapter.editTherapyTextInputItem
import com.belsatro.ui.home.main.medication.asit.editTherapy.adapter.editTherapyTimeInputItem
import com.belsatro.ui.home.main.medication.asit.editTherapy.adapter.editTherapyTitleItem
import com.belsatro.viewmodel.asit.ASITEditTherapyEvent
import com.belsatro.viewmodel.asit.ASITEditTherapyViewModel
import com.belsatro.viewmodel.asit.ASITEditTherapyViewState
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ASITEditTherapyFragment : BaseFragment<FragmentAsitEditTherapyBinding>() {

    companion object {

        private const val ACTION_KEY = "key_action"
        private const val THERAPY_KEY = "key_therapy"

        enum class ActionType {
            EDIT_THERAPY,
            ADD_THERAPY
        }

        /**
         * Both values go into the arguments bundle, and onViewCreated and the view model factory
         * read them back with requireArguments, so a fragment built without this factory throws
         * there.
         */
        fun newInstance(action: ActionType, therapy: EditTherapyModel) = ASITEditTherapyFragment().apply {
            arguments = bundleOf(
                ACTION_KEY to action,
                THERAPY_KEY to therapy
            )
        }
    }

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentAsitEditTherapyBinding
        get() = FragmentAsitEditTherapyBinding::inflate

    /**
     * The view model is created lazily on first access, with the therapy from the arguments as its
     * constructor parameter.
     */
    private val viewModel: ASITEditTherapyViewModel by viewModel {
        parametersOf(requireArguments().get(THERAPY_KEY))
    }

    private lateinit var actionType: ActionType

    private lateinit var therapyEditAdapter: AsyncListDifferDelegationAdapter<ASITTherapyEditItem>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fails if the bundle has no action key or holds a value of another type under
        // it.
        actionType = requireArguments()[ACTION_KEY] as ActionType

        val diffUtilCallback = ASITTherapyEditDiffUtilCallback()

        // Each delegate receives a view model change handler; the time, container, dosage and
        // period rows also get childFragmentManager, so any dialog they open belongs to this
        // fragment.
        therapyEditAdapter = AsyncListDifferDelegationAdapter(
            diffUtilCallback,
            editTherapyTitleItem(),
            editTherapyTextInputItem(),
            editTherapyTimeInputItem(viewModel::timeChanged, childFragmentManager),
            editTherapyContainerSelectionItem(viewModel::containerChanged, childFragmentManager),
            editTherapyDosageSelectionItem(viewModel::dosageChanged, childFragmentManager),
            editTherapyPeriodSelectionItem(viewModel::notificationPeriodChanged, childFragmentManager),
            editTherapyNotificationsItem(viewModel::notificationsEnabled)
        )

        with(binding) {
            header.setText(
                when (actionType) {
                    ActionType.ADD_THERAPY -> R.string.asit_edit_therapy_new_header
                    ActionType.EDIT_THERAPY -> R.string.asit_edit_therapy_header
                }
            )
            header.setOnArrowClickListener { navigator().popFragment() }

            btnSaveTherapy.setOnClickListener {
                when (actionType) {
                    ActionType.ADD_THERAPY -> {
                        viewModel.saveNewTherapy()
                    }
                    ActionType.EDIT_THERAPY -> {
                        viewModel.saveTherapy()
                    }
                }
            }

            rvEditTherapy.apply {
                adapter = therapyEditAdapter
                // Fixed size lets item changes skip relayout of the RecyclerView itself, and
                // disabling change animations redraws rows replaced by the differ in place without
                // a cross-fade.
                setHasFixedSize(true)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }

        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    override fun onDestroyView() {
        // Clearing the adapter unregisters the RecyclerView from it, so the adapter kept in the
        // field no longer refers to the destroyed view hierarchy.
        binding.rvEditTherapy.adapter = null
        super.onDestroyView()
    }

    private fun renderState(state: ASITEditTherapyViewState) {
        if (state.loading) {
            startLoading()
        } else {
            stopLoading()
        }

        // A null items list leaves the shown rows as they are; a non-null list is diffed on a
        // background thread against the current one.
        state.items?.let { therapyEditAdapter.setItems(it) }
    }

    private fun handleEvent(event: ASITEditTherapyEvent) {
        when (event) {
            is ASITEditTherapyEvent.ErrorSavingTherapy -> processError(event.e) {
                viewModel.saveTherapy()
            }
            is ASITEditTherapyEvent.ErrorSavingNewTherapy -> processError(event.e) {
                viewModel.saveNewTherapy()
            }
            is ASITEditTherapyEvent.Close -> navigator().popFragments(event.popFragments)
        }
    }
}
