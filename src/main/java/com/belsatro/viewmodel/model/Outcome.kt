/*
 * Wraps a result as either a Success holding data or a Failure holding a throwable. Callers should
 * check isSuccess first, because asSuccess and asThrowable cast without checking and throw
 * ClassCastException on the other variant.
 */
package com.belsatro.viewmodel.model

import com.belsatro.data.exception.ApiRequestException
import timber.log.Timber

sealed class Outcome<T> {
    data class Success<T>(val data: T) : Outcome<T>()
    data class Failure<T>(val e: Throwable) : Outcome<T>()

    companion object {
        fun <T> success(data: T): Outcome<T> {
            return Success(data)
        }
        fun <T> failure(e: Throwable): Outcome<T> {
            return Failure(e)
        }
    }

    fun isSuccess(): Boolean {
        return this is Success
    }

    fun asSuccess(): Success<T> {
        return this as Success<T>
    }

    fun asError(
        onApiError: (ApiRequestException) -> Unit,
        orElse: ((Throwable) -> Unit)? = null
    ) = if (this is Failure) {
        // An ApiRequestException goes to onApiError and any other error goes to orElse. If orElse
        // is null, only a warning is logged. Calling this on a Success throws
        // IllegalStateException.
        when (e) {
            is ApiRequestException -> onApiError.invoke(e)
            else -> {
                orElse?.invoke(e) ?: Timber.w("Call #asError with empty 2nd argument")
            }
        }
    } else {
        throw IllegalStateException("Tried to use #asError method with ${this::class.java.simpleName} class")
    }

    fun asThrowable(): Throwable {
        return (this as Failure).e
    }
}
