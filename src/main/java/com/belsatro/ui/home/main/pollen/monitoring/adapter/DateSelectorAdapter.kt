/*
 * Shows a list of dates as cells with a short weekday name and a day of the month, and marks one
 * selected cell. A tap on a cell assigns selectedPosition. Its setter redraws the old and new
 * cells and then passes the chosen Date to the callback. Each bind compares the holder's position
 * with selectedPosition to show or hide the indicator.
 */
package com.belsatro.ui.home.main.pollen.monitoring.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belsatro.R
import org.joda.time.DateTime
import java.util.Date
import java.util.Locale

class DateSelectorAdapter(
    private val itemSelectedListener: (Date) -> Unit
) : ListAdapter<Date, DateSelectorAdapter.ViewHolder>(DateSelectorDiffUtilCallback()) {

    /**
     * NO_POSITION means no date has been selected yet, so there is no earlier cell to redraw.
     */
    private var _selectedPosition = RecyclerView.NO_POSITION
    var selectedPosition: Int
        get() = _selectedPosition
        set(value) {
            // Cells are redrawn only on a change: the previous cell is refreshed so its indicator
            // hides, then the new cell so it shows.
            if (_selectedPosition != value) {
                if (_selectedPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(_selectedPosition)
                }
                _selectedPosition = value
                notifyItemChanged(value)
            }
            // The listener runs on every assignment, even a repeat of the current position, and
            // value must be a valid index into currentList.
            itemSelectedListener.invoke(currentList[value])
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_pollen_date, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        val itemPosition = holder.absoluteAdapterPosition

        val date = DateTime(item)
        // Only the first letter is capitalised, so a short name such as "mon" shows as "Mon".
        holder.tvDayOfTheWeek.text = date.dayOfWeek().asShortText.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        holder.tvDay.text = date.dayOfMonth().asText

        if (selectedPosition == itemPosition) {
            holder.ivSelectedIndicator.visibility = View.VISIBLE
        } else {
            holder.ivSelectedIndicator.visibility = View.GONE
        }

        // The tap stores the position captured at this bind and goes through the selectedPosition
        // setter.
        holder.itemView.setOnClickListener {
            selectedPosition = itemPosition
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDayOfTheWeek: TextView = view.findViewById(R.id.tvDayOfTheWeek)
        val tvDay: TextView = view.findViewById(R.id.tvDay)
        val ivSelectedIndicator: ImageView = view.findViewById(R.id.ivSelectedIndicator)
    }
}
