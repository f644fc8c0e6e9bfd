/*
 * Wraps a calendar month weeks view and binds its layout, but exposes none of its child views.
 */
package com.belsatro.ui.view.common.calendar

import android.view.View
import com.belsatro.databinding.MonthWeeksViewBinding
import com.kizitonwose.calendarview.ui.ViewContainer

class MonthWeeksViewContainer(view: View): ViewContainer(view) {
    private val binding = MonthWeeksViewBinding.bind(view)
}
