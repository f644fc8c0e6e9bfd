/*
 * Hosts the signed-in screens: FragNavController keeps one fragment stack per tab, and a bottom
 * menu built in code switches between them. Menu items are created in the same order as the root
 * fragments, so an item's index is both its tab index and its place in menuItems. A fragment
 * lifecycle callback keeps the highlighted item in step with whichever stack is showing. Events
 * from HomeViewModel are turned into dialogs or error handling.
 */
package com.belsatro.ui.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belsatro.R
import com.belsatro.databinding.ViewBottomMenuItemBinding
import com.belsatro.notifications.asit.ASITNotificationBuilder
import com.belsatro.ui.base.BaseActivity
import com.belsatro.ui.home.chat.ChatsRootFragment
import com.belsatro.ui.home.main.MainRootFragment
import com.belsatro.ui.home.main.medication.MedicationFragment
import com.belsatro.ui.home.notification.NotificationRootFragment
import com.belsatro.ui.home.profile.ProfileRootFragment
import com.belsatro.viewmodel.HomeEvent
import com.belsatro.viewmodel.HomeViewModel
import com.google.android.material.snackbar.Snackbar
import com.ncapdevi.fragnav.FragNavController
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The signed-in host: one FragNav stack per tab (Main, Chats, Notifications, Profile) and the
 * bottom menu that switches them.
 */
class HomeActivity : BaseActivity() {
    /**
     * Supplied by Koin.
     */
    private val viewModel: HomeViewModel by viewModel()
    /**
     * Filled in tab order, so selectMenuItem can highlight by tab index.
     */
    private val menuItems = mutableListOf<ViewBottomMenuItemBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // The order of rootFragments sets the tab indices: Main is 0, Chats 1, Notifications 2,
        // Profile 3.
        fragNavController = FragNavController(supportFragmentManager, R.id.homeContainer).apply {
            rootFragments = listOf(
                MainRootFragment(), ChatsRootFragment(), NotificationRootFragment(), ProfileRootFragment()
            )
        }
        // Starts on TAB1, the Main stack; when savedInstanceState is not null, the controller
        // restores its stacks from it.
        fragNavController.initialize(FragNavController.TAB1, savedInstanceState)

        val bottomMenu = findViewById<LinearLayout>(R.id.bottomMenu)
        // Icons are listed in tab order; the logo is index 0 and so opens Main.
        listOf(R.drawable.ic_logo, R.drawable.ic_send, R.drawable.ic_notification, R.drawable.ic_avatar)
            .forEachIndexed { index, icon ->
                val item = ViewBottomMenuItemBinding.inflate(layoutInflater, bottomMenu, true)
                item.imgSingleMenuItemIcon.setImageResource(icon)
                // Switches the stack, then highlights the item; switching first lets the lifecycle
                // callback see the new current stack too.
                item.menuItemRoot.setOnClickListener {
                    fragNavController.switchTab(index)
                    selectMenuItem(index)
                }
                menuItems += item
            }
        // Highlights Main to match the tab chosen in initialize.
        selectMenuItem(FragNavController.TAB1)
        // The menu follows the tab on screen, also when a screen switches it (a chat opened from Main).
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // With false as the second argument, only fragments of supportFragmentManager itself
            // fire this, not their child fragments.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) =
                selectMenuItem(fragNavController.currentStackIndex)
        }, false)

        // A tapped ASIT reminder opens the medication screen on its ASIT tab.
        if (savedInstanceState == null &&
            intent.getStringExtra(ASITNotificationBuilder.SOURCE_TAG) == ASITNotificationBuilder.ASIT_SOURCE
        ) {
            // The check on savedInstanceState stops a recreated activity from pushing this screen
            // a second time on top of the restored stack.
            fragNavController.pushFragment(MedicationFragment.newInstance(openASITTab = true))
        }

        // The observer is tied to this activity's lifecycle.
        viewModel.event.observe(this, ::handleEvent)
    }

    /**
     * Anchored on the fragment container, so it shows over the current tab.
     */
    override fun showSnackbar(@StringRes text: Int) =
        Snackbar.make(findViewById(R.id.homeContainer), text, Snackbar.LENGTH_SHORT).show()

    /**
     * An index with no matching item, such as -1, leaves every item white.
     */
    private fun selectMenuItem(index: Int) {
        menuItems.forEachIndexed { i, item ->
            item.menuItemRoot.setCardBackgroundColor(
                ContextCompat.getColor(this, if (i == index) R.color.brandBlue else R.color.white)
            )
        }
    }

    /**
     * Each notification gets its own dialog, and ErrorLoading hands processError a retry that
     * reloads notifications.
     */
    private fun handleEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.ShowNotifications -> event.notifications.forEach { notification ->
                showDialog(notification.title, notification.text, getString(R.string.common_dialog_button_ok), {
                    // The notification is marked read through this callback passed to showDialog.
                    viewModel.readNotification(notification.id)
                })
            }
            is HomeEvent.ErrorLoading -> processError(event.e) { viewModel.loadNotifications() }
            is HomeEvent.OtherError -> processError(event.e)
            is HomeEvent.ChatEventError -> processError(event.e)
        }
    }
}
