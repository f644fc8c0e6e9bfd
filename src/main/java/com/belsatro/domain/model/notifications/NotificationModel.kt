/*
 * Plain value holder for a notification's id, title and text.
 */
package com.belsatro.domain.model.notifications

data class NotificationModel(
    val id: String,
    val title: String,
    val text: String
)
