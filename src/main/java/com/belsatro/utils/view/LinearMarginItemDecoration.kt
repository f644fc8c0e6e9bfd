/*
 * Adds spacing between RecyclerView items as view offsets computed during layout, rather than
 * through item margins.
 */
package com.belsatro.utils.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [marginPx] before the first item and after every item, along the list's orientation.
 */
class LinearMarginItemDecoration(private val marginPx: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val first = if (parent.getChildAdapterPosition(view) == 0) marginPx else 0
        // A layout manager that is missing or not linear makes the cast null, and the list then
        // counts as vertical.
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.set(first, 0, marginPx, 0) else outRect.set(0, first, 0, marginPx)
    }
}
