/*
 * Shows a bottom sheet where the user picks a dose amount and a dosage form, then returns both
 * through a callback. The starting value fills the text field and checks the matching form button.
 * The minus and plus buttons edit the number held in the text field. Each form button goes through
 * setSelected, which records the choice. Save, or the keyboard's done action, reads the field and
 * the recorded form, calls onSaveClicked and dismisses the sheet.
 */
package com.belsatro.ui.home.main.medication.pills.dosage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsatro.R
import com.belsatro.databinding.BottomsheetTakingPillsDosageBinding
import com.belsatro.domain.model.pills.Dosage
import com.belsatro.ui.home.main.medication.pills.PillsDosagePresentation
import com.belsatro.utils.extensions.onDone
import com.belsatro.utils.extensions.setCaretToTheEnd
import com.belsatro.utils.extensions.setSingleClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * With no arguments, the sheet starts at 1 tablet and saving does nothing.
 */
class TakingPillsDosageDialog(
    private val dosage: PillsDosagePresentation = PillsDosagePresentation(1, Dosage.TABLET),
    val onSaveClicked: (PillsDosagePresentation) -> Unit = {}
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetTakingPillsDosageBinding

    // Assigned first in onViewCreated from dosage.type, so it holds a value before any Save click
    // can read it.
    private lateinit var selectedDosageType: Dosage

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomsheetTakingPillsDosageBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Clearing every button before checking one leaves at most one checked. A form outside the
    // seven listed is still recorded but leaves no button checked.
    private fun setSelected(dosageType: Dosage) {
        unselectAll()
        selectedDosageType = dosageType
        when (dosageType) {
            Dosage.TABLET -> binding.btnTablet.isChecked = true
            Dosage.CAPSULE -> binding.btnCapsule.isChecked = true
            Dosage.AMPOULE -> binding.btnAmpoule.isChecked = true
            Dosage.SPRAY -> binding.btnSpray.isChecked = true
            Dosage.INHALATION -> binding.btnInhalation.isChecked = true
            Dosage.NEBULA -> binding.btnNebula.isChecked = true
            Dosage.ML -> binding.btnMl.isChecked = true
            else -> { }
        }
    }

    private fun unselectAll() {
        binding.btnTablet.isChecked = false
        binding.btnCapsule.isChecked = false
        binding.btnAmpoule.isChecked = false
        binding.btnSpray.isChecked = false
        binding.btnInhalation.isChecked = false
        binding.btnNebula.isChecked = false
        binding.btnMl.isChecked = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etDosage.setText(dosage.value.toString())
        // Moves the caret past the new digits so typing continues after them.
        binding.etDosage.setCaretToTheEnd()
        setSelected(dosage.type)

        binding.btnMinus.setSingleClickListener {
            // Empty or non-numeric text counts as 1, and the value never goes below 1 here: "3"
            // becomes "2", "1" stays "1", and "" becomes "1".
            var value = binding.etDosage.text.toString().toIntOrNull() ?: 1
            if (value > 1) value--
            binding.etDosage.setText(value.toString())
            binding.etDosage.setCaretToTheEnd()
        }

        binding.btnPlus.setSingleClickListener {
            // The same fallback to 1 applies here, so empty text becomes "2".
            val value = binding.etDosage.text.toString().toIntOrNull() ?: 1
            binding.etDosage.setText((value + 1).toString())
            binding.etDosage.setCaretToTheEnd()
        }

        // Falls back to 0 for non-numeric text, unlike the minus and plus buttons, which fall back
        // to 1.
        binding.btnSave.setSingleClickListener {
            onSaveClicked(PillsDosagePresentation(
                binding.etDosage.text.toString().toIntOrNull() ?: 0,
                selectedDosageType
            ))
            dismiss()
        }

        // Reuses the Save listener, so the done action also calls the callback and dismisses.
        binding.etDosage.onDone {
            binding.btnSave.performClick()
        }

        binding.btnTablet.setSingleClickListener {
            setSelected(Dosage.TABLET)
        }

        binding.btnCapsule.setSingleClickListener {
            setSelected(Dosage.CAPSULE)
        }

        binding.btnAmpoule.setSingleClickListener {
            setSelected(Dosage.AMPOULE)
        }

        binding.btnSpray.setSingleClickListener {
            setSelected(Dosage.SPRAY)
        }

        binding.btnInhalation.setSingleClickListener {
            setSelected(Dosage.INHALATION)
        }

        binding.btnNebula.setSingleClickListener {
            setSelected(Dosage.NEBULA)
        }

        binding.btnMl.setSingleClickListener {
            setSelected(Dosage.ML)
        }

        binding.executePendingBindings()
    }

    // Supplies the style used for this sheet's dialog window.
    override fun getTheme(): Int = R.style.CustomBottomSheetDialog
}
