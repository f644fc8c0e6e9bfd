/*
 * Helpers for views used across screens: visibility and enabled toggles, a throttled click
 * listener, text and keyboard control, dp conversion, and one-shot animation and layout listeners.
 * @file:JvmName makes them static methods of ViewExtensions for Java. The @JvmName wrappers give
 * Java plain forms whose JVM signatures would otherwise clash with the extensions.
 */
@file:JvmName("ViewExtensions")

package com.belsatro.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.showIfHidden() {
    if (visibility != View.VISIBLE) show()
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

/**
 * Kotlin compiles View.enable() to enable(View) as well, so this wrapper needs its own JVM name.
 */
@JvmName("enableView")
fun enable(view: View) = view.enable()

@JvmName("disableView")
fun disable(view: View) = view.disable()

fun enableAll(vararg views: View) = views.forEach { it.enable() }

fun disableAll(vararg views: View) = views.forEach { it.disable() }

/**
 * The vararg enableAll above also compiles to enableAll(View[]), hence the distinct JVM name.
 */
@JvmName("enableArray")
fun Array<View>.enableAll() = forEach { it.enable() }

@JvmName("disableArray")
fun Array<View>.disableAll() = forEach { it.disable() }

private const val SINGLE_CLICK_INTERVAL_MS = 500L

/** Ignores a click that comes within half a second of the last one taken. */
fun View.setSingleClickListener(onClick: (View) -> Unit) {
    // This is kept per call, so each view throttles on its own. With taps at 1000, 1300 and 1600
    // ms, the second is dropped (300 < 500) and the third is taken (600).
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SINGLE_CLICK_INTERVAL_MS) {
            lastClickTime = now
            onClick(it)
        }
    }
}

/** Sets the text only when it differs, so watchers and the caret are left alone otherwise. */
fun TextView.updateText(value: String?) {
    // Null and empty count as equal, so clearing an already empty field changes nothing.
    if (text.toString() == value.orEmpty()) return
    text = value
    if (this is EditText) setCaretToTheEnd()
}

fun EditText.setCaretToTheEnd() = setSelection(text.length)

fun EditText.onDone(action: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            action()
            // Returning true marks the done action as handled, so the platform's default done
            // handling is skipped; other actions fall through to it.
            true
        } else false
    }
}

fun Activity.hideKeyboard() {
    // When nothing has focus, the decor view's token still identifies the window.
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

fun Context.showKeyboard(view: View) {
    // The input method is shown for the focused view, so focus is requested first.
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardIn")
fun showKeyboard(context: Context, view: View) = context.showKeyboard(view)

fun Context.getContextCompatColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun Fragment.getContextCompatColor(@ColorRes colorRes: Int): Int = requireContext().getContextCompatColor(colorRes)

/**
 * The result is truncated toward zero: 10 dp at density 2.625 gives 26 px.
 */
fun Int.getPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

@JvmName("getPxOf")
fun getPx(dp: Int): Int = dp.getPx()

fun Int.getDp(): Float = this * Resources.getSystem().displayMetrics.density

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)

/**
 * An animation holds a single listener, so if both onEnd and onStart are called on it, only the
 * later one is kept.
 */
fun Animation.onEnd(action: () -> Unit) = setAnimationListener(object : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit
    override fun onAnimationRepeat(animation: Animation) = Unit
    override fun onAnimationEnd(animation: Animation) = action()
})

fun Animation.onStart(action: () -> Unit) = setAnimationListener(object : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = action()
    override fun onAnimationRepeat(animation: Animation) = Unit
    override fun onAnimationEnd(animation: Animation) = Unit
})

fun View.afterGlobalLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed first, so the action runs on the next layout pass only, not
            // on every later one.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}
