/*
 * Selection sheets for the therapy editor. Each class gives SelectionDialog a fixed title
 * resource, labels every option by its title and passes the picked option to onSelected. The
 * default empty list and no-op callback let each dialog be built without arguments.
 */
package com.belsatro.ui.home.main.medication.asit.editTherapy.dialog

import com.belsatro.R
import com.belsatro.data.entity.asit.NotificationPeriod
import com.belsatro.domain.model.asit.ContainerModel
import com.belsatro.domain.model.asit.DosageModel
import com.belsatro.ui.home.main.medication.asit.dialog.SelectionDialog

class ContainersDialog(containers: List<ContainerModel> = emptyList(), onSelected: (ContainerModel) -> Unit = {}) :
    SelectionDialog<ContainerModel>(R.string.asit_common_container, containers, { it.title }, onSelected)

class DosagesDialog(dosages: List<DosageModel> = emptyList(), onSelected: (DosageModel) -> Unit = {}) :
    SelectionDialog<DosageModel>(R.string.asit_common_dose, dosages, { it.title }, onSelected)

/**
 * Offers the real periods only (NotificationPeriod.values leaves out UNKNOWN).
 */
class PeriodsDialog(onSelected: (NotificationPeriod) -> Unit = {}) :
    SelectionDialog<NotificationPeriod>(
        R.string.asit_edit_therapy_item_period, NotificationPeriod.values, { it.title }, onSelected
    )
