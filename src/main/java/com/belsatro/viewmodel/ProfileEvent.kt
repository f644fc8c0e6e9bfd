/*
 * One-off profile events: username edit start and finish, and save failures.
 */
package com.belsatro.viewmodel

sealed class ProfileEvent {
    object StartUsernameEdit : ProfileEvent()
    object FinishUsernameEdit : ProfileEvent()
    class ErrorSavingUsername(val e: Exception) : ProfileEvent()
}
