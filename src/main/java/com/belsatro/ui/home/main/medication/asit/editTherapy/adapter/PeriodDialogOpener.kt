/*
 * Click handler for the period row that builds a fresh PeriodsDialog on every click. The dialog is
 * wired to a PeriodSelectedListener, so a picked period reaches onPeriodChanged only after it is
 * compared with the holder's current item.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import android.view.View

import androidx.fragment.app.FragmentManager

import com.belsatro.data.entity.asit.NotificationPeriod
import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.belsatro.ui.home.main.medication.asit.editTherapy.dialog.PeriodsDialog
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class PeriodDialogOpener(
    private val fragmentManager: FragmentManager,
    private val holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.PeriodItem, ItemAsitEditTherapyInputBinding>,
    private val onPeriodChanged: (period: NotificationPeriod) -> Unit,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The listener keeps the holder rather than its item, so the comparison uses whichever
        // item is bound when the period is picked.
        PeriodsDialog(PeriodSelectedListener(holder, onPeriodChanged)).show(fragmentManager, "PeriodsDialog")
    }
}
