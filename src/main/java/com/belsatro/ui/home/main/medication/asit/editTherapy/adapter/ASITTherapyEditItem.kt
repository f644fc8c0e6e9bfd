/*
 * Models each row of an editable list as one case of a sealed hierarchy, so a when over the rows
 * can cover every case without an else branch.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.adapter

import com.belsatro.data.entity.asit.NotificationPeriod
import com.belsatro.domain.model.asit.ContainerModel
import com.belsatro.domain.model.asit.DosageModel

sealed class ASITTherapyEditItem {
    /**
     * Each case overrides this; as data classes, two rows are equal only when the id and every
     * other constructor value match.
     */
    abstract val id: String

    data class TitleItem(override val id: String) : ASITTherapyEditItem()

    /**
     * Without an explicit editable argument, the row is read-only.
     */
    data class TextInputItem(
        override val id: String,
        val value: String?,
        val editable: Boolean = false
    ) : ASITTherapyEditItem()

    data class TimeInputItem(
        override val id: String,
        val value: String?
    ) : ASITTherapyEditItem()

    data class ContainerSelectionItem(
        override val id: String,
        val selectedContainerId: String,
        val containers: List<ContainerModel>
    ) : ASITTherapyEditItem()

    data class DosageSelectionItem(
        override val id: String,
        val selectedDosageId: String,
        val dosages: List<DosageModel>
    ) : ASITTherapyEditItem()

    data class NotificationsItem(
        override val id: String,
        val enabled: Boolean
    ) : ASITTherapyEditItem()

    data class PeriodItem(
        override val id: String,
        val selectedPeriod: NotificationPeriod
    ) : ASITTherapyEditItem()
}
