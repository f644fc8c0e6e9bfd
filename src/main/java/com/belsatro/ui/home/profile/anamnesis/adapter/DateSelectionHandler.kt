/*
 * Turns the picker's year, month and day triple into a formatted date string. It reports that
 * string with the item's name only when it differs from the stored value.
 */
package com.belsatro.ui.home.profile.anamnesis.adapter

import com.belsatro.databinding.ItemAnamnesisDateBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class DateSelectionHandler(
    private val formatter: DateTimeFormatter,
    private val holder: AdapterDelegateViewBindingViewHolder<AnamnesisItem.DateItem, ItemAnamnesisDateBinding>,
    private val onFieldChanged: (String, String) -> Unit
): (Triple<Int, Int, Int>) -> Unit {
    override fun invoke(selected: Triple<Int, Int, Int>) {
        val year = selected.first
        // The picker reports zero-based months
        val month = selected.second + 1
        val day = selected.third
        // For example, a triple of year, 0 and 5 becomes month 1 and day 5, and formats as 05.01
        // followed by the year.
        val date = LocalDate.of(year, month, day).format(formatter)
        if (date != holder.item.value) {
            onFieldChanged(date, holder.item.name)
        }
    }
}
