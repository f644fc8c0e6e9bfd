/*
 * Diff rules for a list of dates. Date equality compares milliseconds, so two dates are the same
 * row only at the same instant.
 */
package com.belsatro.ui.home.main.pollen.monitoring.adapter

import androidx.recyclerview.widget.DiffUtil
import java.util.Date

class DateSelectorDiffUtilCallback : DiffUtil.ItemCallback<Date>() {
    override fun areItemsTheSame(oldItem: Date, newItem: Date) = oldItem == newItem
    override fun areContentsTheSame(oldItem: Date, newItem: Date) = oldItem == newItem
}
