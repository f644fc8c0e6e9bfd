/*
 * Screen for setting a new password, entered twice. Both fields feed onDataChanged, which enables
 * the save button only when the first value passes isPassword and equals the repeat. The
 * keyboard's done action on the repeat field runs the same check and also clicks save. Saving
 * locks the inputs and sends the trimmed password to UserProfileViewModel. The
 * changePasswordEmitter observer unlocks them, then either shows a snackbar and leaves, or hands
 * the error to processError with a retry that clicks save again.
 */
package com.belsatro.ui.home.profile.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belsatro.R
import com.belsatro.databinding.FragmentChangePasswordBinding
import com.belsatro.ui.base.BaseActivity
import com.belsatro.ui.base.BaseFragment
import com.belsatro.utils.extensions.disable
import com.belsatro.utils.extensions.disableAll
import com.belsatro.utils.extensions.enable
import com.belsatro.utils.extensions.enableAll
import com.belsatro.utils.extensions.hideKeyboard
import com.belsatro.utils.extensions.isPassword
import com.belsatro.utils.extensions.onDone
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.viewmodel.UserProfileViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangePasswordBinding
        get() = FragmentChangePasswordBinding::inflate

    private val userProfileViewModel by lazy {
        getViewModel<UserProfileViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.setOnArrowClickListener {
            navigator().popFragment()
        }

        binding.edtPassword.addTextChangedListener(object : TextWatcher {
            // Every edit to either field re-runs the check with performClick false, so typing only
            // toggles the button and never submits.
            override fun afterTextChanged(s: Editable) = onDataChanged(false)
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) = Unit
        })

        binding.edtRepeatPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) = onDataChanged(false)
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) = Unit
        })

        binding.edtRepeatPassword.onDone {
            onDataChanged(true)
        }

        binding.btnSavePassword.setSingleClickListener {
            startLoading()
            // Sends the value read at click time, trimmed by getUserPassword.
            userProfileViewModel.changePassword(getUserPassword())
        }

        userProfileViewModel.changePasswordEmitter.observe(viewLifecycleOwner) { outcome ->
            stopLoading()
            // Re-enables the save button unconditionally, without re-checking the field contents.
            onStopLoading()

            if (outcome.isSuccess()) {
                (requireActivity() as BaseActivity).showSnackbar(R.string.password_has_been_changed)
                navigator().popFragment()
            } else {
                processError(outcome.asThrowable()) {
                    // The retry replays the whole click path, so loading and the request start
                    // again with the fields' current values.
                    binding.btnSavePassword.performClick()
                }
            }
        }
    }

    override fun startLoading() {
        super.startLoading()

        hideKeyboard()
        disableAll(
            binding.edtRepeatPassword,
            binding.edtPassword,
            binding.btnSavePassword
        )
    }

    private fun onStopLoading() {
        enableAll(
            binding.btnSavePassword,
            binding.edtPassword,
            binding.edtRepeatPassword
        )
    }

    private fun onDataChanged(performClick: Boolean) {
        // Both values are trimmed before comparing, so "pass1 " and " pass1" count as equal, and
        // "pass1" is what gets sent.
        if (isUserPasswordValid()
            && getUserPassword() == getRepeatUserPassword()
        ) {
            enable(binding.btnSavePassword)

            // Only the done action reaches this with true; it reuses the button's click handler,
            // which setSingleClickListener wraps.
            if (performClick) {
                binding.btnSavePassword.performClick()
            }
        } else {
            disable(binding.btnSavePassword)
        }
    }

    private fun getUserPassword() = binding.edtPassword.text.toString().trim()

    private fun getRepeatUserPassword() = binding.edtRepeatPassword.text.toString().trim()

    private fun isUserPasswordValid() = getUserPassword().isPassword()
}
