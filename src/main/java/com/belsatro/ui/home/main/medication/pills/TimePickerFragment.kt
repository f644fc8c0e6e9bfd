/*
 * Shows a spinner-style 24-hour time picker dialog and reports the chosen time back as a fragment
 * result. newInstance stores the start hour and minute in the arguments, and onCreateDialog reads
 * them back to seed the TimePickerDialog. It then walks the picker's child views to recolor the
 * hour and minute dividers through setDividerColor. When the user confirms, onTimeSet packs the
 * time under the keys from TimePickerFragmentKt and sends it with setFragmentResult.
 */
package com.belsatro.ui.home.main.medication.pills

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.NinePatchDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.belsatro.R

class TimePickerFragment: DialogFragment(),
    TimePickerDialog.OnTimeSetListener {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no arguments both values fall back to 0, so newInstance() with its defaults opens
        // at 00:00.
        val hours = arguments?.getInt(KEY_HOURS) ?: 0
        val minutes = arguments?.getInt(KEY_MINUTES) ?: 0

        // The final true selects the 24-hour view, so onTimeSet receives hourOfDay from 0 to 23.
        val timePickerDialog = TimePickerDialog(
            requireActivity(),
            R.style.SpinnerTimePickerDialogTheme,
            this,
            hours,
            minutes,
            true
        )

        // The casts rely on the spinner TimePicker's child layout. If they fail, any exception is
        // swallowed and the dialog is shown with default dividers.
        try {
            // Get the layout that includes the number pickers
            val layoutMain = timePickerDialog.timePicker.getChildAt(0) as ViewGroup
            // Get the layout that holds the hour and minute number pickers
            val numberPickersLayout = layoutMain.getChildAt(0) as ViewGroup
            // Get the numberpicker that is responsible for hour selection
            val hoursNumberPicker = numberPickersLayout.getChildAt(0) as NumberPicker
            // Set the color
            setDividerColor(hoursNumberPicker, R.color.brandBlue)
            // Get the numberpicker that is responsible for minute selection
            val minutesNumberPicker = numberPickersLayout.getChildAt(1) as NumberPicker
            // Set the color
            setDividerColor(minutesNumberPicker, R.color.brandBlue)
        } catch (e: Exception) {
            //do nothing
        }

        return timePickerDialog
    }

    /**
     * Reflects over NumberPicker's declared fields to reach the private divider drawable. A
     * ClassCastException is not caught here and reaches the catch in onCreateDialog.
     */
    private fun setDividerColor(picker: NumberPicker, color: Int) {
        // Get the fields
        val pickerFields = NumberPicker::class.java.declaredFields
        // Loop through fields
        for (field in pickerFields) {
            // Check for the divider field
            if (field.name == "mSelectionDivider") {
                // The field is private, so get and set throw IllegalAccessException without this.
                field.isAccessible = true
                try {
                    // Get the drawable
                    val dividerDrawable = field.get(picker) as NinePatchDrawable
                    // Set the color
                    dividerDrawable.setTint(color)
                    // SRC_IN paints the resolved color only where the divider already has pixels,
                    // keeping its nine-patch shape.
                    dividerDrawable.colorFilter = PorterDuffColorFilter(
                        ResourcesCompat.getColor(resources, color, null),
                        PorterDuff.Mode.SRC_IN
                    )
                    // Update the field
                    field[picker] = dividerDrawable
                } catch (e1: IllegalArgumentException) {
                    e1.printStackTrace()
                } catch (e1: Resources.NotFoundException) {
                    e1.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
                // Only the first field with this name is handled.
                break
            }
        }
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        val bundle = bundleOf(
            timePickerFragmentResultHour to hourOfDay,
            timePickerFragmentResultMinute to minute,
            )

        // A listener on the same FragmentManager for this request key reads the hour and minute
        // from the bundle.
        setFragmentResult(timePickerFragmentResult, bundle)
    }

    companion object {
        private const val KEY_HOURS = "k_hours"
        private const val KEY_MINUTES = "k_minutes"

        fun newInstance(hours: Int = 0, minutes: Int = 0): TimePickerFragment {
            return TimePickerFragment().also {
                it.arguments = bundleOf(
                    KEY_HOURS to hours,
                    KEY_MINUTES to minutes
                )
            }
        }
    }
}
