/*
 * Bind callback for a period row, run each time the adapter binds a PeriodItem. Payloads are
 * ignored, so every bind redraws the whole row. It fills the shared input view with a hint and the
 * selected period's title, makes the field non-editable, and may wire a PeriodDialogOpener as the
 * row's click action.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import androidx.fragment.app.FragmentManager

import com.belsatro.R
import com.belsatro.data.entity.asit.NotificationPeriod
import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.updateText
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class PeriodItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.PeriodItem, ItemAsitEditTherapyInputBinding>,
    private val fragmentManager: FragmentManager,
    private val onPeriodChanged: (period: NotificationPeriod) -> Unit,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        with(holder.binding.inputText) {
            hint = holder.getString(R.string.asit_edit_therapy_item_period)

            inputField.updateText(holder.item.selectedPeriod.title)
            setIsEditable(false)
            // The picker dialog is only offered when there is more than one period to choose from
            if (NotificationPeriod.values.size > 1) {
                showArrow = true
                // A new opener is built on every bind and captures the holder, not the item, so it
                // acts on whatever item is bound at click time.
                setSingleClickListener(PeriodDialogOpener(fragmentManager, holder, onPeriodChanged))
            } else {
                showArrow = false
            }
        }
    }
}
