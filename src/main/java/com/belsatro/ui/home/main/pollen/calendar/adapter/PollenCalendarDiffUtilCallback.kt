/*
 * Diff rules for pollen calendar rows. Both checks use whole-object equality, so a row with any
 * changed field counts as a different item: it is removed and inserted rather than redrawn in
 * place.
 */
package com.belsatro.ui.home.main.pollen.calendar.adapter

import androidx.recyclerview.widget.DiffUtil
import com.belsatro.domain.model.pollen.calendar.PollenCalendarForAllergenModel

class PollenCalendarDiffUtilCallback : DiffUtil.ItemCallback<PollenCalendarForAllergenModel>() {
    override fun areItemsTheSame(oldItem: PollenCalendarForAllergenModel, newItem: PollenCalendarForAllergenModel) =
        oldItem == newItem
    override fun areContentsTheSame(oldItem: PollenCalendarForAllergenModel, newItem: PollenCalendarForAllergenModel) =
        oldItem == newItem
}
