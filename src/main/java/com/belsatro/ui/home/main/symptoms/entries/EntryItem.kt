/*
 * The sealed subtypes pick each row's layout, and the shared id feeds the click callback.
 */
package com.belsatro.ui.home.main.symptoms.entries

sealed class EntryItem {
    abstract val id: Int

    data class SimpleEntryItem(override val id: Int, val time: String?): EntryItem()

    data class EntryWithPhotoItem(override val id: Int, val photo: String) : EntryItem()
}
