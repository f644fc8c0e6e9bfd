/*
 * Sealed row models for a therapy list: section rows carry only an id, active rows add a therapy
 * state and an updating flag, and finished rows omit both.
 */
package com.belsatro.ui.home.main.medication.asit.adapter

import com.belsatro.data.entity.asit.response.TherapyState

sealed class ASITItem {

    /**
     * Declared abstract so each subtype supplies its own id.
     */
    abstract val id: String

    data class SectionItem(
        override val id: String
    ) : ASITItem()

    data class BaseTherapyItem(
        override val id: String,
        val title: String,
        val image: String,
        val description: String,
        val dose: String,
        val state: TherapyState,
        val isUpdating: Boolean
    ) : ASITItem()

    data class FinishedTherapyItem(
        override val id: String,
        val title: String,
        val image: String,
        val description: String,
        val dose: String
    ) : ASITItem()
}
