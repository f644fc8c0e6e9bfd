/*
 * Shows one intake time in a list by setting the title from the item's getTimeText and flushing
 * the data binding so the row is laid out with that text.
 */
package com.belsatro.ui.home.main.medication.pills.adapter

import android.view.View
import com.belsatro.databinding.ItemTimeBinding
import com.belsatro.domain.model.pills.Feature
import com.belsatro.ui.home.main.medication.pills.PillsTimePresentation
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class TakingPillsTimeViewHolder internal constructor(val view: View) :
    RecyclerViewHolder<PillsTimePresentation>(view) {
    var selectedFeature: Feature = Feature.NO
    val binding = ItemTimeBinding.bind(view)
    override fun bind(position: Int, item: PillsTimePresentation) {
        super.bind(position, item)
        binding.tvTitle.text = item.getTimeText()
        binding.executePendingBindings()
    }
}
