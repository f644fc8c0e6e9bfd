/*
 * Fills one pill-notification row from the notification's course: the title, the dosage text, a
 * text for the intake scheme and the list of intake times. Every course field is read through safe
 * calls, so with a null course the title and time texts are set to null.
 */
package com.belsatro.ui.home.main.medication.pills.adapter

import android.view.View
import com.belsatro.databinding.ItemPillsNotificationBinding
import com.belsatro.domain.model.pills.PillsNotification
import com.belsatro.domain.model.pills.TakingPillsScheme
import com.belsatro.ui.home.main.medication.pills.getDosageText
import com.belsatro.ui.home.main.medication.pills.getSchemeTypeText
import com.belsatro.ui.home.main.medication.pills.mapper.toPresentation
import com.belsatro.utils.DateTimeUtils
import java.util.Calendar
import me.ibrahimyilmaz.kiel.core.RecyclerViewHolder

class PillsNotificationViewHolder internal constructor(val view: View) :
    RecyclerViewHolder<PillsNotification>(view) {
    val binding = ItemPillsNotificationBinding.bind(view)
    override fun bind(position: Int, item: PillsNotification) {
        super.bind(position, item)

        with(binding) {
            tvTitle.text = item.course?.title
            tvDosage.text = view.context.getDosageText(item.course?.dosage?.toPresentation())

            // Both known scheme subclasses are mapped with toPresentation. Any other value,
            // including a null course or scheme, falls back to a days scheme holding only Sunday.
            val schemeTypeText = when (val scheme = item.course?.scheme) {
                is TakingPillsScheme.TakingPillsSchemeDays -> {
                    scheme.toPresentation()
                }
                is TakingPillsScheme.TakingPillsSchemeInterval -> {
                    scheme.toPresentation()
                }
                else -> TakingPillsScheme.TakingPillsSchemeDays(arrayListOf(Calendar.SUNDAY)).toPresentation()
            }.let {
                view.context.getSchemeTypeText(it)
            }

            // Each time is formatted from its hour and minute; a course with two times gives the
            // two texts joined by ", ".
            val scheduledAtList = item.course?.times?.joinToString(", ") {
                DateTimeUtils.getTimeText(it.hour, it.minute)
            }

            tvSchemeDays.text = schemeTypeText
            tvSchemeTime.text = scheduledAtList

            // Applies the binding now rather than on the next frame, so the row is measured with
            // its new text.
            executePendingBindings()
        }
    }

}
