package com.belsatro.ui.home.main.medication.pills.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.belsatro.R
import com.belsatro.domain.model.pills.Feature
import com.belsatro.domain.model.pills.PillsNotification
import com.belsatro.ui.home.main.medication.pills.PillsTimePresentation
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

fun createPillsNotificationAdapter(onClick: (PillsNotification) -> Unit) =
    listAdapterOf(R.layout.item_pills_notification, ::PillsNotificationViewHolder, { it.id }, onClick)

/**
 * The check mark goes on the row whose feature equals [selectedFeature].
 */
fun createTakingPillsFeatures(selectedFeature: Feature, onClick: (Feature) -> Unit) =
    listAdapterOf(
        R.layout.item_filter_sub,
        { TakingPillsFeatureViewHolder(it).apply { this.selectedFeature = selectedFeature } },
        { it },
        onClick
    )

/**
 * Pages of the scheme pager: each Int item is one empty page.
 */
fun createTakingPillsSchemeAdapter() = listAdapterOf(R.layout.item_empty, ::EmptyViewHolder, { it })

/**
 * A tap on a time row reports that time to [onClick].
 */
fun createTakingPillsTimeAdapter(onClick: (PillsTimePresentation) -> Unit) =
    listAdapterOf(R.layout.item_time, ::TakingPillsTimeViewHolder, { it }, onClick)

/**
 * Rows are inflated from [layout] into the holder [createHolder] builds. Items with equal [idOf]
 * are the same row, and a row is redrawn when its item is no longer equal.
 */
private fun <T : Any> listAdapterOf(
    @LayoutRes layout: Int,
    createHolder: (View) -> RecyclerViewHolder<T>,
    idOf: (T) -> Any?,
    onClick: ((T) -> Unit)? = null,
): ListAdapter<T, RecyclerViewHolder<T>> =
    object : ListAdapter<T, RecyclerViewHolder<T>>(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = idOf(oldItem) == idOf(newItem)
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            createHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

        override fun onBindViewHolder(holder: RecyclerViewHolder<T>, position: Int) {
            val item = getItem(position)
            holder.bind(position, item)
            onClick?.let { click -> holder.itemView.setOnClickListener { click(item) } }
        }
    }
