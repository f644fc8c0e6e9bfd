/*
 * Binds a notifications row by setting the switch's checked state from the item's enabled flag
 * each time the holder is bound.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import com.belsatro.databinding.ItemAsitEditTherapyNotificationsBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class NotificationsItemBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<ASITTherapyEditItem.NotificationsItem, ItemAsitEditTherapyNotificationsBinding>
) : (List<Any>) -> Unit {

    override fun invoke(value: List<Any>) {
        holder.binding.run {
            switchNotifications.isChecked = holder.item.enabled
        }
    }

}
