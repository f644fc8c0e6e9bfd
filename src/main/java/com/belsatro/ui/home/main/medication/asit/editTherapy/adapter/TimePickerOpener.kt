/*
 * Click handler for a time row that opens a 24-hour Material time picker, preset to the time
 * already shown in the pickable view. On confirm it passes the chosen time back as an hour:minute
 * string through onTimeChanged.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import android.view.View

import androidx.fragment.app.FragmentManager

import com.belsatro.ui.view.diary.ViewDiarySinglePickable
import com.belsatro.utils.extensions.appendZeroToHM
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

internal class TimePickerOpener(
    private val pickable: ViewDiarySinglePickable,
    private val fragmentManager: FragmentManager,
    private val onTimeChanged: (date: String) -> Unit,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Preselect the time already entered as "HH:mm", if any
        val initialTime = pickable.userInput.takeIf { it.isNotBlank() }
            ?.split(":")
            ?.let { it[0].toInt() to it[1].toInt() }
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .apply {
                if (initialTime != null) {
                    setHour(initialTime.first)
                    setMinute(initialTime.second)
                }
            }
            .build()
            .apply {
                addOnPositiveButtonClickListener {
                    // The string has the same hour:minute shape that the split above parses, so
                    // reopening the picker presets this time.
                    onTimeChanged("${hour.toString().appendZeroToHM()}:${minute.toString().appendZeroToHM()}")
                    dismissAllowingStateLoss()
                }
            }

        picker.show(fragmentManager, "timePicker")
    }
}
