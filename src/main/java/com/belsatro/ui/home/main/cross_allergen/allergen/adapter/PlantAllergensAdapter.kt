/*
 * Lists plant groups and plants together, with a view type for each kind. Groups inflate the bold
 * selector row and plants the plain one, and both rows expose tvName. Binding sets the name and
 * gives only plant rows a click listener, which reports the tapped plant.
 */
package com.belsatro.ui.home.main.cross_allergen.allergen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.R
import com.belsatro.domain.model.cross_allergen.CrossAllergenModel

/**
 * Groups are shown in bold as headers; only plants respond to a tap.
 */
class PlantAllergensAdapter(
    private val onPlantClick: (CrossAllergenModel.CrossAllergenPlant) -> Unit
) : ListAdapter<CrossAllergenModel, PlantAllergensAdapter.ViewHolder>(PlantAllergensDiffUtilCallback()) {

    /**
     * An item that is neither a group nor a plant is not possible, as this exhaustive when shows.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is CrossAllergenModel.CrossAllergenPlantGroup -> TYPE_GROUP
        is CrossAllergenModel.CrossAllergenPlant -> TYPE_PLANT
    }

    /**
     * The viewType from getItemViewType picks the layout; anything other than TYPE_GROUP gets the
     * plain row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            if (viewType == TYPE_GROUP) R.layout.item_selector_bold else R.layout.item_selector, parent, false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvName.text = item.name
        // The plant is captured at bind time, so a tap reports the plant shown in this row.
        if (item is CrossAllergenModel.CrossAllergenPlant) holder.itemView.setOnClickListener { onPlantClick(item) }
        else holder.itemView.setOnClickListener(null)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both row layouts need a tvName, or this lookup returns null for the non-null property.
         */
        val tvName: TextView = view.findViewById(R.id.tvName)
    }

    companion object {
        /**
         * Any two distinct values work; they only separate the two row layouts.
         */
        private const val TYPE_PLANT = 0
        private const val TYPE_GROUP = 1
    }
}

class PlantAllergensDiffUtilCallback : DiffUtil.ItemCallback<CrossAllergenModel>() {
    /**
     * Whole-item equality, so a changed item is replaced rather than updated.
     */
    override fun areItemsTheSame(oldItem: CrossAllergenModel, newItem: CrossAllergenModel) = oldItem == newItem
    override fun areContentsTheSame(oldItem: CrossAllergenModel, newItem: CrossAllergenModel) = oldItem == newItem
}
