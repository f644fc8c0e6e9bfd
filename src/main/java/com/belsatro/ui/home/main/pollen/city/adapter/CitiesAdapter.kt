/*
 * Lists cities, one selector row showing each city's name, and reports a tapped city through
 * onClick. ListAdapter diffs each submitted list with CitiesDiffUtilCallback, which compares whole
 * objects for both identity and content.
 */
package com.belsatro.ui.home.main.pollen.city.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.databinding.ItemSelectorBinding
import com.belsatro.domain.model.city.CityModel

/**
 * Lists found cities by name; a tap on a row reports its city.
 */
class CitiesAdapter(
    private val onClick: (CityModel) -> Unit
) : ListAdapter<CityModel, CitiesAdapter.ViewHolder>(CitiesDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvName.text = item.name
        // The listener captures the item bound here, and binding runs again whenever a holder is
        // reused at another position, so a recycled row never reports its previous city.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class ViewHolder(val binding: ItemSelectorBinding) : RecyclerView.ViewHolder(binding.root)
}

class CitiesDiffUtilCallback : DiffUtil.ItemCallback<CityModel>() {
    override fun areItemsTheSame(oldItem: CityModel, newItem: CityModel) = oldItem == newItem
    override fun areContentsTheSame(oldItem: CityModel, newItem: CityModel) = oldItem == newItem
}
