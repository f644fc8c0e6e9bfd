/*
 * Builds and shows a MaterialDialog whose body is an inflated default-content layout holding a
 * title, a message and up to two buttons. Each text is styled with a Roboto font loaded from the
 * app's assets on every call. A button appears only when its ButtonData is passed, and its click
 * handler receives the dialog so the caller can act on it. The returned dialog is already showing.
 */
package com.belsatro.ui.view.common

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.belsatro.databinding.DialogDefaultContentBinding
import com.belsatro.utils.extensions.hide
import com.belsatro.utils.extensions.layoutInflater
import com.belsatro.utils.extensions.setSingleClickListener

object CustomDialogMaker {

  fun makeDialog(
    context: Context,
    title: String,
    message: CharSequence,
    positiveButton: ButtonData?,
    negativeButton: ButtonData?,
    scrollable: Boolean = false,
    onDismiss: (() -> Unit)? = null,
  ): MaterialDialog {
    val dialog = MaterialDialog(context)
    val binding = DialogDefaultContentBinding.inflate(context.layoutInflater())

    // title
    binding.txtDialogTitle.typeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf")
    binding.txtDialogTitle.text = title

    // message
    binding.txtDialogMessage.typeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
    binding.txtDialogMessage.text = message

    // positive button
    positiveButton?.apply {
      // Inside apply, text and onClick refer to the ButtonData; a null ButtonData falls through
      // the elvis and hides the button instead.
      binding.txtDialogPositive.typeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Medium.ttf")
      binding.txtDialogPositive.text = text
      binding.btnDialogPositive.setSingleClickListener { onClick.invoke(dialog) }
    } ?: binding.btnDialogPositive.hide()

    // negative button
    negativeButton?.apply {
      binding.txtDialogNegative.text = text
      binding.btnDialogNegative.setSingleClickListener { onClick.invoke(dialog) }
      binding.txtDialogNegative.typeface = Typeface.createFromAsset(context.assets, "fonts/Roboto-Medium.ttf")
    } ?: binding.btnDialogNegative.hide()

    // onDismiss
    onDismiss?.apply {
      // Registered only when a callback is given; otherwise this method adds no dismiss hook.
      dialog.onDismiss {
        onDismiss.invoke()
      }
    }

    // dialog content
    dialog.customView(view = binding.root, scrollable = scrollable, noVerticalPadding = true).apply { show() }
    // show() was already called on the configured dialog, so callers get a visible dialog and need
    // not show it again.
    return dialog
  }

  /**
   * Label and click action for one dialog button; the fields are internal, so they are readable
   * only within this module.
   */
  class ButtonData(internal val text: String, internal val onClick: (Dialog) -> Unit)
}
