/*
 * Shows a full-screen dialog for creating or editing one food diary entry for a given meal kind
 * and day. getInstance packs the kind's ordinal, the day and an optional existing DayFoodModel
 * into the arguments. onViewCreated turns these into a working model held in fullModel and fills
 * the views from it. Pickers and the severity slider swap fullModel for updated copies right away,
 * while the text fields are read only when the user taps save. Saving hands fullModel to the
 * shared FoodDiaryViewModel, and the dialog closes only after that view model emits EntrySaved.
 */
package com.belsatro.ui.home.main.food

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.belsatro.R
import com.belsatro.databinding.DialogEditDiaryFoodBinding
import com.belsatro.domain.model.allergen.food.AllergenModel
import com.belsatro.domain.model.common.NutritionKind
import com.belsatro.domain.model.diary.DayFoodModel
import com.belsatro.ui.base.BaseFullScreenDialogFragment
import com.belsatro.utils.IFragmentBackButtonPressAware
import com.belsatro.utils.extensions.appendZeroToHM
import com.belsatro.utils.extensions.hideKeyboard
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.viewmodel.food.FoodDiaryEvent
import com.belsatro.viewmodel.food.FoodDiaryViewModel
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.time.LocalDate

class EditDiaryFoodFragment :
    BaseFullScreenDialogFragment<DialogEditDiaryFoodBinding>(),
    IFragmentBackButtonPressAware {

    companion object {
        private const val KEY_KIND = "k_kind"
        private const val KEY_DAY = "k_day"
        private const val KEY_ITEM = "k_item"
        /**
         * Passing a null entryModel opens the dialog for a new entry. The kind is stored as its
         * ordinal, so reading it back relies on the enum keeping the same order.
         */
        fun getInstance(
            kind: NutritionKind,
            day: LocalDate,
            entryModel: DayFoodModel?,
        ) = EditDiaryFoodFragment().apply {
            arguments = bundleOf(
                KEY_KIND to kind.ordinal,
                KEY_DAY to day,
                KEY_ITEM to entryModel
            )
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogEditDiaryFoodBinding =
        { inflater, viewGroup, b -> DialogEditDiaryFoodBinding.inflate(inflater, viewGroup, b) }

    private val kind: NutritionKind by lazy {
        // Looks up the enum by the stored index, so ordinal 2 maps back to values()[2].
        NutritionKind.values()[requireArguments().getInt(KEY_KIND)]
    }
    private val day: LocalDate by lazy {
        requireArguments().getSerializable(KEY_DAY) as LocalDate
    }

    internal val viewModel: FoodDiaryViewModel by sharedViewModel()

    /**
     * Assigned in onViewCreated, and reading it earlier throws. Every edit replaces it with a
     * copy, so it always holds the latest state of the form.
     */
    internal lateinit var fullModel: DayFoodModel
    internal var pickedAllergen: AllergenModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the argument is missing or is not a DayFoodModel, the safe cast yields null and the
        // dialog falls back to an empty model for the current kind.
        fullModel = (requireArguments().getParcelable<Parcelable>(KEY_ITEM) as? DayFoodModel)
            ?: DayFoodModel.empty(kind)
        // UNDEFINED reuses the breakfast label.
        val foodResLabel = when (kind) {
            NutritionKind.NUTRITION_KIND_BREAKFAST,
            NutritionKind.NUTRITION_KIND_UNDEFINED -> R.string.label_breakfast
            NutritionKind.NUTRITION_KIND_LUNCH -> R.string.label_lunch
            NutritionKind.NUTRITION_KIND_DINNER -> R.string.label_dinner
            NutritionKind.NUTRITION_KIND_SNACKS -> R.string.label_snacks
        }
        binding.header.setText(foodResLabel)
        // The delete icon and its confirmation are added only when the model has a non-null id.
        // Deletion goes through the view model.
        fullModel.id?.let { entryId ->
            binding.header.setIconRight(R.drawable.ic_delete)
            binding.header.setOnIconRightClickListener {
                showDialog(
                    title = getString(R.string.common_diary_delete_entry_title),
                    text = getString(R.string.common_diary_delete_entry_text),
                    positiveBtnText = getString(R.string.common_diary_delete_entry_yes),
                    positiveBtnClickListener = { viewModel.deleteEntry(entryId) },
                    negativeBtnText = getString(R.string.common_diary_delete_entry_no)
                )
            }
        }
        binding.itemFoodIngredients.setHint(
            getString(R.string.item_hint_placeholder_food, getString(foodResLabel).lowercase())
        )
        binding.itemFoodAllergens.setSingleClickListener {
            val dialog = AllergensListDialogFragment()
            // If the picker delivers null, pickedAllergen is cleared but fullModel and the shown
            // text stay as they were.
            dialog.callback = {
                pickedAllergen = it
                pickedAllergen?.let { m ->
                    fullModel = fullModel.copy(allergen = m.name)
                    updateAllergen()
                }
            }
            dialog.show(childFragmentManager, "allergens")
        }
        binding.seekbarPanel.setChangeListener { fullModel = fullModel.copy(severity = it) }
        binding.seekbarPanel.setProgressState(fullModel.severity)
        binding.itemSymptomsTime.setSingleClickListener {
            // Expects a stored value with two numeric parts split by a colon, so "08:30" becomes
            // the pair (8, 30). A null time leaves initialTime null.
            val initialTime = fullModel.symptomTime?.split(":")?.let { it0 ->
                it0[0].toInt() to it0[1].toInt()
            }
            openTimeDialog(initialTime) { h, m ->
                fullModel = fullModel.copy(symptomTime = toHoursAndMinutesAsString(h, m))
                updateSymptomsTime()
            }
        }
        binding.itemTime.setSingleClickListener {
            val initialTime = fullModel.time?.split(":")?.let { it0 ->
                it0[0].toInt() to it0[1].toInt()
            }
            openTimeDialog(initialTime) { h, m ->
                fullModel = fullModel.copy(time = toHoursAndMinutesAsString(h, m))
                updateTime()
            }
        }

        // These calls fill the views from the arguments. Null text fields are shown as empty.
        updateAllergen()
        updateSymptomsTime()
        updateTime()
        binding.itemFoodIngredients.setText(fullModel.food ?: "")
        binding.itemComment.setText(fullModel.comment ?: "")
        binding.itemFoodSymptoms.setText(fullModel.symptoms ?: "")
        binding.btnSave.setSingleClickListener { collectAndSave() }
        binding.header.setOnArrowClickListener { dismissAllowingStateLoss() }
        // The view model is shared with the activity, so this observer also receives events that
        // other screens cause.
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * Both error kinds go to processError and leave the dialog open. Only EntrySaved dismisses it,
     * and any other event is ignored.
     */
    private fun handleEvent(event: FoodDiaryEvent) {
        when (event) {
            is FoodDiaryEvent.SavingError -> {
                hideKeyboard()
                processError(event.e)
            }
            is FoodDiaryEvent.EntrySaved -> {
                hideKeyboard()
                dismissAllowingStateLoss()
            }
            is FoodDiaryEvent.Error -> processError(event.e)
            else -> {}
        }
    }

    /**
     * Builds the stored time string by running the hour and the minute through appendZeroToHM and
     * joining them with a colon.
     */
    internal fun toHoursAndMinutesAsString(h: Int, m: Int) =
        "${h.toString().appendZeroToHM()}:${m.toString().appendZeroToHM()}"

    /**
     * Copies the three text inputs into the model at save time, then asks the view model to store
     * the entry for this dialog's day.
     */
    private fun collectAndSave() {
        startLoading()
        hideKeyboard()
        fullModel = fullModel.copy(
            food = binding.itemFoodIngredients.getUserInput(),
            symptoms = binding.itemFoodSymptoms.getUserInput(),
            comment = binding.itemComment.getUserInput()
        )
        viewModel.updateDiaryForDay(day, fullModel)
    }

    /**
     * A null allergen clears the text.
     */
    internal fun updateAllergen() {
        binding.itemFoodAllergens.setText(fullModel.allergen ?: "")
    }

    /**
     * A null time leaves the current text in place, unlike updateAllergen.
     */
    internal fun updateSymptomsTime() {
        fullModel.symptomTime?.let { binding.itemSymptomsTime.setText(it) }
    }

    internal fun updateTime() {
        fullModel.time?.let { binding.itemTime.setText(it) }
    }

    /**
     * Opens a 24-hour picker. It is preset to the initial hour and minute only when a pair is
     * given, otherwise the picker shows its own default.
     */
    private fun openTimeDialog(initial: Pair<Int, Int>?, callback: ((Int, Int) -> Unit)) {
        MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H).also { builder ->
                initial?.let { (hour, minute) ->
                    builder.setHour(hour)
                    builder.setMinute(minute)
                }
            }.build().also { dialog ->
                dialog.addOnPositiveButtonClickListener {
                    // Passes the chosen time to the caller before closing the picker.
                    callback(dialog.hour, dialog.minute)
                    dialog.dismissAllowingStateLoss()
                }
                dialog.show(childFragmentManager, "time")
            }
    }
}
