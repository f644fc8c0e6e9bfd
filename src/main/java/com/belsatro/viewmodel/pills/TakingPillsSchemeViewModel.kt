/*
 * Keeps the scheme choices while the user edits. The interval scheme defaults to every 1 day, the
 * days scheme covers all days, the current scheme starts as the days one, and there is one take
 * time at 12:00.
 */
package com.belsatro.viewmodel.pills

import androidx.lifecycle.ViewModel
import com.belsatro.domain.model.pills.Duration
import com.belsatro.domain.model.pills.allDays
import com.belsatro.ui.home.main.medication.pills.PillsSchemePresentation
import com.belsatro.ui.home.main.medication.pills.PillsSchemePresentation.PillsSchemeDaysPresentation
import com.belsatro.ui.home.main.medication.pills.PillsSchemePresentation.PillsSchemeIntervalPresentation
import com.belsatro.ui.home.main.medication.pills.PillsTimePresentation

class TakingPillsSchemeViewModel : ViewModel() {

    var baseIntervalScheme = PillsSchemeIntervalPresentation(1, Duration.DAYS)

    /**
     * Copies allDays, so toggling days here leaves the shared list unchanged.
     */
    var baseDaysScheme = PillsSchemeDaysPresentation(ArrayList(allDays))

    var scheme: PillsSchemePresentation = baseDaysScheme

    var time = arrayListOf(PillsTimePresentation(12, 0))
}
