/*
 * Inflates the number row layout with attachToRoot false, leaving the parent to supply layout
 * params only while the list adds the view.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.ItemAnamnesisNumberBinding

internal object NumberInflater: (LayoutInflater, ViewGroup) -> ItemAnamnesisNumberBinding{
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemAnamnesisNumberBinding {
        return ItemAnamnesisNumberBinding.inflate(layoutInflater, root, false)
    }
}
