package com.belsatro.pills

import androidx.recyclerview.widget.RecyclerView
import com.belsatro.AppTest
import com.belsatro.R
import com.belsatro.domain.model.pills.Dosage
import com.belsatro.domain.model.pills.Duration
import com.belsatro.domain.model.pills.Feature
import com.belsatro.domain.model.pills.PillsCourse
import com.belsatro.domain.model.pills.PillsDosage
import com.belsatro.domain.model.pills.PillsNotification
import com.belsatro.domain.model.pills.TakingPillsScheme
import com.belsatro.domain.repository.toDomain
import com.belsatro.notifications.pills.manager.PillsManager
import com.belsatro.pills.PillsScreens.alarms
import com.belsatro.pills.PillsScreens.doses
import com.belsatro.pills.PillsScreens.pickTime
import com.belsatro.pills.PillsScreens.waitFor
import com.belsatro.ui.home.main.medication.pills.PillsCoursePresentation
import com.belsatro.ui.home.main.medication.pills.PillsDosagePresentation
import com.belsatro.ui.home.main.medication.pills.PillsSchemePresentation
import com.belsatro.ui.home.main.medication.pills.PillsSchemePresentation.PillsSchemeDaysPresentation
import com.belsatro.ui.home.main.medication.pills.PillsSchemePresentation.PillsSchemeIntervalPresentation
import com.belsatro.ui.home.main.medication.pills.PillsTimePresentation
import com.belsatro.ui.home.main.medication.pills.TakingPillsDurationPresentation
import com.belsatro.ui.home.main.medication.pills.features.TakingPillsFeaturesDialog
import com.belsatro.ui.home.main.medication.pills.new_course.NewCourseFragment
import com.belsatro.ui.home.main.medication.pills.scheme.TakingPillsSchemeFragment
import com.belsatro.ui.view.diary.ViewDiarySinglePickable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

@Config(qualifiers = "w360dp-h800dp-xhdpi")
class PillsRulesTest : AppTest() {
    /**
     * Generated times are turned into local dates and times in the default zone before comparison.
     */
    private val zone = ZoneId.systemDefault()

    @Test
    fun schemeNeedsADayAndATimeAndRejectsATimeAlreadyAdded() {
        val phone = PillsScreens.open().click(R.id.btnAddMedicine)
        phone.shows(NewCourseFragment::class.java)
        phone.click(R.id.btnScheme).shows(TakingPillsSchemeFragment::class.java)
        // Every day starts selected, so tapping all seven leaves none and saving is refused.
        listOf(R.id.btnMon, R.id.btnTue, R.id.btnWed, R.id.btnTh, R.id.btnFri, R.id.btnSat, R.id.btnSun).forEach { phone.click(it) }
        phone.click(R.id.btnSave)
        assertEquals("Выберите дни приёма", ShadowToast.getTextOfLatestToast())

        // Wednesday alone satisfies the days rule; 12:00 is already preset, so adding it again is
        // refused and the list keeps one time.
        phone.click(R.id.btnWed).click(R.id.tvAddTime).pickTime(12, 0)
        assertEquals("Это время уже добавлено", ShadowToast.getTextOfLatestToast())
        val times = phone.view<RecyclerView>(R.id.rlTimes)
        assertEquals(1, times.adapter!!.itemCount)
        // Tapping the only time removes it, so saving fails on the missing time and the scheme
        // screen stays open.
        times.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        phone.run(100).click(R.id.btnSave)
        assertEquals("Добавьте время приёма", ShadowToast.getTextOfLatestToast())
        phone.shows(TakingPillsSchemeFragment::class.java)
    }

    @Test
    fun anOpenSheetOutlivesARotation() {
        val phone = PillsScreens.open().click(R.id.btnAddMedicine)
        phone.shows(NewCourseFragment::class.java)
        // Rotates with the features sheet open; the sheet must come back as the course editor's
        // only child fragment.
        phone.click(R.id.btnFeatures).rotate()
        val course = phone.shows(NewCourseFragment::class.java)
        assertTrue(course.childFragmentManager.fragments.single() is TakingPillsFeaturesDialog)
    }

    @Test
    fun courseNeedsATitleAndADuration() {
        val phone = PillsScreens.open().click(R.id.btnAddMedicine)
        phone.shows(NewCourseFragment::class.java)
        // A title of only spaces counts as missing.
        phone.view<ViewDiarySinglePickable>(R.id.tilTitle).inputField.setText("  ")
        phone.click(R.id.btnSave)
        assertEquals("Укажите название", ShadowToast.getTextOfLatestToast())
        phone.view<ViewDiarySinglePickable>(R.id.tilTitle).inputField.setText("Эриус")
        // With a title given, the next missing field, the duration, is reported; nothing is saved
        // and the editor stays open.
        phone.run(1000).click(R.id.btnSave)
        assertEquals("Укажите длительность курса", ShadowToast.getTextOfLatestToast())
        phone.run(500).shows(NewCourseFragment::class.java)
        assertTrue(doses().isEmpty())
    }

    @Test
    fun remindersAreGeneratedOnTheWeekDaysOrEveryIntervalUntilTheCourseEnds() {
        // A Monday more than a year ahead keeps every generated dose in the future, so none is
        // expected finished.
        val monday = LocalDate.now().plusYears(1).with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        // Builds a course starting at local midnight of [start] with one daily time per entry in
        // [hours], and returns each generated row's local time with its finished flag.
        fun doses(start: LocalDate, scheme: PillsSchemePresentation, duration: TakingPillsDurationPresentation, vararg hours: Int) =
            PillsCoursePresentation(
                "id", "Супрастин", PillsDosagePresentation(1, Dosage.TABLET), duration, Feature.NO,
                hours.map { PillsTimePresentation(it, 0) }, scheme, null, start.atStartOfDay(zone).toInstant().toEpochMilli(),
            ).toDomain().notifications.map { LocalDateTime.ofInstant(Instant.ofEpochMilli(it.time), zone) to it.finished }
        fun planned(vararg at: LocalDateTime) = at.map { it to false }

        // Days 2 and 4 are Monday and Wednesday; two weeks give both days in each week at 08:00
        // and 20:00, eight rows, and the Monday fourteen days on falls outside the course.
        assertEquals(planned(monday.atTime(8, 0), monday.atTime(20, 0), monday.plusDays(2).atTime(8, 0), monday.plusDays(2).atTime(20, 0),
            monday.plusDays(7).atTime(8, 0), monday.plusDays(7).atTime(20, 0), monday.plusDays(9).atTime(8, 0), monday.plusDays(9).atTime(20, 0)),
            doses(monday, PillsSchemeDaysPresentation(listOf(2, 4)), TakingPillsDurationPresentation(2, Duration.WEEKS), 8, 20))
        // Every third day over ten days gives days 0, 3, 6 and 9; day 12 is past the end.
        assertEquals(planned(*(0L..3L).map { monday.plusDays(3 * it).atTime(9, 0) }.toTypedArray()),
            doses(monday, PillsSchemeIntervalPresentation(3, Duration.DAYS), TakingPillsDurationPresentation(10, Duration.DAYS), 9))
        // Monthly over three months gives months 0 to 2 only.
        assertEquals(planned(monday.atTime(9, 0), monday.plusMonths(1).atTime(9, 0), monday.plusMonths(2).atTime(9, 0)),
            doses(monday, PillsSchemeIntervalPresentation(1, Duration.MONTHS), TakingPillsDurationPresentation(3, Duration.MONTHS), 9))
        // A course started in the past: the doses before now count as taken.
        val today = LocalDate.now()
        // Six daily doses at 00:00 from three days ago give offsets −3 to 2; those up to today's
        // midnight are already past and come back finished.
        assertEquals((-3L..2L).map { today.plusDays(it).atStartOfDay() to (it <= 0) },
            doses(today.minusDays(3), PillsSchemeDaysPresentation((1..7).toList()), TakingPillsDurationPresentation(6, Duration.DAYS), 0))
    }

    /**
     * Two rows share the earliest future time and one lies in the past; the alarm must group the
     * shared time and leave out the past row.
     */
    @Test
    fun theNextAlarmIsTheEarliestOfThePlannedAndTheSnoozedDoses() {
        val now = System.currentTimeMillis()
        val hour = 3_600_000L
        PillsScreens.store(PillsCourse(
            "c", "Телфаст", PillsDosage(1, Dosage.TABLET), null, Feature.NO, emptyList(),
            TakingPillsScheme.TakingPillsSchemeDays((1..7).toList()), null, now,
            listOf(PillsNotification("a", now + 2 * hour, null, false, false), PillsNotification("b", now + 3 * hour, null, false, false),
                PillsNotification("c", now + 2 * hour, null, false, false), PillsNotification("past", now - hour, null, false, false)),
        ))
        val manager = KoinContextHandler.get().get<PillsManager>()
        // Returns the next trigger time with the ids from both extras, sorted and prefixed by
        // their key, so planned and snoozed ids can be told apart.
        fun alarm(): Pair<Long, List<String>>? = alarms.peekNextScheduledAlarm()?.let { alarm ->
            val intent = shadowOf(alarm.operation).savedIntent
            alarm.triggerAtTime to listOf("notifications_id", "delayed_notifications_id")
                .flatMap { key -> intent.getStringArrayListExtra(key).orEmpty().sorted().map { "$key:$it" } }
        }

        // a and c, both at now+2h, ride one alarm, and the past row is not planned.
        manager.planNextNotification()
        waitFor { alarm()?.first == now + 2 * hour }
        assertEquals(listOf("notifications_id:a", "notifications_id:c"), alarm()!!.second)

        val before = System.currentTimeMillis()
        // Snoozing b for 30 minutes puts it before the planned pair, so b takes the alarm in the
        // delayed extra.
        manager.setDelay(arrayListOf("b"), 30)
        waitFor { (alarm()?.first ?: Long.MAX_VALUE) < now + hour }
        assertTrue(alarm()!!.first >= before + 30 * 60_000)
        assertEquals(listOf("delayed_notifications_id:b"), alarm()!!.second)

        // A snoozed dose that is then taken or skipped no longer calls.
        manager.setFinished(arrayListOf("b"))
        // runCatching lets a timeout fall through to the assertion, which then shows the alarm the
        // shadow actually holds.
        runCatching { waitFor { alarm()?.first == now + 2 * hour } }
        assertEquals(now + 2 * hour to listOf("notifications_id:a", "notifications_id:c"), alarm())
    }
}
