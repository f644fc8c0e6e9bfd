/*
 * Shows a PIN-entry screen that confirms an email address with a code, used both after
 * registration and in the password-restore flow. The arguments supply the email, an optional
 * prefilled code and flags. Text edits go through onInputChanged, which enables the confirm button
 * only for a full PIN and can submit it right away. AuthViewModel emitters drive the rest:
 * timeEmitter switches the resend card on or off, resendCodeEmitter restarts the timer, and
 * confirmCodeEmitter routes either to ForgotPasswordRestoreFragment or to the main screen.
 * startLoading locks the input before a resend.
 */
package com.belsatro.ui.login.screens

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.belsatro.R
import com.belsatro.data.exception.ApiRequestException
import com.belsatro.databinding.FragmentAuthPinCodeBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.login.LoginActivity
import com.belsatro.ui.login.screens.forgot.ForgotPasswordRestoreFragment
import com.belsatro.utils.extensions.disable
import com.belsatro.utils.extensions.enable
import com.belsatro.utils.extensions.hide
import com.belsatro.utils.extensions.hideKeyboard
import com.belsatro.utils.extensions.onDone
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.show
import com.belsatro.utils.extensions.showKeyboard
import com.belsatro.viewmodel.AuthViewModel
import com.belsatro.viewmodel.model.Outcome
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ActivateAccountFragment : BaseFragment<FragmentAuthPinCodeBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthPinCodeBinding
        get() = FragmentAuthPinCodeBinding::inflate

    private lateinit var email: String

    /**
     * Falls back to true both when the key is absent and when there are no arguments. newInstance
     * never sets this key, so fragments built through it always start the timer.
     */
    private val initTimer: Boolean by lazy {
        arguments?.getBoolean(BUNDLE_KEY_INIT_TIMER, true) ?: true
    }

    /**
     * Uses requireArguments, so reading this on a fragment without arguments throws.
     */
    private val isRestoreFlow: Boolean by lazy {
        requireArguments().getBoolean(BUNDLE_KEY_FROM_RESTORE, false)
    }

    private val viewModel by lazy {
        getViewModel<AuthViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The email is required, and a missing key fails here with IllegalArgumentException. The
        // prefilled code is set before the TextWatcher is attached, so it does not run
        // onInputChanged or enable the button.
        email = requireArguments().getString(BUNDLE_KEY_EMAIL)
            ?: throw IllegalArgumentException("You should provide email in arguments")
        requireArguments().getString(BUNDLE_KEY_CODE)?.let(binding.pinView::setText)

        binding.apply {
            pinView.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every edit with autoApply false, so typing only enables or disables
                    // the button and never submits.
                    this@ActivateAccountFragment.onInputChanged(text?.toString() ?: "", false)
                }

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            })
            // The keyboard Done action passes the trimmed text with autoApply true, so a complete
            // PIN is submitted at once.
            pinView.onDone {
                this@ActivateAccountFragment.onInputChanged(pinView.text.toString().trim(), true)
            }

            header.setOnArrowClickListener {
                navigator().popFragment()
            }
        }

        // The timer is started only when requested, but the observer is always attached, so the
        // resend card follows whatever the view model emits.
        if (initTimer) {
            viewModel.startTimer()
        }
        subscribeToTimer()

        viewModel.resendCodeEmitter.observe(viewLifecycleOwner) {
            // The input is unlocked before the result is handled, so the field and button are
            // usable again on both success and error.
            onStopLoading()
            stopLoading()
            when (it) {
                is Outcome.Success -> {
                    showPinKeyboard()
                    viewModel.startTimer()
                }
                else -> {
                    // The retry replays a click on the resend card, which has a listener only
                    // while the countdown is at zero.
                    processError(it.asThrowable()) { binding.cardSendAgain.performClick() }
                        ?.setOnDismissListener {
                            showPinKeyboard()
                        }
                }
            }
        }
        viewModel.confirmCodeEmitter.observe(viewLifecycleOwner) {
            val isSuccess = it is Outcome.Success
            if (isSuccess) {
                if (isRestoreFlow) {
                    navigator().pushFragment(ForgotPasswordRestoreFragment())
                } else {
                    (requireActivity() as LoginActivity).navigateToMain()
                }
            } else {
                val throwable = it.asThrowable()
                // Only an ApiRequestException whose response code is 16 clears the entered PIN.
                // Other failures keep the input as it is.
                val invalidCode = (throwable as? ApiRequestException)?.response?.code == 16
                if (invalidCode) {
                    binding.pinView.setText("")
                }
                // The retry replays the confirm click, which reads the current PIN text again.
                processError(throwable) { binding.btnRegister.performClick() }
                    ?.setOnDismissListener {
                        showPinKeyboard()
                    }
            }
        }
        binding.btnRegister.setSingleClickListener {
            // The trimmed text is sent. onInputChanged enables this button only when the text
            // holds exactly PIN_LENGTH digits.
            viewModel.confirmEmail(email, binding.pinView.text.toString().trim())
        }

        if (isRestoreFlow) {
            binding.txtLabel.setText(R.string.label_forgot_activate_account)
            binding.btnRegister.setText(R.string.btn_complete_registration)
        } else {
            binding.txtLabel.setText(R.string.label_registration_activate_account)
            binding.btnRegister.setText(R.string.btn_activate)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting waits for the view's message queue, and showPinKeyboard then adds its own 300 ms
        // delay.
        binding.pinView.post {
            showPinKeyboard()
        }
    }

    private fun subscribeToTimer() {
        viewModel.timeEmitter.observe(viewLifecycleOwner) {
            // Seconds are formatted as elapsed time; for example, 75 becomes 01:15.
            binding.txtTimerValue.text = DateUtils.formatElapsedTime(it.toLong())
            // A non-zero value means the countdown is still running, so the timer stays visible
            // and resend stays off. Zero shows the ready label and attaches the resend listener.
            if (it == null || it != 0) {
                binding.txtSendAgainLabel.setText(R.string.label_send_code_again)
                binding.txtTimerValue.show()
                disableResend()
            } else {
                binding.txtSendAgainLabel.setText(R.string.label_send_code_again_ready)
                binding.txtTimerValue.hide()
                enableResend()
            }
        }
    }

    private fun onStopLoading() {
        binding.pinView.enable()
        binding.btnRegister.enable()
    }

    /**
     * Besides the base behaviour, this hides the keyboard and locks the PIN field and button while
     * a request is in flight.
     */
    override fun startLoading() {
        super.startLoading()
        hidePinKeyboard()
        binding.pinView.disable()
        binding.btnRegister.disable()
    }

    private fun disableResend() {
        binding.cardSendAgain.isClickable = false
        // With no listener, a performClick from the resend error retry has nothing to run.
        binding.cardSendAgain.setOnClickListener(null)
    }

    private fun enableResend() {
        binding.cardSendAgain.isClickable = false
        // Each resend locks the input through startLoading, and the resendCodeEmitter observer
        // unlocks it.
        binding.cardSendAgain.setSingleClickListener {
            startLoading()
            viewModel.resendCode(email)
        }
    }

    private fun onInputChanged(code: String, autoApply: Boolean) {
        // Any non-digit clears the whole field instead of being stripped. For example, "12a"
        // resets the field to empty, which runs this method again with "" and disables the button.
        val filtered = code.filter { it.isDigit() }
        if (filtered != code) {
            binding.pinView.setText(null)
        } else if (filtered.length == PIN_LENGTH) {
            binding.btnRegister.enable()
            if (autoApply) {
                binding.btnRegister.performClick()
            }
        } else {
            binding.btnRegister.disable()
        }
    }

    private fun hidePinKeyboard() {
        hideKeyboard()
    }

    private fun showPinKeyboard() {
        val pinView = binding.pinView
        // After 300 ms, focus is requested on the pin view and the keyboard is opened for it.
        pinView.postDelayed({
            pinView.requestFocus()
            requireContext().showKeyboard(pinView)
        }, 300)
    }

    /**
     * Replaces the email and code on an existing instance. It touches the binding, so it only
     * works while the view exists. Setting the text runs onInputChanged without auto-submit.
     */
    fun setIntentParams(queryEmail: String, queryCode: String) {
        email = queryEmail
        binding.pinView.setText(queryCode)
    }

    companion object {

        private const val BUNDLE_KEY_EMAIL = "bk_email"
        private const val BUNDLE_KEY_CODE = "bk_code"
        private const val BUNDLE_KEY_INIT_TIMER = "bk_init_timer"
        private const val BUNDLE_KEY_FROM_RESTORE = "bk_restore_flow"
        const val PIN_LENGTH = 4

        /**
         * Packs the email, restore flag and optional code into the arguments. The timer flag is
         * left out, so initTimer falls back to true.
         */
        fun newInstance(email: String, restoreFlow: Boolean, code: String? = null): ActivateAccountFragment {
            val fragment = ActivateAccountFragment()
            fragment.arguments = bundleOf(
                BUNDLE_KEY_EMAIL to email,
                BUNDLE_KEY_FROM_RESTORE to restoreFlow,
                BUNDLE_KEY_CODE to code
            )
            return fragment
        }
    }
}
