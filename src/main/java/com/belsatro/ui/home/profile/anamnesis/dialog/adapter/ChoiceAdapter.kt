/*
 * Shows a list of ChoiceItem rows, each with a text and a radio button that reflects its
 * isSelected flag. A row click flips that flag on the item object itself, asks the adapter to
 * rebind that row, and then hands the same item to the caller's listener. The adapter keeps no
 * selection state of its own.
 */
package com.belsatro.ui.home.profile.anamnesis.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belsatro.R
import com.google.android.material.radiobutton.MaterialRadioButton

class ChoiceAdapter(
    private val itemClickListener: (ChoiceItem) -> Unit
) : ListAdapter<ChoiceItem, ChoiceAdapter.ViewHolder>(ChoiceItemDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_anamnesis_choice_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        holder.tvItem.text = item.text
        holder.rbSelection.isChecked = item.isSelected

        holder.itemView.setOnClickListener {
            // Toggles the flag in place, so the object held in currentList carries the new state
            // and the next bind reads it.
            item.isSelected = !item.isSelected
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition)
            itemClickListener.invoke(item)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvItem: TextView = view.findViewById(R.id.tvItem)
        val rbSelection: MaterialRadioButton = view.findViewById(R.id.rbSelection)
    }
}
