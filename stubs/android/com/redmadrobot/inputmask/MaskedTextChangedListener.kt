// Stand-in for input-mask: a TextWatcher that formats an EditText's text into a mask like "+7 [000] [000]-[00]-[00]".
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Mask syntax: characters outside brackets are kept literally; inside brackets each character is
 * one slot: 0 or 9 a digit, A or a a letter, _ or - a letter or digit. Typed characters fill the
 * slots in order (others are dropped); literals are written only up to the last filled slot.
 */
open class MaskedTextChangedListener(val primaryFormat: String, private val field: EditText) : TextWatcher {
    private class Element(val literal: Char?, val accepts: (Char) -> Boolean)

    private val mask: List<Element> = parse(primaryFormat)
    private var editing = false
    private var caretAfterEdit = 0

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        caretAfterEdit = start + count
    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null || editing) return
        val text = s.toString()
        val (formatted, caret) = format(text, caretAfterEdit)
        if (formatted == text) return
        editing = true
        s.replace(0, s.length, formatted)
        editing = false
        if (field.text === s) field.setSelection(caret.coerceIn(0, s.length))
    }

    /** The masked text, and where a caret at [cursor] of [text] goes in it. */
    private fun format(text: String, cursor: Int): Pair<String, Int> {
        val out = StringBuilder()
        val pendingLiterals = StringBuilder()
        var index = 0
        var caret = 0
        // A literal is taken from the text only while the text still starts in masked form,
        // so a typed "7" fills a slot rather than the "7" of "+7".
        var maskedSoFar = true
        for (element in mask) {
            val literal = element.literal
            if (literal != null) {
                if (maskedSoFar && index < text.length && text[index] == literal) index++ else maskedSoFar = false
                pendingLiterals.append(literal)
                continue
            }
            while (index < text.length && !element.accepts(text[index])) index++
            if (index >= text.length) break
            out.append(pendingLiterals).append(text[index])
            pendingLiterals.setLength(0)
            if (index < cursor) caret = out.length
            index++
        }
        if (cursor >= text.length) caret = out.length
        val leadingLiterals = mask.takeWhile { it.literal != null }.size
        return out.toString() to maxOf(caret, minOf(leadingLiterals, out.length))
    }

    companion object {
        /** Formats [editText]'s text with [primaryFormat] from now on. */
        @JvmStatic
        fun installOn(editText: EditText, primaryFormat: String): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(primaryFormat, editText)
            editText.addTextChangedListener(listener)
            if (editText.text.isNotEmpty()) {
                listener.onTextChanged(editText.text, 0, 0, editText.text.length)
                listener.afterTextChanged(editText.text)
            }
            return listener
        }

        private fun parse(format: String): List<Element> {
            val elements = ArrayList<Element>()
            var inSlots = false
            for (c in format) {
                when {
                    c == '[' -> inSlots = true
                    c == ']' -> inSlots = false
                    !inSlots -> elements += Element(c) { false }
                    c == '0' || c == '9' -> elements += Element(null) { it.isDigit() }
                    c == 'A' || c == 'a' -> elements += Element(null) { it.isLetter() }
                    else -> elements += Element(null) { it.isLetterOrDigit() }
                }
            }
            return elements
        }
    }
}
