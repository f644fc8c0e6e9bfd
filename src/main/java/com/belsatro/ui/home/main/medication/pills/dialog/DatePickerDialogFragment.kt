/*
 * Shows the platform date picker dialog opened at a given year, month and day, optionally capped
 * at today, and passes the chosen date to a callback. newInstance stores the settings in the
 * arguments bundle, the lazy properties read them back, and onCreateDialog builds the picker from
 * them. onDateSet forwards the user's pick.
 */
package com.belsatro.ui.home.main.medication.pills.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class DatePickerDialogFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        /**
         * Month is zero-based, as DatePickerDialog expects, so 0 means January; a null tillToday
         * is stored as null and read back as false.
         */
        fun newInstance(tillToday: Boolean? = false, year: Int = 0, month: Int = 0, day: Int = 0): DatePickerDialogFragment {
            val fragment = DatePickerDialogFragment()
            fragment.arguments = bundleOf(
                BUNDLE_KEY_TILL_TODAY to tillToday,
                BUNDLE_KEY_YEAR to year,
                BUNDLE_KEY_MONTH to month,
                BUNDLE_KEY_DAY to day
            )
            return fragment
        }

        private const val BUNDLE_KEY_TILL_TODAY = "key_today"
        private const val BUNDLE_KEY_YEAR = "key_year"
        private const val BUNDLE_KEY_MONTH = "key_month"
        private const val BUNDLE_KEY_DAY = "key_day"
    }

    var callback: ((Triple<Int, Int, Int>) -> Unit)? = null

    /**
     * Read from arguments once, on first access; missing arguments fall back to false or 0.
     */
    private val tillToday: Boolean by lazy {
        arguments?.getBoolean(BUNDLE_KEY_TILL_TODAY) ?: false
    }
    private val year: Int by lazy {
        arguments?.getInt(BUNDLE_KEY_YEAR) ?: 0
    }
    private val month: Int by lazy {
        arguments?.getInt(BUNDLE_KEY_MONTH) ?: 0
    }
    private val day: Int by lazy {
        arguments?.getInt(BUNDLE_KEY_DAY) ?: 0
    }

    /**
     * Assigned in onCreateDialog, so any use must come after it.
     */
    private lateinit var picker: DatePickerDialog


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        picker = DatePickerDialog(requireActivity(), this, year, month, day)

        if (tillToday) {
            // Caps the picker at the current moment, so later days cannot be chosen.
            picker.datePicker.maxDate = Calendar.getInstance().timeInMillis
        }

        return picker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (tillToday) {
            picker.datePicker.maxDate = Calendar.getInstance().timeInMillis
        }
    }


    /**
     * Passes the date on as (year, zero-based month, day); nothing happens while callback is null.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        callback?.invoke(Triple(year, month, dayOfMonth))
    }

}
