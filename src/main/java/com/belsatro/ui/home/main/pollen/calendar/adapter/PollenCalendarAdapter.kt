/*
 * Shows one row per allergen in the pollen calendar. Each row holds the plant name and seven month
 * icons, March through September, and an icon is visible only when that month number is in the
 * allergen's months. ListAdapter compares submitted lists with PollenCalendarDiffUtilCallback to
 * decide which rows to rebind. onCreateViewHolder inflates a row, and onBindViewHolder sets the
 * title and each icon's visibility from the item.
 */
package com.belsatro.ui.home.main.pollen.calendar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.belsatro.R
import com.belsatro.domain.model.pollen.calendar.PollenCalendarForAllergenModel

class PollenCalendarAdapter: ListAdapter<PollenCalendarForAllergenModel,PollenCalendarAdapter.ViewHolder>(PollenCalendarDiffUtilCallback()) {

    /**
     * Finds the title and the seven month icons once for each inflated row, so binding does not
     * search the view tree again.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val ivMarch = view.findViewById<ImageView>(R.id.ivMarch)
        val ivApril = view.findViewById<ImageView>(R.id.ivApril)
        val ivMay = view.findViewById<ImageView>(R.id.ivMay)
        val ivJune = view.findViewById<ImageView>(R.id.ivJune)
        val ivJuly = view.findViewById<ImageView>(R.id.ivJuly)
        val ivAugust = view.findViewById<ImageView>(R.id.ivAugust)
        val ivSeptember = view.findViewById<ImageView>(R.id.ivSeptember)
    }

    /**
     * Inflates with attachToRoot set to false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollenCalendarAdapter.ViewHolder {
        return PollenCalendarAdapter.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pollen_calendar_row, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PollenCalendarAdapter.ViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.tvTitle.text = item.plantName
            // A null months list is treated as empty, which hides all seven icons.
            item.months.orEmpty().let { months ->
                // A month icon is shown when that month is anywhere in the plant's list
                val numbers = months.map { it.number }
                // Every icon is set on every bind, because a recycled holder keeps the visibility
                // from its previous item. INVISIBLE keeps the icon's space, so month columns stay
                // aligned. For example, numbers [3, 5] show March and May only, and numbers
                // outside 3..9 show nothing.
                holder.ivMarch.visibility = if(3.toByte() in numbers) View.VISIBLE else View.INVISIBLE
                holder.ivApril.visibility = if(4.toByte() in numbers) View.VISIBLE else View.INVISIBLE
                holder.ivMay.visibility = if(5.toByte() in numbers) View.VISIBLE else View.INVISIBLE
                holder.ivJune.visibility = if(6.toByte() in numbers) View.VISIBLE else View.INVISIBLE
                holder.ivJuly.visibility = if(7.toByte() in numbers) View.VISIBLE else View.INVISIBLE
                holder.ivAugust.visibility = if(8.toByte() in numbers) View.VISIBLE else View.INVISIBLE
                holder.ivSeptember.visibility = if(9.toByte() in numbers) View.VISIBLE else View.INVISIBLE
            }
        }



    }
}
