/*
 * Kinds of incoming notification, chosen from the message's screen field.
 */
package com.belsatro.notifications

enum class NotificationType {
    ASIT, OTHER
}
