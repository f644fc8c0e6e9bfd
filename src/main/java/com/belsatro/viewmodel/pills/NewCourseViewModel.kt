/*
 * Holds a course being edited, starting from defaults with a fresh random id, and saves or deletes
 * courses through the repository. After each change, the pills manager plans the next notification
 * so the schedule follows the new set of courses.
 */
package com.belsatro.viewmodel.pills

import androidx.lifecycle.ViewModel
import com.belsatro.domain.model.pills.Dosage
import com.belsatro.domain.model.pills.Feature
import com.belsatro.domain.model.pills.allDays
import com.belsatro.domain.repository.ILocalCourseRepository
import com.belsatro.domain.repository.toDomain
import com.belsatro.notifications.pills.manager.PillsManager
import com.belsatro.ui.home.main.medication.pills.PillsCoursePresentation
import com.belsatro.ui.home.main.medication.pills.PillsDosagePresentation
import com.belsatro.ui.home.main.medication.pills.PillsSchemePresentation
import com.belsatro.ui.home.main.medication.pills.PillsTimePresentation
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewCourseViewModel(
    val repository: ILocalCourseRepository, private val pillsManager: PillsManager
) : ViewModel() {

    var course = PillsCoursePresentation(
        id = UUID.randomUUID().toString(),
        title = "",
        dosage = PillsDosagePresentation(1, Dosage.TABLET),
        duration = null,
        feature = Feature.NO,
        times = arrayListOf(PillsTimePresentation(12, 0)),
        scheme = PillsSchemePresentation.PillsSchemeDaysPresentation(allDays),
        note = "",
        date = null
    )

    fun addPillsCourse() {
        // GlobalScope is not cancelled when this ViewModel is cleared. Planning runs after the
        // insert in the same coroutine, so it sees the saved course.
        GlobalScope.launch {
            repository.addPillsCourse(course.toDomain())
            pillsManager.planNextNotification()
        }
    }

    fun removePillsCourse(id: String) {
        GlobalScope.launch {
            repository.removePillsCourse(id)
            pillsManager.planNextNotification()
        }
    }
}
