/*
 * Wraps a calendar month header view, binding its layout once and exposing only the month name
 * text.
 */
package com.belsatro.ui.view.common.calendar

import android.view.View
import android.widget.TextView
import com.belsatro.databinding.MonthNameViewBinding
import com.kizitonwose.calendarview.ui.ViewContainer

class MonthNameViewContainer(view: View): ViewContainer(view) {
    private val binding = MonthNameViewBinding.bind(view)
    val tvMonth: TextView = binding.tvMonthName
}
