/*
 * Inflates the checkbox row binding from an inflater and a parent view.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.ItemAnamnesisCheckboxBinding

internal object CheckboxBindingCreator : (LayoutInflater, ViewGroup) -> ItemAnamnesisCheckboxBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemAnamnesisCheckboxBinding {
        // Passing false leaves attaching to the RecyclerView, while root still supplies the layout
        // params.
        return ItemAnamnesisCheckboxBinding.inflate(layoutInflater, root, false)
    }
}
