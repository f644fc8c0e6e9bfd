/*
 * Runs the password-reset screen: it checks the typed e-mail, sends a reset request through
 * AuthViewModel and reacts to the result. Each edit re-validates the address and turns the submit
 * button on or off. The Done key submits by clicking that button, so the keyboard and the button
 * share one path. A click disables the inputs and calls resetPassword. The observer restores the
 * views and then either shows a success dialog that leads to account activation or hands the error
 * to processError with a retry that clicks again.
 */
package com.belsatro.ui.login.screens.forgot

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.belsatro.R
import com.belsatro.databinding.FragmentForgotPasswordBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.login.screens.ActivateAccountFragment
import com.belsatro.ui.view.common.CustomDialogMaker
import com.belsatro.utils.extensions.disable
import com.belsatro.utils.extensions.disableAll
import com.belsatro.utils.extensions.enable
import com.belsatro.utils.extensions.enableAll
import com.belsatro.utils.extensions.hideKeyboard
import com.belsatro.utils.extensions.isEmail
import com.belsatro.utils.extensions.onDone
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.viewmodel.AuthViewModel
import com.belsatro.viewmodel.model.Outcome
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>() {

    companion object {
        private const val EMAIL_KEY = "bk_email"

        fun newInstance(email: String? = null) =
            ForgotPasswordFragment().apply {
                arguments = bundleOf(
                    EMAIL_KEY to email
                )
            }
    }

    private val authViewModel by viewModel<AuthViewModel>()

    /**
     * Read lazily from the arguments; null when there are no arguments or the key is missing.
     */
    private val passedEmail by lazy {
        arguments?.getString(EMAIL_KEY, null)
    }

    /**
     * Read from the binding on each access, so it is only valid while the view exists; trimming
     * keeps surrounding spaces from failing isEmail.
     */
    private val userEmail: String
        get() = binding.edtEmail.text
            .toString()
            .trim()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotPasswordBinding
        get() = FragmentForgotPasswordBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the prefill below, so the passed e-mail is validated and the button
        // state matches it from the start.
        binding.edtEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onDataChanged(submitRequest = false)
            }
        })

        binding.edtEmail.onDone {
            onDataChanged(submitRequest = true)
        }

        binding.edtEmail.setText(passedEmail)

        binding.headerForgotPassword.setOnArrowClickListener {
            navigator().popFragment()
        }

        // Bound to viewLifecycleOwner; both outcomes re-enable the inputs and stop loading before
        // branching.
        authViewModel.resetPasswordEmitter.observe(viewLifecycleOwner) { outcome ->
            enableViews()
            stopLoading()

            if (outcome is Outcome.Success) {
                showSuccessAndGoBack()
            } else {
                // The retry replays the button click, which sends the request again with whatever
                // e-mail is currently in the field.
                processError(outcome.asThrowable()) {
                    binding.btnForgotPassword.performClick()
                }
            }
        }

        // Loading starts before the request, so the overridden startLoading locks the field and
        // button until the observer fires.
        binding.btnForgotPassword.setSingleClickListener {
            hideKeyboard()
            startLoading()
            authViewModel.resetPassword(userEmail)
        }
    }

    private fun showSuccessAndGoBack() {
        CustomDialogMaker.makeDialog(
            context = requireContext(),
            title = "Готово",
            message = "На почту отправлена инструкция по смене пароля",
            positiveButton = CustomDialogMaker.ButtonData(
                getString(R.string.common_dialog_button_close)
            ) {
                it.dismiss()
            },
            negativeButton = null,
            // After the dialog closes, replace this screen with account activation
            onDismiss = {
                navigator().popFragment()
                navigator().pushFragment(
                    ActivateAccountFragment.newInstance(userEmail, true)
                )
            }
        )
    }

    // Enables the submit button only for a valid e-mail; optionally submits right away
    private fun onDataChanged(submitRequest: Boolean) {
        // Empty or malformed input keeps the button disabled, so a Done press then submits
        // nothing.
        if (!userEmail.isEmail()) {
            binding.btnForgotPassword.disable()
        } else {
            binding.btnForgotPassword.enable()
            if (submitRequest) {
                // Submitting by click reuses the button's handler rather than calling the view
                // model directly.
                binding.btnForgotPassword.performClick()
            }
        }
    }

    private fun enableViews() {
        enableAll(
            binding.btnForgotPassword,
            binding.edtEmail
        )
    }

    /**
     * Disabling both views blocks a second submit or edit during the request; enableViews reverses
     * this when a result arrives.
     */
    override fun startLoading() {
        hideKeyboard()
        disableAll(
            binding.edtEmail,
            binding.btnForgotPassword
        )
        super.startLoading()
    }
}
