/*
 * Runs the email and password sign-in screen. Every edit to either field re-validates both and
 * enables the log-in button only when both pass. The button, or the keyboard's Done action on the
 * password field, disables the inputs and starts signIn on the view-model. The observed result
 * re-enables the inputs, then either opens the main screen, opens account activation, or shows an
 * error whose retry presses the button again.
 */
package com.belsatro.ui.login.screens.signin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsatro.data.exception.ApiRequestException
import com.belsatro.databinding.FragmentAuthSignInWithEmailBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.login.LoginActivity
import com.belsatro.ui.login.screens.ActivateAccountFragment
import com.belsatro.ui.login.screens.forgot.ForgotPasswordFragment
import com.belsatro.ui.login.screens.signup.AuthSignUpFragment
import com.belsatro.utils.extensions.disable
import com.belsatro.utils.extensions.disableAll
import com.belsatro.utils.extensions.enable
import com.belsatro.utils.extensions.enableAll
import com.belsatro.utils.extensions.hideKeyboard
import com.belsatro.utils.extensions.isEmail
import com.belsatro.utils.extensions.isPassword
import com.belsatro.utils.extensions.onDone
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.viewmodel.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthSignInFragment : BaseFragment<FragmentAuthSignInWithEmailBinding>() {

    /* Injected view-models */
    private val authViewModel: AuthViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthSignInWithEmailBinding
        get() = FragmentAuthSignInWithEmailBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both watchers call the same check, so a change to either field can flip the button's
        // state.
        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onDataChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onDataChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Uses the same check as typing, but when both fields pass it also clicks the button. With
        // invalid input, the button simply stays disabled.
        binding.edtPassword.onDone {
            onDataChanged(autoSignIn = true)
        }

        // Passes the current trimmed email to the next screen, even if it is empty or invalid.
        binding.btnForgotPassword.setSingleClickListener {
            navigator().pushFragment(ForgotPasswordFragment.newInstance(getUserEmail()))
        }

        binding.cardNavigateToSignUp.setSingleClickListener {
            navigator().pushFragment(AuthSignUpFragment())
        }

        binding.btnLogIn.setSingleClickListener {
            // Validation is repeated here because performClick calls from onDataChanged and from
            // the error retry also land in this listener.
            if (isEmailValid() && isPasswordValid()) {
                startLoading()
                authViewModel.signIn(
                    email = getUserEmail(),
                    password = getUserPassword()
                )
            }
        }

        // Observed with viewLifecycleOwner, so results stop arriving once this view is destroyed.
        authViewModel.signInEmitter.observe(viewLifecycleOwner) { result ->
            stopLoading()
            // Undoes the disabling done in startLoading, on both success and failure.
            enableAll(binding.edtEmail, binding.edtPassword, binding.btnLogIn)
            if (result.isSuccess()) {
                (requireActivity() as LoginActivity).navigateToMain()
            } else {
                // Any result that is not a success is turned into a throwable for the checks
                // below.
                val throwable = result.asThrowable()
                // Error code 7: the account has not been activated yet
                if (throwable is ApiRequestException && throwable.response?.code == 7) {
                    // Opens activation with the email currently in the field.
                    navigator().pushFragment(ActivateAccountFragment.newInstance(getUserEmail(), false))
                } else {
                    // The retry action clicks the log-in button, so validation and signIn run
                    // again with whatever the fields now hold.
                    processError(throwable) {
                        binding.btnLogIn.performClick()
                    }
                }
            }
        }
    }

    /**
     * Locks both fields and the button before the base loading state, so they cannot be edited or
     * clicked while the request runs.
     */
    override fun startLoading() {
        hideKeyboard()
        disableAll(binding.edtPassword, binding.edtEmail, binding.btnLogIn)
        super.startLoading()
    }

    /**
     * Validation section
     */

    private fun onDataChanged(autoSignIn: Boolean = false) {
        // Example: with both fields valid and autoSignIn true, the button is enabled and then
        // clicked, which calls signIn.
        if (isEmailValid() && isPasswordValid()) {
            binding.btnLogIn.enable()
            if (autoSignIn) binding.btnLogIn.performClick()
        } else {
            binding.btnLogIn.disable()
        }
    }

    private fun isEmailValid() = getUserEmail().isEmail()

    private fun isPasswordValid() = getUserPassword().isPassword()

    /**
     * Trimming means surrounding spaces neither fail isEmail nor reach signIn.
     */
    private fun getUserEmail() = binding.edtEmail.text.toString().trim()

    private fun getUserPassword() = binding.edtPassword.text.toString().trim()

}
