package com.belsatro.profile

import android.widget.EditText
import com.belsatro.Accounts
import com.belsatro.AppTest
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.domain.model.pills.Dosage
import com.belsatro.domain.model.pills.Duration
import com.belsatro.domain.model.pills.Feature
import com.belsatro.domain.model.pills.PillsCourse
import com.belsatro.domain.model.pills.PillsDosage
import com.belsatro.domain.model.pills.PillsDuration
import com.belsatro.domain.model.pills.PillsTime
import com.belsatro.domain.model.pills.TakingPillsScheme
import com.belsatro.domain.repository.ILocalCourseRepository
import com.belsatro.domain.repository.IUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.concurrent.TimeUnit

class ProfileTest : AppTest() {

    @Before
    fun backend() {
        TestBackend.server
    }

    private fun nickName() = runBlocking { koin.get<IUserRepository>().getUserProfile().nickName }

    private fun course(id: String, startedDaysAgo: Int) = PillsCourse(
        id, id, PillsDosage(1, Dosage.TABLET), PillsDuration(5, Duration.DAYS), Feature.NO, listOf(PillsTime(9, 0)),
        TakingPillsScheme.TakingPillsSchemeInterval(), null,
        System.currentTimeMillis() - TimeUnit.DAYS.toMillis(startedDaysAgo.toLong()), emptyList()
    )

    // Job 37
    @Test
    fun profileShowsTheUsersNameAndCountsOnlyPillCoursesStillRunning() {
        Accounts.signedIn()
        runBlocking(Dispatchers.IO) {
            koin.get<IUserRepository>().updateUserProfile("Аня")
            koin.get<ILocalCourseRepository>().addPillsCourse(course("running", startedDaysAgo = 1))
            koin.get<ILocalCourseRepository>().addPillsCourse(course("over", startedDaysAgo = 30))
        }
        val phone = Phone().launch()
        phone.openProfile()
        phone.runUntil { text(R.id.tvPillsCount) == "Курсов: 1" }
        assertEquals("Аня", phone.text(R.id.etUserName))
        assertEquals("Аллергенов: 0", phone.text(R.id.tvAllergensCount))
        assertEquals("Заполнено на 0%", phone.text(R.id.tvAnamnesisPercentage))
    }

    // Job 38
    @Test
    fun nicknameIsEditedAndSavedButABlankOneIsNot() {
        Accounts.signedIn()
        val phone = Phone().launch()
        phone.openProfile()
        val name = phone.view<EditText>(R.id.etUserName)
        assertEquals("Без имени", name.text.toString())
        assertFalse(name.isEnabled)

        phone.tap(phone.view(R.id.cardEditProfile))
        assertTrue(name.isEnabled)
        assertEquals("Сохранить", phone.text(R.id.tvEdit))
        phone.type(R.id.etUserName, "Мария").tap(phone.view(R.id.cardEditProfile))
        phone.runUntil { nickName() == "Мария" }
        assertFalse(name.isEnabled)
        assertEquals("Изменить", phone.text(R.id.tvEdit))
        assertEquals("Мария", name.text.toString())

        phone.tap(phone.view(R.id.cardEditProfile)).type(R.id.etUserName, "  ").tap(phone.view(R.id.cardEditProfile))
        assertEquals("Мария", name.text.toString())
        assertFalse(name.isEnabled)
        assertEquals("Мария", nickName())
    }
}
