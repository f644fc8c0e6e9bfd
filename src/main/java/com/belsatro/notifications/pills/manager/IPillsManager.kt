package com.belsatro.notifications.pills.manager

/**
 * Contract for scheduling the upcoming pill reminder alarm.
 */
interface IPillsManager {
    fun planNextNotification()
}
