/*
 * Events for the home screen: notifications loaded, or one of three kinds of error, each carrying
 * its exception.
 */
package com.belsatro.viewmodel

import com.belsatro.domain.model.notifications.NotificationModel

sealed class HomeEvent() {
    class ShowNotifications(val notifications: List<NotificationModel>) : HomeEvent()
    class ErrorLoading(val e: Exception) : HomeEvent()
    class OtherError(val e: Exception) : HomeEvent()
    class ChatEventError(val e: Exception) : HomeEvent()
}
