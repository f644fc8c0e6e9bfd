/*
 * Shows an editable anamnesis form as a RecyclerView list, draws view-model state into it and
 * reacts to one-off view-model events. Each item delegate reports edits straight back to
 * AnamnesisViewModel through method references, so the view model owns the item list and the
 * fragment only replaces adapter.items on each state emission. The header share icon and the save
 * button start work in the view model, and the resulting events come back through handleEvent.
 * There, errors are shown with retry actions, phone and email are checked before saving, or a
 * share chooser is opened for a PDF file.
 */
package com.belsatro.ui.home.profile.anamnesis

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belsatro.R
import com.belsatro.databinding.FragmentAnamnesisBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisDiffUtilCallback
import com.belsatro.ui.home.profile.anamnesis.adapter.AnamnesisItem
import com.belsatro.ui.home.profile.anamnesis.adapter.checkboxDelegate
import com.belsatro.ui.home.profile.anamnesis.adapter.dateDelegate
import com.belsatro.ui.home.profile.anamnesis.adapter.emailDelegate
import com.belsatro.ui.home.profile.anamnesis.adapter.multipleChoiceListDelegate
import com.belsatro.ui.home.profile.anamnesis.adapter.numberDelegate
import com.belsatro.ui.home.profile.anamnesis.adapter.phoneDelegate
import com.belsatro.ui.home.profile.anamnesis.adapter.sectionDelegate
import com.belsatro.ui.home.profile.anamnesis.adapter.singleChoiceListDelegate
import com.belsatro.ui.home.profile.anamnesis.adapter.switchDelegate
import com.belsatro.ui.home.profile.anamnesis.adapter.textDelegate
import com.belsatro.utils.extensions.isEmail
import com.belsatro.utils.extensions.isPhone
import com.belsatro.utils.extensions.showToast
import com.belsatro.viewmodel.anamnesis.AnamnesisEvent
import com.belsatro.viewmodel.anamnesis.AnamnesisViewModel
import com.belsatro.viewmodel.anamnesis.AnamnesisViewState
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ProfileAnamnesisFragment : BaseFragment<FragmentAnamnesisBinding>() {

    /**
     * Resolved lazily through Koin on first access, which happens in onViewCreated when the
     * delegates capture the method references.
     */
    private val anamnesisViewModel by lazy {
        getViewModel<AnamnesisViewModel>()
    }

    /**
     * Created anew in each onViewCreated and detached in onDestroyView; renderState needs it set,
     * which holds because observation starts only after the assignment.
     */
    private lateinit var anamnesisAdapter: AsyncListDifferDelegationAdapter<AnamnesisItem>

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAnamnesisBinding
        get() = FragmentAnamnesisBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val diffCallback = AnamnesisDiffUtilCallback()
        // The date and list delegates also receive childFragmentManager, so whatever they show
        // through it is tied to this fragment rather than the activity.
        anamnesisAdapter =
            AsyncListDifferDelegationAdapter(
                diffCallback,
                sectionDelegate(anamnesisViewModel::sectionClicked),
                textDelegate(anamnesisViewModel::textFieldChanged),
                switchDelegate(anamnesisViewModel::booleanFieldChanged),
                dateDelegate(anamnesisViewModel::textFieldChanged, childFragmentManager),
                singleChoiceListDelegate(
                    anamnesisViewModel::fieldWithSelectionChanged,
                    childFragmentManager
                ),
                multipleChoiceListDelegate(
                    anamnesisViewModel::fieldWithSelectionChanged,
                    childFragmentManager
                ),
                emailDelegate(anamnesisViewModel::textFieldChanged),
                phoneDelegate(anamnesisViewModel::textFieldChanged),
                numberDelegate(anamnesisViewModel::textFieldChanged),
                checkboxDelegate(anamnesisViewModel::booleanFieldChanged)
            )

        with(binding) {
            header.setIconRight(R.drawable.ic_share)
            header.setOnArrowClickListener {
                navigator().popFragment()
            }
            header.setOnIconRightClickListener {
                anamnesisViewModel.shareAnamnesis()
            }
            btnSave.setOnClickListener {
                anamnesisViewModel.validateInput()
            }
            rvAnamnesis.adapter = anamnesisAdapter
            rvAnamnesis.setHasFixedSize(true)

            (rvAnamnesis.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Observed with viewLifecycleOwner, so the callbacks stop when the view is destroyed and
        // the next onViewCreated registers fresh ones against the new adapter.
        anamnesisViewModel.state.observe(viewLifecycleOwner, ::renderState)
        anamnesisViewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    override fun onDestroyView() {
        // Clearing the adapter before the view goes away lets the RecyclerView drop its reference,
        // since a new adapter and delegates are built for the next view.
        binding.rvAnamnesis.adapter = null
        super.onDestroyView()
    }

    private fun renderState(state: AnamnesisViewState) {
        if (state.loading) {
            startLoading()
        } else
            stopLoading()

        // The adapter diffs the new list against the current one in the background with
        // AnamnesisDiffUtilCallback, so only changed rows are rebound.
        anamnesisAdapter.items = state.items
    }

    private fun handleEvent(event: AnamnesisEvent) {
        // For the three error events, the lambda repeats the call that failed and is handed to
        // processError from BaseFragment.
        when (event) {
            is AnamnesisEvent.ErrorLoading -> processError(event.e) {
                anamnesisViewModel.loadData()
            }
            is AnamnesisEvent.ErrorSaving -> processError(event.e) {
                anamnesisViewModel.saveAnamnesis()
            }
            is AnamnesisEvent.ErrorSharing -> processError(event.e) {
                anamnesisViewModel.shareAnamnesis()
            }
            is AnamnesisEvent.ValidateFields -> {
                validateFields(event.phone, event.email)
            }
            is AnamnesisEvent.ShareAnamnesis -> {
                // Any exception while building or launching the share intent shows an error
                // toast.
                runCatching {
                    // requireActivity and requireContext throw when the fragment is detached;
                    // runCatching turns that into the failure toast.
                    val activity = requireActivity()

                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "application/pdf"
                        // getUriForFile turns event.file into a content URI under the
                        // "com.belsatro.provider" authority and throws if the file lies outside
                        // that provider's configured paths.
                        putExtra(
                            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                                requireContext(),
                                "com.belsatro.provider",
                                event.file
                            )
                        )
                        // Lets the receiving app read the content URI for as long as it handles
                        // the intent.
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                    // Opens the chooser only when at least one activity can handle the intent;
                    // otherwise the same error toast is shown.
                    if (activity.packageManager.resolveActivity(shareIntent, 0) != null) {
                        activity.startActivity(Intent.createChooser(shareIntent, "Передать"))
                    } else {
                        showToast("Ошибка")
                    }
                }.onFailure { showToast("Ошибка") }
            }
        }
    }

    /**
     * The save button only calls validateInput, and saveAnamnesis is called here only after both
     * values pass. Email is checked first, so when both are invalid only the email message
     * appears.
     */
    private fun validateFields(phone: String?, email: String?) {
        when {
            !isEmailValid(email) -> {
                showToast("Некорректный email")
            }
            !isPhoneValid(phone) -> {
                showToast("Некорректный номер телефона")
            }
            else -> {
                anamnesisViewModel.saveAnamnesis()
            }
        }
    }

    private fun isPhoneValid(phone: String?): Boolean {
        // Null, blank or exactly "+7 " is accepted without checking: "+7 " returns true, while "+7
        // 9" goes on to isPhone.
        return if (phone.isNullOrBlank() || phone == "+7 ") {
            true
        } else {
            phone.isPhone()
        }
    }

    private fun isEmailValid(email: String?): Boolean {
        // Null or blank email is accepted as an empty optional field; only non-blank text is
        // passed to isEmail.
        return if (email.isNullOrBlank()) {
            true
        } else {
            email.isEmail()
        }
    }
}
