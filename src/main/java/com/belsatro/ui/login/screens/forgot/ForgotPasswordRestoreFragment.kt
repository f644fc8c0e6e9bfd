/*
 * Lets the user set a new password and, once the change succeeds, leaves the login flow for the
 * main screen. Each edit revalidates the field and toggles the submit button, and the keyboard's
 * done action also submits when the input is valid. Submitting enters a loading state and sends
 * the trimmed password to the view model. The observer on its result ends loading, re-enables the
 * inputs, then navigates on success or reports the error with a retry.
 */
package com.belsatro.ui.login.screens.forgot

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsatro.databinding.FragmentForgotPasswordRestoreBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.login.LoginActivity
import com.belsatro.utils.extensions.disable
import com.belsatro.utils.extensions.disableAll
import com.belsatro.utils.extensions.enable
import com.belsatro.utils.extensions.enableAll
import com.belsatro.utils.extensions.hideKeyboard
import com.belsatro.utils.extensions.isPassword
import com.belsatro.utils.extensions.onDone
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.viewmodel.UserProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordRestoreFragment :
    BaseFragment<FragmentForgotPasswordRestoreBinding>() {

    /**
     * Koin's viewModel delegate creates this lazily, scoped to the fragment.
     */
    private val userProfileViewModel by viewModel<UserProfileViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotPasswordRestoreBinding
        get() = FragmentForgotPasswordRestoreBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerForgotPassword.setOnArrowClickListener {
            navigator().popFragment()
        }

        binding.btnForgotPassword.setSingleClickListener {
            startLoading()
            userProfileViewModel.changePassword(getUserPassword())
        }

        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed and the
        // binding is never touched after that.
        userProfileViewModel.changePasswordEmitter.observe(viewLifecycleOwner) { outcome ->
            stopLoading()
            // The base stopLoading alone does not undo the disabling done in startLoading, so the
            // two views are re-enabled here.
            onStopLoading()
            if (outcome.isSuccess()) {
                navigateToMain()
            } else {
                // Retry the request by re-clicking the button
                processError(outcome.asThrowable()) {
                    binding.btnForgotPassword.performClick()
                }
            }
        }

        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                onInputChanged(false)
            }
        })

        binding.edtPassword.onDone {
            onInputChanged(true)
        }
    }

    /**
     * Locks the field and button while the request is running, so the password cannot change
     * mid-request.
     */
    override fun startLoading() {
        super.startLoading()
        this.hideKeyboard()
        disableAll(
            binding.btnForgotPassword,
            binding.edtPassword
        )
    }

    private fun onStopLoading() {
        enableAll(
            binding.btnForgotPassword,
            binding.edtPassword
        )
    }

    private fun onInputChanged(autoApply: Boolean) {
        if (!isPasswordValid()) {
            binding.btnForgotPassword.disable()
        } else {
            binding.btnForgotPassword.enable()
            if (autoApply) {
                // Goes through the button's own click listener, so a done-key submit takes the
                // same loading path as a tap; invalid input leaves the button disabled and submits
                // nothing.
                binding.btnForgotPassword.performClick()
            }
        }
    }

    private fun navigateToMain() {
        (requireActivity() as LoginActivity).navigateToMain()
    }

    private fun getUserPassword(): String {
        // Validation and the request both use this trimmed value, so a password padded with spaces
        // is checked and sent without them.
        return binding.edtPassword.text.toString().trim()
    }

    private fun isPasswordValid(): Boolean {
        return getUserPassword().isPassword()
    }
}
