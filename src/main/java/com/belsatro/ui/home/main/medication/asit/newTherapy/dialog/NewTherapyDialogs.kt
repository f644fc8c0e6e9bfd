package com.belsatro.ui.home.main.medication.asit.newTherapy.dialog

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.belsatro.R
import com.belsatro.databinding.FragmentAsitDaySelectorDialogBinding
import com.belsatro.domain.model.asit.MedicationModel
import com.belsatro.ui.home.main.medication.asit.dialog.SelectionDialog
import com.belsatro.utils.extensions.onDone
import com.belsatro.utils.extensions.updateText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MedicationsDialog(medications: List<MedicationModel> = emptyList(), onSelected: (MedicationModel) -> Unit = {}) :
    SelectionDialog<MedicationModel>(R.string.asit_new_therapy_medications_title, medications, { it.title }, onSelected)

/**
 * Each year is its number and the label shown for it.
 */
class YearsDialog(years: List<Pair<Int, String>> = emptyList(), onSelected: (Pair<Int, String>) -> Unit = {}) :
    SelectionDialog<Pair<Int, String>>(R.string.asit_new_therapy_year_title, years, { it.second }, onSelected)

/**
 * The day of therapy is typed as a number, starting from [day] when one was chosen before. The
 * check icon or the keyboard's done action reports it and closes the sheet; text that is not a
 * number is not reported.
 */
class DaysDialog(private val day: Int? = null, private val onSelected: (Int) -> Unit = {}) : BottomSheetDialogFragment() {

    private var _binding: FragmentAsitDaySelectorDialogBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAsitDaySelectorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setText(R.string.asit_new_therapy_day_title)
        binding.header.setOnArrowClickListener { dismiss() }
        binding.header.setIconRight(R.drawable.ic_baseline_check_circle_24)
        binding.header.setOnIconRightClickListener { selectDay() }
        with(binding.inputDay.inputField) {
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_DONE
            updateText(day?.toString())
            onDone { selectDay() }
        }
    }

    private fun selectDay() {
        binding.inputDay.userInput.toIntOrNull()?.let {
            onSelected(it)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
