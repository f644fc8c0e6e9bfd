/*
 * Inflates the notifications-row binding without attaching it to the parent, because the
 * RecyclerView adds item views to the parent itself.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.ItemAsitEditTherapyNotificationsBinding

internal object NotificationsItemBindingFactory : (LayoutInflater, ViewGroup) -> ItemAsitEditTherapyNotificationsBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup): ItemAsitEditTherapyNotificationsBinding {
        return ItemAsitEditTherapyNotificationsBinding.inflate(inflater, root, false)
    }

}
