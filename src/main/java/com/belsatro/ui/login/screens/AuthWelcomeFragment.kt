/*
 * Shows the first login screen, whose only action is a proceed button that pushes the
 * terms-of-service agreement screen.
 */
package com.belsatro.ui.login.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsatro.databinding.FragmentAuthWelcomeBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.utils.extensions.setSingleClickListener

class AuthWelcomeFragment: BaseFragment<FragmentAuthWelcomeBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthWelcomeBinding
        get() = FragmentAuthWelcomeBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each accepted tap pushes a new AuthSelectSignSourceFragment instance onto the navigator.
        binding.btnProceed.setSingleClickListener {
            navigator().pushFragment(AuthSelectSignSourceFragment())
        }
    }
}
