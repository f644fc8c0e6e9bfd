/*
 * Shows a list of photo references as rounded thumbnails and reports which one was tapped.
 * updateItems replaces the whole backing list and redraws all rows, and onBindViewHolder loads
 * each string through Glide and passes that same string to the click callback.
 */
package com.belsatro.ui.home.main.symptoms.photos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class PhotosAdapter(
    private val itemClickListener: (String) -> Unit
) : RecyclerView.Adapter<PhotosAdapter.ViewHolder>() {

    private val mutableData = mutableListOf<String>()
    /**
     * This is a read-only view of mutableData, not a copy, so it reflects every later updateItems
     * call.
     */
    val data: List<String> get() = mutableData

    fun updateItems(items: List<String>) {
        mutableData.clear()
        mutableData += items
        // This is a full refresh with no per-item diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_symptoms_entry_with_photo, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        Glide.with(holder.itemView.context)
            .load(item)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(RequestOptions().transform(RoundedCorners(15)))
            .placeholder(R.drawable.ic_photo_placeholder)
            .into(holder.ivPhoto)
        // The listener is set again on every bind, so a recycled row reports its current item and
        // not the one it showed before.
        holder.itemView.setOnClickListener {
            itemClickListener(item)
        }
    }

    override fun getItemCount(): Int = data.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivPhoto: ImageView = view.findViewById(R.id.ivPhoto)
    }
}
