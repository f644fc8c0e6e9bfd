/*
 * Builds the three row types of an ASITItem list for an adapter-delegates adapter: a section
 * header, an actionable therapy row and a read-only finished therapy row. Each delegate inflates
 * its own view binding and claims a position only when the item is its subtype, so the list's
 * order alone decides which rows appear. Only the base therapy row reports user actions, passing
 * the item id to callbacks the caller supplies.
 */
package com.belsatro.ui.home.main.medication.asit.adapter

import com.belsatro.R
import com.belsatro.data.entity.asit.response.TherapyState
import com.belsatro.databinding.ItemAsitBaseTherapyBinding
import com.belsatro.databinding.ItemAsitFinishedTherapyBinding
import com.belsatro.databinding.ItemAsitSectionBinding
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun sectionDelegate(): AdapterDelegate<List<ASITItem>> = adapterDelegateViewBinding<ASITItem.SectionItem, ASITItem, ItemAsitSectionBinding>(
    { layoutInflater, root ->
        ItemAsitSectionBinding.inflate(layoutInflater, root, false)
    },
    { item, _, _ ->
        item is ASITItem.SectionItem
    }
) {
    bind {
        // Only the two known section ids set a title; any other id leaves the label as it was.
        when {
            item.id == "active_section_id" -> binding.tvSectionName.setText(R.string.asit_active_therapies)
            item.id == "finished_section_id" -> binding.tvSectionName.setText(R.string.asit_finished_therapies)
        }
    }
}

fun baseTherapyDelegate(
    onPause: (String) -> Unit,
    onResume: (String) -> Unit,
    onFinish: (String) -> Unit,
    onClick: (String) -> Unit
): AdapterDelegate<List<ASITItem>> = adapterDelegateViewBinding<ASITItem.BaseTherapyItem, ASITItem, ItemAsitBaseTherapyBinding>(
    { layoutInflater, root ->
        ItemAsitBaseTherapyBinding.inflate(layoutInflater, root, false)
    },
    { item, _, _ ->
        item is ASITItem.BaseTherapyItem
    }
) {
    // Listeners are attached once per view holder but read item at tap time, so they act on
    // whichever item is currently bound.
    binding.container.setOnClickListener {
        onClick(item.id)
    }

    // The same button pauses an active therapy and resumes a paused one
    binding.btnPause.setOnClickListener {
        // Any state other than active or paused makes the tap do nothing.
        when (item.state) {
            TherapyState.ASIT_STATE_ACTIVE -> onPause(item.id)
            TherapyState.ASIT_STATE_PAUSED -> onResume(item.id)
            else -> {}
        }
    }

    binding.btnFinish.setOnClickListener {
        onFinish(item.id)
    }

    bind {
        Glide.with(context)
            .load(item.image)
            .into(binding.ivPicture)

        // Setting null for non-paused states clears an overlay left on this recycled view by an
        // earlier paused item.
        val foreground = if (item.state == TherapyState.ASIT_STATE_PAUSED) {
            getDrawable(R.drawable.fg_pause)
        } else {
            null
        }

        binding.ivPicture.foreground = foreground
        binding.tvTitle.setText(item.title)
        binding.tvPeriod.setText(item.description)
        binding.tvDosage.setText(getString(R.string.asit_therapy_dose, item.dose))
        // Any non-active state, not only paused, shows the resume label.
        binding.btnPause.setText(
            if (item.state == TherapyState.ASIT_STATE_ACTIVE) {
                R.string.asit_therapy_pause_btn_name
            } else {
                R.string.asit_therapy_resume_btn_name
            }
        )

        // Both actions stay disabled while the item is marked as updating.
        binding.btnPause.isEnabled = !item.isUpdating
        binding.btnFinish.isEnabled = !item.isUpdating
    }
}

fun finishedTherapyDelegate(): AdapterDelegate<List<ASITItem>> = adapterDelegateViewBinding<ASITItem.FinishedTherapyItem, ASITItem, ItemAsitFinishedTherapyBinding>(
    { layoutInflater, root ->
        ItemAsitFinishedTherapyBinding.inflate(layoutInflater, root, false)
    },
    { item, _, _ ->
        item is ASITItem.FinishedTherapyItem
    }
) {
    // No listeners are attached, so finished rows do not react to taps.
    bind {
        Glide.with(context)
            .load(item.image)
            .into(binding.ivPicture)

        binding.tvTitle.setText(item.title)
        binding.tvPeriod.setText(item.description)
        binding.tvDosage.setText(getString(R.string.asit_therapy_dose, item.dose))
    }
}
