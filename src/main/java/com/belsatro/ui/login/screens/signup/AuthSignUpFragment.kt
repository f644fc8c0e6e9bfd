/*
 * Runs the email sign-up screen: three input fields feed onDataChanged, which enables the sign-up
 * button only while the inputs pass validation, and pressing the button locks the form and calls
 * AuthViewModel.signUp. The result comes back through signUpEmitter, which unlocks the form. On
 * success this screen is replaced by AuthRegistrationSuccessFragment for the same email; on
 * failure the error goes to processError with a retry that clicks the button again.
 */
package com.belsatro.ui.login.screens.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsatro.databinding.FragmentAuthSignUpWithEmailBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.utils.extensions.disable
import com.belsatro.utils.extensions.disableAll
import com.belsatro.utils.extensions.enable
import com.belsatro.utils.extensions.enableAll
import com.belsatro.utils.extensions.hideKeyboard
import com.belsatro.utils.extensions.onDone
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.isEmail
import com.belsatro.utils.extensions.isPassword
import com.belsatro.viewmodel.AuthViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This class is for displaying the UI where the user can sign up with their email and password to create an [Account].
 * It extends from [BaseFragment]
 *
 */
class AuthSignUpFragment
    : BaseFragment<FragmentAuthSignUpWithEmailBinding>() {

    // Koin supplies this view model, and its signUpEmitter delivers the outcome of each signUp
    // call observed below.
    private val authViewModel: AuthViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthSignUpWithEmailBinding
        get() = FragmentAuthSignUpWithEmailBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Each of the three watchers re-validates with false after every edit, so the button
            // state follows typing and nothing is submitted until the user acts.
            edtEmail.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    onDataChanged(false)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })

            edtPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    onDataChanged(false)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })

            edtRepeatPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    onDataChanged(false)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })

            // The Done action on the last field validates with true, so valid input is submitted
            // through performClick and takes the same loading path as a tap.
            edtRepeatPassword.onDone {
                onDataChanged(true)
            }

            btnLogIn.setSingleClickListener {
                startLoading()
                // The values are read from the fields at tap time, trimmed, so they match what
                // onDataChanged validated.
                authViewModel.signUp(userEmail, userPassword)
            }

            header.setOnArrowClickListener {
                navigator().popFragment()
            }
        }

        // The form is unlocked before branching, so after a failure the user can edit and resend.
        authViewModel.signUpEmitter.observe(viewLifecycleOwner) {
            stopLoading()
            onStopLoading()

            if (it.isSuccess()) {
                // This screen is popped before the success screen is pushed, so the success screen
                // takes its place.
                navigator().popFragment()
                navigator().pushFragment(AuthRegistrationSuccessFragment.newInstance(userEmail))
            } else {
                // The retry lambda clicks the button again, which repeats startLoading and signUp
                // with the current field values.
                processError(it.asThrowable()) {
                    binding.btnLogIn.performClick()
                }
            }
        }
    }

    // region UI logic

    private fun onStopLoading() {
        binding.apply {
            arrayOf<View>(btnLogIn, edtRepeatPassword, edtPassword, edtEmail).enableAll()
        }
    }

    override fun startLoading() {
        super.startLoading()

        binding.apply {
            hideKeyboard(this@AuthSignUpFragment)
            // While a request is pending, the inputs and the button are disabled, so the values
            // cannot change and a second signUp cannot start.
            arrayOf<View>(btnLogIn, edtRepeatPassword, edtPassword, edtEmail).disableAll()
        }
    }

    private fun onDataChanged(shouldPerformLogin: Boolean) {
        // Sign-up is enabled only for a valid email, a password of 3 to 20 characters after
        // trimming, and an identical repeat. For example, "abc " and " abc" both trim to "abc" and
        // match.
        if (userEmail.isEmail() && userPassword.isPassword() && userPassword == userPasswordRepeat) {
            binding.btnLogIn.enable()

            if (shouldPerformLogin) {
                binding.btnLogIn.performClick()
            }
        } else {
            binding.btnLogIn.disable()
        }
    }

    // endregion

    private val userEmail: String
        get() = binding.edtEmail.text.toString().trim()

    // Both password getters trim, so leading and trailing spaces are dropped before the comparison
    // and before signUp.
    private val userPassword: String
        get() = binding.edtPassword.text.toString().trim()

    private val userPasswordRepeat: String
        get() = binding.edtRepeatPassword.text.toString().trim()

}
