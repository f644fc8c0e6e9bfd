/*
 * Only declares which generated view binding inflates this fragment's layout. It adds no
 * listeners, observers or state beyond BaseFragment.
 */
package com.belsatro.ui.home.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.FragmentRootNotificationsBinding
import com.belsatro.ui.base.BaseFragment

class NotificationRootFragment : BaseFragment<FragmentRootNotificationsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRootNotificationsBinding
        get() = FragmentRootNotificationsBinding::inflate
}
