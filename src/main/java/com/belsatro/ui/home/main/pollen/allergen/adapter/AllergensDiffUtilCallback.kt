/*
 * Diff rules for allergen rows. Identity is whole-object equality, so an allergen with any changed
 * field is removed and inserted as a new row, not updated in place.
 */
package com.belsatro.ui.home.main.pollen.allergen.adapter

import androidx.recyclerview.widget.DiffUtil
import com.belsatro.domain.model.allergen.pollen.AllergenModel

class AllergensDiffUtilCallback : DiffUtil.ItemCallback<AllergenModel>() {
    override fun areItemsTheSame(oldItem: AllergenModel, newItem: AllergenModel) = oldItem == newItem
    override fun areContentsTheSame(oldItem: AllergenModel, newItem: AllergenModel) = oldItem == newItem
}
