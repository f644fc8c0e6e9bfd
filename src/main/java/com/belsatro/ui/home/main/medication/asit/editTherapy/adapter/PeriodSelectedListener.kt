/*
 * Receives the period picked in the dialog and forwards it to onPeriodChanged only when it differs
 * from the period of the item currently bound to the holder.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import com.belsatro.data.entity.asit.NotificationPeriod
import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class PeriodSelectedListener(
    private val holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.PeriodItem, ItemAsitEditTherapyInputBinding>,
    private val onPeriodChanged: (period: NotificationPeriod) -> Unit,
) : (NotificationPeriod) -> Unit {
    override fun invoke(selectedPeriod: NotificationPeriod) {
        // Picking the period that is already selected emits no change.
        if (selectedPeriod != holder.item.selectedPeriod) {
            onPeriodChanged(selectedPeriod)
        }
    }
}
