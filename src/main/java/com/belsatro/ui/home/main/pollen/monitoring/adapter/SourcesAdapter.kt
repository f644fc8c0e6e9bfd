/*
 * Shows each pollen source as a row with its name and a text for its pollen level. The adapter
 * compares each newly submitted list with SourcesDiffUtilCallback. Each bind maps the level value
 * to a string resource.
 */
package com.belsatro.ui.home.main.pollen.monitoring.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.R
import com.belsatro.domain.model.allergen.pollen.PollenLevelModel
import com.belsatro.domain.model.allergen.pollen.SourceModel

class SourcesAdapter : ListAdapter<SourceModel, SourcesAdapter.ViewHolder>(SourcesDiffUtilCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_pollen_source, parent, false)
    )

    override fun onBindViewHolder(holder: SourcesAdapter.ViewHolder, position: Int) {
        val item = currentList[position]

        holder.tvName.text = item.name

        // Each of the five levels listed maps to its own string. For example, MEDIUM shows
        // pollen_monitoring_level_middle and HIGH shows pollen_monitoring_level_hard.
        when (item.level) {
            PollenLevelModel.NONE -> holder.tvLevel.setText(R.string.pollen_monitoring_level_no)
            PollenLevelModel.LOW -> holder.tvLevel.setText(R.string.pollen_monitoring_level_low)
            PollenLevelModel.MEDIUM -> holder.tvLevel.setText(R.string.pollen_monitoring_level_middle)
            PollenLevelModel.HIGH -> holder.tvLevel.setText(R.string.pollen_monitoring_level_hard)
            PollenLevelModel.VERY_HIGH -> holder.tvLevel.setText(R.string.pollen_monitoring_level_very_hard)
        }
    }

    /**
     * The two text views are looked up once for each inflated row, so later binds reuse them.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvSourceName)
        val tvLevel: TextView = view.findViewById(R.id.tvSourceLevel)
    }
}
