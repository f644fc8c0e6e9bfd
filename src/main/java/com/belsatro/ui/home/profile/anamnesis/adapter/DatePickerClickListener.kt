/*
 * On a click, opens a date picker seeded from the field's current text, or from today when that
 * text is blank. It gives the picker a DateSelectionHandler that reports the chosen date. The same
 * formatter is passed on, so the field is parsed and written in one format.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.View
import androidx.fragment.app.FragmentManager
import com.belsatro.databinding.ItemAnamnesisDateBinding
import com.belsatro.ui.home.main.medication.pills.dialog.DatePickerDialogFragment
import com.belsatro.ui.view.diary.ViewDiarySinglePickable
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class DatePickerClickListener(
    private val pickable: ViewDiarySinglePickable,
    private val fragmentManager: FragmentManager,
    private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.DateItem, ItemAnamnesisDateBinding>,
    private val onFieldChanged: (String, String) -> Unit
): (View) -> Unit {
    override fun invoke(view: View) {
        val dateFormatPattern = "dd.MM.yyyy"
        val formatter = DateTimeFormatter.ofPattern(dateFormatPattern)
        val userInput = pickable.userInput
        // Non-blank text must follow this pattern or LocalDate.parse throws, while blank or
        // whitespace-only text falls back to today.
        val date = if (userInput.isNotBlank()) {
            LocalDate.parse(userInput, formatter)
        } else LocalDate.now()
        // The picker expects zero-based months
        val datePicker = DatePickerDialogFragment.newInstance(
            true,
            date.year,
            date.monthValue - 1,
            date.dayOfMonth
        )
        datePicker.callback = DateSelectionHandler(formatter, holder, onFieldChanged)
        // The tag names the dialog in the fragment manager.
        datePicker.show(fragmentManager, "DatePickerDialogFragment")
    }

}
