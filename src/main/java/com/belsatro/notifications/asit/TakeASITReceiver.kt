/*
 * Handles the notification's accept button: it reads the item id, calls takeMedication off the
 * main thread and then cancels that item's notification whether or not the call succeeded.
 */
package com.belsatro.notifications.asit

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.belsatro.domain.repository.IASITRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

class TakeASITReceiver : BroadcastReceiver(), KoinComponent  {
    private val repository: IASITRepository by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // Without an id there is nothing to mark or cancel, so the broadcast is dropped.
        val itemId = intent.getStringExtra("ITEM_ID")
        if (itemId == null) {
            return
        }
        // onReceive returns at once; the repository call runs in GlobalScope on the IO dispatcher.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                repository.takeMedication(itemId)
            } catch (e: Exception) {
                // failures are ignored, the notification is dismissed in any case
            } finally {
                val notificationManagerCompat = NotificationManagerCompat.from(context)
                // The id is itemId.hashCode(), the same value the builder uses as request code.
                notificationManagerCompat.cancel(itemId.hashCode())
            }
        }
    }
}
