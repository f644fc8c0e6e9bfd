/*
 * Opens the container picker when the row is tapped and hands the chosen container to a
 * ContainerSelectionChangeHandler built with the same holder and callback.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import android.view.View
import androidx.fragment.app.FragmentManager
import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.belsatro.domain.model.asit.ContainerModel
import com.belsatro.ui.home.main.medication.asit.editTherapy.dialog.ContainersDialog
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ContainerSelectionClickHandler(
    private val holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.ContainerSelectionItem, ItemAsitEditTherapyInputBinding>,
    private val fragmentManager: FragmentManager,
    private val onContainerChanged: ((ContainerModel) -> Unit)
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Containers are read from holder.item at click time, so a recycled holder shows the list
        // of the item it holds now, and each click creates a new dialog.
        ContainersDialog(
            holder.item.containers,
            ContainerSelectionChangeHandler(holder, onContainerChanged)
        ).show(fragmentManager, DIALOG_TAG)
    }

    private companion object {
        const val DIALOG_TAG = "ContainersDialog"
    }
}
