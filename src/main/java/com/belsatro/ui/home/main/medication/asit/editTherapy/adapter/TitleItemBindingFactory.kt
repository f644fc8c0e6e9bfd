/*
 * Inflates the title row's view binding for the adapter delegate.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belsatro.databinding.ItemAsitEditTherapyTitleBinding

internal object TitleItemBindingFactory : (
    LayoutInflater,
    ViewGroup
) -> ItemAsitEditTherapyTitleBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ): ItemAsitEditTherapyTitleBinding {
        // Passing root lets the row's layout params resolve against the parent, and false leaves
        // attaching the view to the list.
        return ItemAsitEditTherapyTitleBinding.inflate(layoutInflater, root, false)
    }
}
