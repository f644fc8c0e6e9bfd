/*
 * Shows one Feature option in a selectable list, with its title from getFeatureText and a check
 * icon only when the item equals selectedFeature.
 */
package com.belsatro.ui.home.main.medication.pills.adapter

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.belsatro.R
import com.belsatro.databinding.ItemFilterSubBinding
import com.belsatro.domain.model.pills.Feature
import com.belsatro.ui.home.main.medication.pills.getFeatureText
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class TakingPillsFeatureViewHolder internal constructor(val view: View) :
    RecyclerViewHolder<Feature>(view) {
    var selectedFeature: Feature = Feature.NO
    val binding = ItemFilterSubBinding.bind(view)
    override fun bind(position: Int, item: Feature) {
        super.bind(position, item)
        binding.tvTitle.text = view.context.getFeatureText(item)
        // selectedFeature is read only here, so changing it does not update a row until bind runs
        // again.
        if (item == selectedFeature) {
            binding.ivCheck.setImageDrawable(
                ResourcesCompat.getDrawable(
                    view.context.resources,
                    R.drawable.ic_baseline_check_circle_24,
                    null
                )
            )
        } else {
            // Holders are recycled, so clearing the icon stops a reused row from keeping an
            // earlier check.
            binding.ivCheck.setImageDrawable(null)
        }
        binding.executePendingBindings()
    }
}
