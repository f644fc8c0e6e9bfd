/*
 * A loading failure is reported with the exception that caused it.
 */
package com.belsatro.viewmodel

sealed class MainEvent {
    class ErrorLoading(val e: Exception) : MainEvent()
}
