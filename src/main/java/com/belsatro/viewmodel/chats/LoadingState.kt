/*
 * Groups the three loading flags that ChatViewState.create reads.
 */
package com.belsatro.viewmodel.chats

data class LoadingState(
    val loadingScreen: Boolean,
    val loadingMessages: Boolean,
    val sendingMessage: Boolean
)
