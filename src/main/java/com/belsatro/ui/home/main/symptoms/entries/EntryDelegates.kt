/*
 * Builds the two row delegates for the symptom entries list, each inflating its own view-binding
 * layout and handling one subtype of EntryItem. Both pass the tapped item's id to the given
 * callback. The plain row shows the entry time, and the photo row loads the image with Glide.
 */
package com.belsatro.ui.home.main.symptoms.entries

import com.belsatro.R
import com.belsatro.databinding.ItemSymptomsEntryWithPhotoBinding
import com.belsatro.databinding.ItemSymptomsSimpleEntryBinding
import com.belsatro.ui.home.main.symptoms.entries.EntryItem.EntryWithPhotoItem
import com.belsatro.ui.home.main.symptoms.entries.EntryItem.SimpleEntryItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun simpleEntryDelegate(onItemClick: (Int) -> Unit) =
    adapterDelegateViewBinding<SimpleEntryItem, EntryItem, ItemSymptomsSimpleEntryBinding>(
        { inflater, container ->
            ItemSymptomsSimpleEntryBinding.inflate(inflater, container, false)
        }
    ) {
        // The listener is set once per view holder but reads item at tap time, so after recycling
        // it still reports the currently bound entry's id.
        itemView.setOnClickListener { onItemClick(item.id) }

        bind {
            // time may be null, which leaves the text view empty.
            binding.tvTime.text = item.time
        }
    }

fun entryWithPhotoDelegate(onItemClick: (Int) -> Unit) =
    adapterDelegateViewBinding<EntryWithPhotoItem, EntryItem, ItemSymptomsEntryWithPhotoBinding>(
        { inflater, container ->
            ItemSymptomsEntryWithPhotoBinding.inflate(inflater, container, false)
        }
    ) {
        itemView.setOnClickListener { onItemClick(item.id) }

        bind {
            // Crop runs before the rounding so the corners fall on the visible frame, with the
            // radius taken in pixels from a dimension resource; the placeholder shows until the
            // load finishes.
            Glide
                .with(context)
                .load(item.photo)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.symptoms_entry_corner_radius))
                        )
                )
                .placeholder(R.drawable.ic_photo_placeholder)
                .into(binding.ivPhoto)
        }
    }
