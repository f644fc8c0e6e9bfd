/*
 * Builds the adapter delegates for the therapy edit list, with one factory function per
 * ASITTherapyEditItem subtype, so a delegates adapter can pick the delegate that matches each
 * item's class. Each delegate inflates a view binding and installs a bind action that runs every
 * time an item is bound to a recycled holder. The text, time, container, dosage and period rows
 * share the input binding layout, while the title and notifications rows use their own layouts.
 * Callbacks passed to the factories go to bind actions or click listeners, which report user
 * changes back to the caller.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import androidx.fragment.app.FragmentManager
import com.belsatro.data.entity.asit.NotificationPeriod
import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.belsatro.databinding.ItemAsitEditTherapyNotificationsBinding
import com.belsatro.databinding.ItemAsitEditTherapyTitleBinding
import com.belsatro.domain.model.asit.ContainerModel
import com.belsatro.domain.model.asit.DosageModel
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun editTherapyTitleItem() =
    adapterDelegateViewBinding<ASITTherapyEditItem.TitleItem, ASITTherapyEditItem, ItemAsitEditTherapyTitleBinding>(
        TitleItemBindingFactory, layoutInflater = TitleItemInflater, block = TitleItemDelegateConfig
    )

fun editTherapyTextInputItem() =
    adapterDelegateViewBinding<ASITTherapyEditItem.TextInputItem, ASITTherapyEditItem, ItemAsitEditTherapyInputBinding>(
        TextInputBindingInflater, layoutInflater = TextInputLayoutInflater, block = TextInputBindingSetup
    )

fun editTherapyTimeInputItem(onTimeChanged: (String) -> Unit, fragmentManager: FragmentManager) =
    adapterDelegateViewBinding<ASITTherapyEditItem.TimeInputItem, ASITTherapyEditItem, ItemAsitEditTherapyInputBinding>(
        TimeInputBindingInflater, layoutInflater = TimeInputLayoutInflater
    ) {
        // The binder gets this delegate scope together with the fragment manager and callback, and
        // the scope's item and binding change on each bind.
        bind(EditTherapyTimeInputItemBinder(this, fragmentManager, onTimeChanged))
    }

fun editTherapyContainerSelectionItem(
    onContainerChanged: (ContainerModel) -> Unit,
    fragmentManager: FragmentManager,
) = adapterDelegateViewBinding<ASITTherapyEditItem.ContainerSelectionItem, ASITTherapyEditItem, ItemAsitEditTherapyInputBinding>(
    { layoutInflater, root -> ItemAsitEditTherapyInputBinding.inflate(layoutInflater, root, false) },
) {
    bind(ContainerSelectionBindAction(this, fragmentManager, onContainerChanged))
}

fun editTherapyDosageSelectionItem(
    onDosageChanged: (DosageModel) -> Unit,
    fragmentManager: FragmentManager,
) = adapterDelegateViewBinding<ASITTherapyEditItem.DosageSelectionItem, ASITTherapyEditItem, ItemAsitEditTherapyInputBinding>(
    DosageSelectionBindingFactory, layoutInflater = DosageSelectionInflater
) {
    bind(DosageSelectionBindAction(this, fragmentManager, onDosageChanged))
}

fun editTherapyPeriodSelectionItem(
    onPeriodChanged: (NotificationPeriod) -> Unit,
    fragmentManager: FragmentManager,
) = adapterDelegateViewBinding<ASITTherapyEditItem.PeriodItem, ASITTherapyEditItem, ItemAsitEditTherapyInputBinding>(
    PeriodItemBindingInflater, layoutInflater = PeriodSelectionItemInflater
) {
    bind(PeriodItemBinder(this, fragmentManager, onPeriodChanged))
}

fun editTherapyNotificationsItem(onNotificationsEnabled: (Boolean) -> Unit) =
    adapterDelegateViewBinding<ASITTherapyEditItem.NotificationsItem, ASITTherapyEditItem, ItemAsitEditTherapyNotificationsBinding>(
        { layoutInflater, root -> ItemAsitEditTherapyNotificationsBinding.inflate(layoutInflater, root, false) },
    ) {
        // This listener is set once per view holder but reads item when the click happens, so it
        // uses the item currently bound: if enabled is true, a click reports false.
        binding.container.setOnClickListener {
            onNotificationsEnabled(!item.enabled)
        }
        // The switch only mirrors item.enabled here, and the click handler does not change it, so
        // it shows the new state once an updated item is bound.
        bind {
            binding.switchNotifications.isChecked = item.enabled
        }
    }
