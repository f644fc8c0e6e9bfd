/*
 * Inflates the multiple-choice row layout with attachToRoot false, so the parent only supplies
 * layout params and the list attaches the view itself.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belsatro.databinding.ItemAnamnesisChoiceListBinding

internal object MultipleChoiceInflater: (LayoutInflater, ViewGroup) -> ItemAnamnesisChoiceListBinding{
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemAnamnesisChoiceListBinding {
        return ItemAnamnesisChoiceListBinding.inflate(layoutInflater, root, false)
    }
}
