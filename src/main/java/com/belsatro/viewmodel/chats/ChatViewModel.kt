package com.belsatro.viewmodel.chats

import com.belsatro.domain.UserDataHolder

/**
 * Read once on first use; stays null if no profile existed then.
 */
val currentUserId = UserDataHolder.instance.userProfile?.id
