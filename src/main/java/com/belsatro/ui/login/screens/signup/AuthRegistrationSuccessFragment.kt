package com.belsatro.ui.login.screens.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.belsatro.R
import com.belsatro.databinding.FragmentRegisterSuccessBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.login.screens.ActivateAccountFragment
import com.belsatro.utils.extensions.setSingleClickListener

/**
 * This class is for displaying a message once account was created and requires email confirmation. It extends from [BaseFragment]
 *
 */
class AuthRegistrationSuccessFragment
    : BaseFragment<FragmentRegisterSuccessBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRegisterSuccessBinding
        get() = FragmentRegisterSuccessBinding::inflate

    companion object {
        private const val BUNDLE_KEY_EMAIL = "email"

        /**
         * This method will be called to create an instance of this [AuthRegistrationSuccessFragment]
         *
         * @param       email the user's email that was recently created.
         */
        fun newInstance(email: String): AuthRegistrationSuccessFragment {
            return AuthRegistrationSuccessFragment().apply {
                // The email is kept in arguments, not a field, so it is restored when the system
                // recreates the fragment.
                arguments = bundleOf(BUNDLE_KEY_EMAIL to email)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion relies on newInstance always storing the email; a fragment
        // created without that argument crashes here.
        val email = requireArguments().getString(BUNDLE_KEY_EMAIL)!!
        binding.txtConfirmRegPlaceholder.text =
                getString(R.string.label_complete_registration_placeholder, email)

        binding.btnProceed.setSingleClickListener {
            navigator().popFragment()
            // This screen is popped first so the activation screen takes its place instead of
            // being stacked on top of it.
            navigator().pushFragment(ActivateAccountFragment.newInstance(email, false))
        }
    }
}
