/*
 * Inflates the blue text row binding used for email items from an inflater and a parent view.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.ItemAnamnesisTextBlueBinding

internal object EmailBindingCreator : (LayoutInflater, ViewGroup) -> ItemAnamnesisTextBlueBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemAnamnesisTextBlueBinding {
        // False leaves attaching to the RecyclerView.
        return ItemAnamnesisTextBlueBinding.inflate(layoutInflater, root, false)
    }
}
