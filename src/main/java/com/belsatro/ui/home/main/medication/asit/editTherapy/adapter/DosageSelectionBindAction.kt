/*
 * Fills a dosage-selection row each time it is bound, in the same steps as the container row. It
 * finds the dosage whose id equals the item's selected id and shows its title in a read-only field
 * with an arrow. It also sets a click listener that opens the dosage picker through
 * DosageSelectionClickHandler.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import android.widget.EditText
import androidx.fragment.app.FragmentManager
import com.belsatro.R
import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.belsatro.domain.model.asit.DosageModel
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.updateText
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class DosageSelectionBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.DosageSelectionItem, ItemAsitEditTherapyInputBinding>,
    private val fragmentManager: FragmentManager,
    private val onDosageChanged: ((DosageModel) -> Unit)
) : (List<Any>) -> Unit {

    override fun invoke(value: List<Any>) {
        with(holder.binding.inputText) {
            setHint(holder.getString(R.string.asit_common_dose))

            // If no dosage matches the selected id, or the list is empty, the lookup gives null
            // and updateText receives null.
            val selectedDosage = holder.item.dosages.firstOrNull {
                it.id == holder.item.selectedDosageId
            }

            val inputField = inputField as EditText
            inputField.updateText(selectedDosage?.title)

            setIsEditable(false)
            setShowArrow(true)

            setSingleClickListener(DosageSelectionClickHandler(holder, fragmentManager, onDosageChanged))
        }
    }

}
