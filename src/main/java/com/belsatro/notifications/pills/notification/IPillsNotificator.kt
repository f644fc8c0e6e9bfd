/*
 * Contract for showing a whole batch of pill reminder notifications at once.
 */
package com.belsatro.notifications.pills.notification

import com.belsatro.domain.model.pills.PillsNotification

interface IPillsNotificator {
    fun showNotification(notifications: ArrayList<PillsNotification>)
}
