/*
 * Shows the profile settings screen: a registration-date label, a logout button and navigation to
 * the password-change screen. The label is filled once when the view is created, and again on each
 * successful emission of the activity-shared profile view model. Each refresh reads the date from
 * UserDataHolder rather than from the emitted value. Logout asks for confirmation, then clears the
 * stored token and replaces the current activity with LoginActivity. Back and password-change
 * navigation both go through the navigator's fragment stack.
 */
package com.belsatro.ui.home.profile.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsatro.R
import com.belsatro.databinding.FragmentProfileSettingsBinding
import com.belsatro.domain.UserDataHolder
import com.belsatro.domain.security.ISecurityProvider
import com.belsatro.ui.base.BaseActivity
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.login.LoginActivity
import com.belsatro.ui.view.common.CustomDialogMaker
import com.belsatro.utils.DateTimeUtils
import com.belsatro.utils.extensions.hide
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.show
import com.belsatro.viewmodel.UserProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProfileSettingsFragment : BaseFragment<FragmentProfileSettingsBinding>() {

    /**
     * Scoped to the hosting activity, so profile reloads started by other fragments of that
     * activity also reach this screen.
     */
    private val profileViewModel by sharedViewModel<UserProfileViewModel>()

    private val securityProvider by inject<ISecurityProvider>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileSettingsBinding
        get() = FragmentProfileSettingsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filled right away so the label is correct before the view model emits anything.
        updateRegisterDate()

        profileViewModel.userProfileEmitter.observe(
            viewLifecycleOwner,
            { outcome ->
                when {
                    // Failed or pending outcomes are ignored, so the last date shown stays on
                    // screen.
                    outcome.isSuccess() -> {
                        updateRegisterDate()
                    }
                }
            })

        binding.btnLogout.setSingleClickListener {
            showLogoutDialog()
        }

        binding.header.setOnArrowClickListener {
            navigator().popFragment()
        }

        binding.cardNavigateToChangePassword.setSingleClickListener {
            navigator().pushFragment(ChangePasswordFragment())
        }
    }

    private fun showLogoutDialog() {
        CustomDialogMaker.makeDialog(
            requireContext(),
            "Выход",
            "Выйти из аккаунта?",
            CustomDialogMaker.ButtonData(
                text = "Выйти",
                onClick = { dialog ->
                    securityProvider.clearUserToken()
                    dialog.dismiss()
                    requireActivity().run {
                        // Finishing the host activity removes it from the back stack, so Back on
                        // the login screen cannot return to the signed-in screens.
                        startActivity(Intent(this, LoginActivity::class.java))
                        finish()
                    }
                }
            ),
            CustomDialogMaker.ButtonData(
                text = "Отмена",
                onClick = { dialog -> dialog.dismiss() }
            )
        )
    }

    private fun updateRegisterDate() {
        val date = UserDataHolder.getInstance().requireUserProfile().registrationDate

        when {
            // With no registration date the label is hidden rather than shown with an empty value.
            date == null -> {
                binding.txtYouRegisteredAt.hide()
            }
            else -> {
                // The cast throws if the host activity is not a BaseActivity. In the result, a
                // true first value selects the "registered now" string and anything else selects
                // the placeholder string. The second value is passed as the format argument in
                // both cases.
                val pair = DateTimeUtils.getElapsedBetweenTwoDays(
                    requireContext(),
                    (requireActivity() as BaseActivity).getRussianSpecificResources(),
                    date
                )

                // Shown again here because an earlier refresh with a null date may have hidden the
                // label.
                binding.txtYouRegisteredAt.show()
                binding.txtYouRegisteredAt.text = getString(
                    when (pair.first) {
                        true -> R.string.profile_label_your_were_registered_now
                        else -> R.string.profile_label_your_were_registered_placeholder
                    },
                    pair.second
                )
            }
        }
    }
}
