/*
 * Inflates the phone row layout with attachToRoot false, leaving the parent to supply layout
 * params only while the list adds the view.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.ItemAnamnesisTextBlueBinding

internal object PhoneInflater: (LayoutInflater, ViewGroup) -> ItemAnamnesisTextBlueBinding{
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemAnamnesisTextBlueBinding {
        return ItemAnamnesisTextBlueBinding.inflate(layoutInflater, root, false)
    }
}
