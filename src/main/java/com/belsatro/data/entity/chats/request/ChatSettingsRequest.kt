/*
 * Carries optional joined and silent flags; either may be null.
 */
package com.belsatro.data.entity.chats.request

class ChatSettingsRequest(
    val joined: Boolean?,
    val silent: Boolean?
)
