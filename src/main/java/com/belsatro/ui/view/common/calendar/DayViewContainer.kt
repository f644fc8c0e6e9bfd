/*
 * Wraps one calendar day cell, binding its layout once and exposing the day text and level
 * indicator for whoever fills the cell.
 */
package com.belsatro.ui.view.common.calendar

import android.view.View
import android.widget.TextView
import com.belsatro.databinding.DayViewBinding
import com.kizitonwose.calendarview.ui.ViewContainer

class DayViewContainer(view: View) : ViewContainer(view) {
    private val binding = DayViewBinding.bind(view)
    val tvDay: TextView = binding.tvDay
    val levelIndicator: View = binding.levelIndicator
}
