/*
 * Holds one read-only token string; there are no methods or checks.
 */
package com.belsatro.data.entity.notification_token

class SaveNotificationTokenRequest(val token: String)
