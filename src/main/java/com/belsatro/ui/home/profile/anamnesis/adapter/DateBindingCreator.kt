/*
 * Inflates the date row binding from an inflater and a parent view.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.ItemAnamnesisDateBinding

internal object DateBindingCreator : (LayoutInflater, ViewGroup) -> ItemAnamnesisDateBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemAnamnesisDateBinding {
        // False defers attaching to the RecyclerView, and root only supplies the layout params.
        return ItemAnamnesisDateBinding.inflate(layoutInflater, root, false)
    }
}
