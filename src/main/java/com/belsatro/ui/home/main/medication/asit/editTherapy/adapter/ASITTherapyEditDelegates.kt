package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentManager
import com.belsatro.data.entity.asit.NotificationPeriod
import com.belsatro.databinding.ItemAsitEditTherapyInputBinding
import com.belsatro.databinding.ItemAsitEditTherapyNotificationsBinding
import com.belsatro.databinding.ItemAsitEditTherapyTitleBinding
import com.belsatro.domain.model.asit.ContainerModel
import com.belsatro.domain.model.asit.DosageModel
import com.google.android.material.timepicker.MaterialTimePicker
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun editTherapyTitleItem() =
    adapterDelegateViewBinding<ASITTherapyEditItem.TitleItem, ASITTherapyEditItem, ItemAsitEditTherapyTitleBinding>(
        { layoutInflater, root -> ItemAsitEditTherapyTitleBinding.inflate(layoutInflater, root, false) },
    ) {
        bind {
            binding.tvTitle.setText(item.titleResId)
        }
    }

fun editTherapyTextInputItem() =
    adapterDelegateViewBinding<ASITTherapyEditItem.TextInputItem, ASITTherapyEditItem, ItemAsitEditTherapyInputBinding>(
        { layoutInflater, root -> ItemAsitEditTherapyInputBinding.inflate(layoutInflater, root, false) },
    ) {
        // A tap anywhere on the row moves focus into the field.
        binding.container.setOnClickListener {
            binding.editText.requestFocus()
        }

        // Registered once per view holder, not per bind; the lambda reads `item` when the text
        // changes, so it always reports to the item currently bound.
        binding.editText.addTextChangedListener(
            onTextChanged = { text, _, _, _ ->
                // Skip the echo caused by setting the bound text
                if (item.text != text.toString()) {
                    item.onValueChange(text.toString())
                }
            },
        )

        bind {
            // This fires the text watcher above; the equality check there stops it from reporting
            // the bound value back as a user edit.
            binding.editText.setText(item.text)
            binding.tvLabel.setText(item.labelResId)
            // This row hides the end drawable container.
            binding.clEndDrawable.isVisible = false
        }
    }

fun editTherapyTimeInputItem(onTimeChanged: (String) -> Unit, fragmentManager: FragmentManager) =
    adapterDelegateViewBinding<ASITTherapyEditItem.TimeInputItem, ASITTherapyEditItem, ItemAsitEditTherapyInputBinding>(
        { layoutInflater, root -> ItemAsitEditTherapyInputBinding.inflate(layoutInflater, root, false) },
    ) {
        bind {
            binding.tvLabel.setText(item.labelResId)
            binding.editText.setText(item.time)
            binding.container.setOnClickListener {
                // A new picker is built on every tap and reports only through onTimeChanged; the
                // row's text changes only when a rebind supplies the new item.time.
                val picker = MaterialTimePicker.Builder().build()
                picker.addOnPositiveButtonClickListener {
                    // Zero-padded 24-hour text, e.g. hour 9 and minute 5 give "09:05".
                    onTimeChanged("%02d:%02d".format(picker.hour, picker.minute))
                }
                picker.show(fragmentManager, null)
            }
        }
    }

fun editTherapyContainerSelectionItem(
    onContainerChanged: (ContainerModel) -> Unit,
    fragmentManager: FragmentManager,
) = adapterDelegateViewBinding<ASITTherapyEditItem.ContainerSelectionItem, ASITTherapyEditItem, ItemAsitEditTherapyInputBinding>(
    { layoutInflater, root -> ItemAsitEditTherapyInputBinding.inflate(layoutInflater, root, false) },
) {
    bind {
        binding.tvLabel.setText(item.labelResId)
        binding.container.setOnClickListener {
            // The sheet gets the container list of the item bound at tap time.
            ContainerSelectionBottomSheet.newInstance(item.containers) { selectedContainer ->
                // Only report a container that differs from the current one
                if (selectedContainer.id != item.selectedContainerId) {
                    onContainerChanged(selectedContainer)
                }
            }.show(fragmentManager, null)
        }
    }
}

fun editTherapyDosageSelectionItem(
    onDosageChanged: (DosageModel) -> Unit,
    fragmentManager: FragmentManager,
) = adapterDelegateViewBinding<ASITTherapyEditItem.DosageSelectionItem, ASITTherapyEditItem, ItemAsitEditTherapyInputBinding>(
    { layoutInflater, root -> ItemAsitEditTherapyInputBinding.inflate(layoutInflater, root, false) },
) {
    bind {
        binding.tvLabel.setText(item.labelResId)
        binding.container.setOnClickListener {
            DosageSelectionBottomSheet.newInstance(item.dosages) { selectedDosage ->
                onDosageChanged(selectedDosage)
            }.show(fragmentManager, null)
        }
    }
}

fun editTherapyPeriodSelectionItem(
    onPeriodChanged: (NotificationPeriod) -> Unit,
    fragmentManager: FragmentManager,
) = adapterDelegateViewBinding<ASITTherapyEditItem.PeriodItem, ASITTherapyEditItem, ItemAsitEditTherapyInputBinding>(
    { layoutInflater, root -> ItemAsitEditTherapyInputBinding.inflate(layoutInflater, root, false) },
) {
    bind {
        binding.tvLabel.setText(item.labelResId)
        binding.container.setOnClickListener {
            PeriodSelectionBottomSheet.newInstance(item.period) { selectedPeriod ->
                onPeriodChanged(selectedPeriod)
            }.show(fragmentManager, null)
        }
    }
}

fun editTherapyNotificationsItem(onNotificationsEnabled: (Boolean) -> Unit) =
    adapterDelegateViewBinding<ASITTherapyEditItem.NotificationsItem, ASITTherapyEditItem, ItemAsitEditTherapyNotificationsBinding>(
        { layoutInflater, root -> ItemAsitEditTherapyNotificationsBinding.inflate(layoutInflater, root, false) },
    ) {
        // Set once per holder; it reports the inverse of the bound state, and the switch moves
        // only when a rebind brings an item with the new enabled value.
        binding.container.setOnClickListener {
            onNotificationsEnabled(!item.enabled)
        }
        bind {
            binding.switchNotifications.isChecked = item.enabled
        }
    }
