/*
 * Groups small helpers: delayed main-thread work, Crashlytics reporting, safe casts, exception
 * swallowing, fragment toasts and blank-string checks.
 */
package com.belsatro.utils.extensions

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.max

fun runAfter(delayMs: Long, func: () -> Unit) {
    // Posts to the main looper, so func runs on the UI thread even when called elsewhere; a
    // negative delay is clamped to 0.
    Handler(Looper.getMainLooper())
        .postDelayed(func, max(0L, delayMs))
}

fun Throwable.reportToFirebase() {
    FirebaseCrashlytics.getInstance().recordException(this)
}

inline fun <reified T>Any.instanceIf(): T? = this as? T

fun tryOrIgnore(invocation: () -> Unit) =
    try { invocation() } catch (ex: Throwable) {  }

inline fun <T> tryOr(invocation: () -> T, defValue: T) =
    try { invocation() } catch (ex: Throwable) { defValue }

fun Fragment.showToast(text: String?) {
    text?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
}

/**
 * Whitespace-only text also yields null, e.g. "  ".
 */
fun String.nullIfEmpty() = if (isBlank()) null else this
