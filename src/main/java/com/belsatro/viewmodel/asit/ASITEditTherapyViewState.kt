/*
 * Builds the full list of edit rows from the loading flag, the notifications toggle and the
 * therapy draft, and runs again on every combined emission. Rows follow a fixed order: medication
 * title, name and course, then dosage title, container and dose, then notifications. The dose row
 * offers only the dosages of the selected container. Time, period and comment rows appear only
 * when notifications are on and a schedule exists.
 */
package com.belsatro.viewmodel.asit

import com.belsatro.domain.model.asit.EditTherapyModel
import com.belsatro.ui.home.main.medication.asit.editTherapy.adapter.ASITTherapyEditItem

data class ASITEditTherapyViewState(val items: List<ASITTherapyEditItem>, val loading: Boolean) {
    companion object {
        fun create(loading: Boolean, notificationsEnabled: Boolean, therapy: EditTherapyModel): ASITEditTherapyViewState {
            val itemList = mutableListOf<ASITTherapyEditItem>()
            itemList.add(ASITTherapyEditItem.TitleItem(id = MEDICATION_TITLE_ID))
            itemList.add(ASITTherapyEditItem.TextInputItem(id = MEDICATION_NAME_ID, value = therapy.title))
            itemList.add(ASITTherapyEditItem.TextInputItem(id = MEDICATION_COURSE_ID, value = therapy.description))
            itemList.add(ASITTherapyEditItem.TitleItem(id = DOSAGE_TITLE_ID))
            itemList.add(ASITTherapyEditItem.ContainerSelectionItem(
                    id = DOSAGE_CONTAINER_ID, selectedContainerId = therapy.containerId, containers = therapy.containers))
            // Precondition: containerId must match one of the containers, otherwise first throws
            // NoSuchElementException and no state is produced.
            val container = therapy.containers.first { it.id == therapy.containerId }
            // A container with null dosages yields an empty dose list rather than a failure.
            val dosages = container.dosages ?: emptyList()
            itemList.add(ASITTherapyEditItem.DosageSelectionItem(id = DOSAGE_DOSE_ID, selectedDosageId = therapy.dosageId, dosages = dosages))
            itemList.add(ASITTherapyEditItem.NotificationsItem(id = NOTIFICATIONS_TITLE_ID, enabled = notificationsEnabled))
            // Both the flag and a non-null schedule are needed, so an enabled toggle with no
            // schedule shows only the toggle row.
            if (notificationsEnabled) {
                therapy.notificationSchedule?.let {
                    itemList.add(ASITTherapyEditItem.TimeInputItem(id = NOTIFICATIONS_TIME_ID, value = it.time))
                    itemList.add(ASITTherapyEditItem.PeriodItem(id = NOTIFICATIONS_PERIOD_ID, selectedPeriod = it.period))
                    itemList.add(ASITTherapyEditItem.TextInputItem(id = NOTIFICATIONS_COMMENT_ID, value = "", editable = false))
                }
            }

            return ASITEditTherapyViewState(itemList, loading)
        }
    }
}
