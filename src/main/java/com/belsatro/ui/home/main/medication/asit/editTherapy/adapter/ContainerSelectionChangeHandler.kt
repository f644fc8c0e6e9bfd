package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.belsatro.domain.model.asit.ContainerModel
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ContainerSelectionChangeHandler(
    private val holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.ContainerSelectionItem, ItemAsitEditTherapyInputBinding>,
    private val onContainerChanged: ((ContainerModel) -> Unit)
) : (ContainerModel) -> Unit {

    /**
     * Compares with the item's id at pick time: re-picking the current container reports nothing;
     * any container is reported when none matches.
     */
    override fun invoke(container: ContainerModel) {
        // Only report a change when a different container was picked
        val currentContainerId = holder.item.selectedContainerId
        if (container.id != currentContainerId) onContainerChanged.invoke(container)
    }

}
