/*
 * Fills a container-selection row of the therapy-edit list each time it is bound. It looks up the
 * container whose id equals the item's selected id and shows its title in a read-only field with
 * an arrow. It also sets a click listener that opens the container picker through
 * ContainerSelectionClickHandler.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import android.widget.EditText
import androidx.fragment.app.FragmentManager
import com.belsatro.R
import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.belsatro.domain.model.asit.ContainerModel
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.updateText
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class ContainerSelectionBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.ContainerSelectionItem, ItemAsitEditTherapyInputBinding>,
    private val fragmentManager: FragmentManager,
    private val onContainerChanged: ((ContainerModel) -> Unit)
) : (List<Any>) -> Unit {

    override fun invoke(value: List<Any>) {
        with(holder.binding.inputText) {
            setHint(holder.getString(R.string.asit_common_container))

            // An empty list, or a selected id that matches no container, gives null, and null is
            // then passed to updateText.
            val selectedContainer = holder.item.containers.firstOrNull {
                it.id == holder.item.selectedContainerId
            }

            val inputField = inputField as EditText
            inputField.updateText(selectedContainer?.title)

            setIsEditable(false)
            setShowArrow(true)

            setSingleClickListener(ContainerSelectionClickHandler(holder, fragmentManager, onContainerChanged))
        }
    }

}
