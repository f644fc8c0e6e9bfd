/*
 * Shows the user's profile screen: nickname, allergen and pill-course counts, and anamnesis
 * completion, with navigation to settings and to anamnesis. Counts and completion are read from
 * the UserDataHolder singleton and read again whenever the view model reports a successful profile
 * load. Username editing is a two-step toggle driven by the view model: the edit card sends the
 * current text, and the StartUsernameEdit and FinishUsernameEdit events switch the field between
 * editable and locked.
 */
package com.belsatro.ui.home.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsatro.R
import com.belsatro.databinding.FragmentRootProfileBinding
import com.belsatro.domain.UserDataHolder
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.profile.anamnesis.ProfileAnamnesisFragment
import com.belsatro.ui.home.profile.settings.ProfileSettingsFragment
import com.belsatro.utils.extensions.hideKeyboard
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.showKeyboard
import com.belsatro.viewmodel.ProfileEvent
import com.belsatro.viewmodel.ProfileViewState
import com.belsatro.viewmodel.UserProfileViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileRootFragment : BaseFragment<FragmentRootProfileBinding>() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments in that activity
     * get the same instance.
     */
    private val userProfileViewModel by sharedViewModel<UserProfileViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRootProfileBinding
        get() = FragmentRootProfileBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            header.setOnArrowClickListener {
                navigator().popFragment()
            }
            header.setOnIconRightClickListener {
                navigator().pushFragment(ProfileSettingsFragment())
            }
            cardEditProfile.setSingleClickListener {
                // Sends whatever is currently typed, and the view model answers with an event that
                // decides whether editing starts or finishes.
                userProfileViewModel.editUserNameClicked(etUserName.text.toString())
            }
            cardMyAnamnesis.setSingleClickListener {
                navigator().pushFragment(ProfileAnamnesisFragment())
            }
        }
        // Fills the views from held data right away, before the requests below complete.
        updateUserUI()
        userProfileViewModel.userProfileEmitter.observe(viewLifecycleOwner) { outcome ->
            if (outcome.isSuccess()) {
                // The outcome's payload is ignored, and success only triggers a re-read of
                // UserDataHolder.
                updateUserUI()
            }
        }
        userProfileViewModel.pillsCourseCountEmitter.observe(viewLifecycleOwner) { outcome ->
            if (outcome.isSuccess()) {
                with(binding) { tvPillsCount.text = getString(R.string.pills_count_placeholder, outcome.asSuccess().data) }
            }
        }
        // Requests are issued after both observers are attached, so their results reach the
        // callbacks above.
        userProfileViewModel.getProfile()
        userProfileViewModel.getPillsCourseCount()
        userProfileViewModel.state.observe(viewLifecycleOwner, ::renderState)
        userProfileViewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    private fun renderState(state: ProfileViewState) = with(state) {
        if (loading) startLoading() else stopLoading()
        // A null username leaves the field's current text unchanged.
        username?.let { binding.etUserName.setText(username) }
    }

    private fun handleEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.ErrorSavingUsername -> processError(event.e)
            ProfileEvent.FinishUsernameEdit -> {
                with(binding) {
                    // A blank entry is discarded by restoring the stored nickname, or the fallback
                    // text when there is none.
                    if (etUserName.text.isBlank()) updateUserUI()
                    tvEdit.setText(R.string.profile_edit_btn_name)
                    etUserName.isEnabled = false
                    hideKeyboard()
                }
            }
            ProfileEvent.StartUsernameEdit -> {
                with(binding) {
                    tvEdit.setText(R.string.profile_save_btn_name)
                    etUserName.isEnabled = true
                    etUserName.requestFocus()
                    // Moves the cursor to the end of the existing name, so typing appends to it.
                    etUserName.setSelection(etUserName.text.length)
                    requireContext().showKeyboard(etUserName)
                }
            }
        }
    }

    private fun updateUserUI() {
        val userProfile = UserDataHolder.getInstance().requireUserProfile()
        with(binding) {
            // A null nickName shows a fixed fallback label instead of an empty field.
            etUserName.setText(userProfile.nickName ?: "Без имени")
            tvAllergensCount.text = getString(R.string.allergens_count_placeholder, userProfile.allergensCount)
            tvAnamnesisPercentage.text =
                getString(R.string.anamnesis_percentage_placeholder, userProfile.anamnesisCompletionPercent)
        }
    }
}
