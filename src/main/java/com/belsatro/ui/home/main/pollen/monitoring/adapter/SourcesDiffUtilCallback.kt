/*
 * Diff rules for source rows. Identity is whole-object equality, so a source with any changed
 * field is treated as a new row.
 */
package com.belsatro.ui.home.main.pollen.monitoring.adapter

import androidx.recyclerview.widget.DiffUtil
import com.belsatro.domain.model.allergen.pollen.SourceModel

class SourcesDiffUtilCallback : DiffUtil.ItemCallback<SourceModel>() {
    override fun areItemsTheSame(oldItem: SourceModel, newItem: SourceModel) = oldItem == newItem
    override fun areContentsTheSame(oldItem: SourceModel, newItem: SourceModel) = oldItem == newItem
}
