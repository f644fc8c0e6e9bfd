/*
 * A bottom sheet for editing a pill-taking duration as a whole number plus a unit (days, weeks,
 * months or years), starting from the passed-in value and reporting the edited value through
 * onSaveClicked. onCreateView inflates the layout, fills in the number and unit, then wires the
 * buttons. setSelected keeps selectedDurationType and the checked unit button in step. Save parses
 * the field, uses 1 when the text is not a number, calls the callback and then dismisses the
 * sheet.
 */
package com.belsatro.ui.home.main.medication.pills.duration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belsatro.R
import com.belsatro.databinding.BottomsheetTakingPillsDurationBinding
import com.belsatro.domain.model.pills.Duration
import com.belsatro.ui.home.main.medication.pills.TakingPillsDurationPresentation
import com.belsatro.utils.extensions.setCaretToTheEnd
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * With no arguments the sheet opens at 1 day, and saving does nothing beyond dismissing.
 */
class TakingPillsDurationDialog(private val duration: TakingPillsDurationPresentation = TakingPillsDurationPresentation(1, Duration.DAYS), val onSaveClicked:(TakingPillsDurationPresentation) -> Unit = {}) : BottomSheetDialogFragment() {
    private lateinit var binding: BottomsheetTakingPillsDurationBinding
    // Set by the setSelected call in onCreateView before any click handler can read it.
    private lateinit var selectedDurationType: Duration

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_taking_pills_duration, container, false)
        binding.etDuration.setText(duration.value.toString())
        binding.etDuration.setCaretToTheEnd()
        setSelected(duration.type)

        binding.btnSave.setOnClickListener {
            // Text that toIntOrNull rejects, such as "" or "abc" or a number beyond Int range, is
            // saved as 1.
            val value = binding.etDuration.text.toString().toIntOrNull() ?: 1
            onSaveClicked(TakingPillsDurationPresentation(value, selectedDurationType))
            dismiss()
        }

        binding.btnDays.setOnClickListener {
            setSelected(Duration.DAYS)
        }

        binding.btnWeeks.setOnClickListener {
            setSelected(Duration.WEEKS)
        }

        binding.btnMonth.setOnClickListener {
            setSelected(Duration.MONTHS)
        }

        binding.btnYears.setOnClickListener {
            setSelected(Duration.YEARS)
        }

        binding.btnMinus.setOnClickListener {
            // Minus stops at 1, so "5" becomes "4" and "1" stays "1"; unparsable text is reset to
            // "1".
            var value = binding.etDuration.text.toString().toIntOrNull() ?: 1
            if (value > 1)
                value--
            binding.etDuration.setText(value.toString())
            binding.etDuration.setCaretToTheEnd()
        }

        binding.btnPlus.setOnClickListener {
            // Plus has no upper limit; unparsable text counts as 1, so "" becomes "2".
            var value = binding.etDuration.text.toString().toIntOrNull() ?: 1
            value++
            binding.etDuration.setText(value.toString())
            binding.etDuration.setCaretToTheEnd()
        }

        return binding.root
    }

    private fun setSelected(durationType: Duration) {
        // Clearing all four buttons first leaves only the chosen unit checked, whatever was
        // checked before.
        unselectAll()
        selectedDurationType = durationType
        when (durationType) {
            Duration.DAYS -> binding.btnDays.isChecked = true
            Duration.WEEKS -> binding.btnWeeks.isChecked = true
            Duration.MONTHS -> binding.btnMonth.isChecked = true
            Duration.YEARS -> binding.btnYears.isChecked = true
        }
    }

    private fun unselectAll() {
        binding.btnDays.isChecked = false
        binding.btnWeeks.isChecked = false
        binding.btnMonth.isChecked = false
        binding.btnYears.isChecked = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies pending data-binding changes now rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun getTheme() = R.style.CustomBottomSheetDialog
}
