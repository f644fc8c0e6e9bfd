/*
 * Shows cross-allergen plants, each as an image and a name, in a row built in code.
 * dataPresentation picks a horizontal or vertical LinearLayout for every row. onCreateViewHolder
 * creates the row and keeps its two child views in the holder, and onBindViewHolder fills them.
 * Plants are matched by full equality, so a changed plant counts as a removal plus an insertion,
 * not an update.
 */
package com.belsatro.ui.home.main.cross_allergen.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.R
import com.belsatro.domain.model.cross_allergen.CrossAllergenModel.CrossAllergenPlantGroup.CrossAllergenAgent.CrossAllergenAgentPlant
import com.belsatro.utils.extensions.getPx
import com.bumptech.glide.Glide

/**
 * Cross-allergen plants with picture and name. No row layout exists for them, so the row is built
 * here; [dataPresentation] sets its orientation.
 */
class CrossAllergensAdapter(
    private val dataPresentation: DataPresentation
) : ListAdapter<CrossAllergenAgentPlant, CrossAllergensAdapter.ViewHolder>(CrossAllergensDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val row = LinearLayout(context).apply {
            // Any value other than HORIZONTAL gives a vertical row.
            orientation = if (dataPresentation == DataPresentation.HORIZONTAL) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
            // Padding values pass through getPx, like the image size below.
            setPadding(16.getPx(), 8.getPx(), 16.getPx(), 8.getPx())
            // RecyclerView layout params let the row fill the list's width and wrap its height.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val ivImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        // A fixed 48 by 48 square, cropped to fill it.
        row.addView(ivImage, LinearLayout.LayoutParams(48.getPx(), 48.getPx()))
        val tvName = TextView(context).apply { setPadding(8.getPx(), 0, 8.getPx(), 0) }
        row.addView(tvName)
        return ViewHolder(row, ivImage, tvName)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.tvName.text = item.name
        // Glide tied to the item view, loading into a recycled ImageView, replaces that view's
        // previous request; the placeholder shows until the image arrives.
        Glide.with(holder.itemView).load(item.image).placeholder(R.drawable.ic_photo_placeholder).into(holder.ivImage)
    }

    /**
     * Holds the two child views so binding skips any lookup.
     */
    class ViewHolder(row: LinearLayout, val ivImage: ImageView, val tvName: TextView) : RecyclerView.ViewHolder(row)
}

class CrossAllergensDiffUtilCallback : DiffUtil.ItemCallback<CrossAllergenAgentPlant>() {
    /**
     * Whole-item equality here leaves areContentsTheSame true for every matched pair.
     */
    override fun areItemsTheSame(oldItem: CrossAllergenAgentPlant, newItem: CrossAllergenAgentPlant) = oldItem == newItem
    override fun areContentsTheSame(oldItem: CrossAllergenAgentPlant, newItem: CrossAllergenAgentPlant) =
        oldItem == newItem
}
