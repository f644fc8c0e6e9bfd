/*
 * For each broadcast it receives, asks PillsManager to schedule the next pill notification,
 * without checking the action.
 */
package com.belsatro.notifications.pills

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belsatro.notifications.pills.manager.PillsManager
import org.koin.core.KoinComponent
import org.koin.core.inject

class BootReceiver : BroadcastReceiver(), KoinComponent {
    private val pillsManager: PillsManager by inject()
    override fun onReceive(context: Context, intent: Intent) {
        intent.action
        pillsManager.planNextNotification()
    }
}
