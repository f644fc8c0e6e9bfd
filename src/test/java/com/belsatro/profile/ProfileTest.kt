/*
 * Tests the profile screen and its settings. They check the shown name and the count of pill
 * courses still running, nickname editing, password change, log out and the sending of a new push
 * token. Data is put in place through the app's Koin repositories before launch. Results are
 * checked through the same repositories, sign-in and the backend's record of push tokens.
 */
package com.belsatro.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import com.belsatro.domain.repository.IAuthRepository
import com.belsatro.domain.repository.ILocalCourseRepository
import com.belsatro.domain.repository.IUserRepository
import com.belsatro.domain.security.ISecurityProvider
import com.belsatro.notifications.NotificationsService
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.profile.settings.ChangePasswordFragment
import com.belsatro.ui.home.profile.settings.ProfileSettingsFragment
import com.belsatro.ui.login.LoginActivity
import com.google.android.material.R as MR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

class ProfileTest : AppTest() {

    @Before
    fun backend() {
        TestBackend.server
    }

    /**
     * The nickname is read back from the backend through the user repository, not from the screen.
     */
    private fun nickName() = runBlocking { koin.get<IUserRepository>().getUserProfile().nickName }

    /**
     * Each course takes 1 tablet at 9:00 for 5 days and starts startedDaysAgo days before now. A
     * course started 4 days ago is still inside its 5 days, while one started 30 days ago is over.
     */
    private fun course(id: String, startedDaysAgo: Int) = PillsCourse(
        id, id, PillsDosage(1, Dosage.TABLET), PillsDuration(5, Duration.DAYS), Feature.NO, listOf(PillsTime(9, 0)),
        TakingPillsScheme.TakingPillsSchemeInterval(), null,
        System.currentTimeMillis() - TimeUnit.DAYS.toMillis(startedDaysAgo.toLong()), emptyList()
    )

    // Job 37
    @Test
    fun profileShowsTheUsersNameAndCountsOnlyPillCoursesStillRunning() {
        Accounts.signedIn()
        // The profile and courses are stored before launch, so the profile shows them on its first
        // load.
        runBlocking(Dispatchers.IO) {
            koin.get<IUserRepository>().updateUserProfile("Аня")
            koin.get<ILocalCourseRepository>().addPillsCourse(course("today", startedDaysAgo = 0))
            koin.get<ILocalCourseRepository>().addPillsCourse(course("running", startedDaysAgo = 4))
            koin.get<ILocalCourseRepository>().addPillsCourse(course("over", startedDaysAgo = 30))
        }
        val phone = Phone().launch()
        phone.openProfile()
        // The count is 2 because only "today" and "running" fall within their five days.
        phone.runUntil { text(R.id.tvPillsCount) == "Курсов: 2" }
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
        // A new account shows the placeholder name, and the field stays disabled until editing
        // starts.
        assertEquals("Без имени", name.text.toString())
        assertFalse(name.isEnabled)

        phone.tap(phone.view(R.id.cardEditProfile))
        assertTrue(name.isEnabled)
        assertEquals("Сохранить", phone.text(R.id.tvEdit))
        // The same card switches between editing and saving, so a second tap saves the typed name.
        phone.type(R.id.etUserName, "Мария").tap(phone.view(R.id.cardEditProfile))
        phone.runUntil { nickName() == "Мария" }
        assertFalse(name.isEnabled)
        assertEquals("Изменить", phone.text(R.id.tvEdit))
        assertEquals("Мария", name.text.toString())

        // A blank name is not saved: the field goes back to the stored name and editing still
        // ends.
        phone.tap(phone.view(R.id.cardEditProfile)).type(R.id.etUserName, "  ").tap(phone.view(R.id.cardEditProfile))
        assertEquals("Мария", name.text.toString())
        assertFalse(name.isEnabled)
        assertEquals("Мария", nickName())
    }

    /**
     * The password screen is reached through the settings opened from the profile header.
     */
    private fun Phone.openChangePassword(): Phone {
        openProfile()
        tap(view(R.id.cardHeaderRight)).shows(ProfileSettingsFragment::class.java)
        tap(view(R.id.cardNavigateToChangePassword)).shows(ChangePasswordFragment::class.java)
        return this
    }

    // Job 41
    @Test
    fun passwordIsChangedSoThatSigningInTakesTheNewOne() {
        val email = Accounts.signedIn()
        val phone = Phone().launch().openChangePassword()
        phone.type(R.id.edtPassword, "newpass1").type(R.id.edtRepeatPassword, "newpass1")
        // This is clicked directly rather than through tap, which would run 600 ms before the
        // snackbar is looked for.
        phone.view<View>(R.id.btnSavePassword).performClick()
        // Caught while shown: the looper's clock runs ahead of the real one.
        phone.runUntil { activity.findViewById<TextView>(MR.id.snackbar_text)?.text?.toString() == "Пароль изменён" }
        phone.shows(ProfileSettingsFragment::class.java)
        val auth = koin.get<IAuthRepository>()
        // The old password must now be refused; runCatching turns that refusal into a failure
        // result.
        assertTrue(runCatching { runBlocking { auth.signIn(email, Accounts.PASSWORD) } }.isFailure)
        // Signing in with the new password must succeed, or the exception fails the test.
        runBlocking { auth.signIn(email, "newpass1") }
    }

    // Job 41: the checks that enable saving
    @Test
    fun newPasswordMustBeThreeToTwentyCharactersAndRepeated() {
        Accounts.signedIn()
        val phone = Phone().launch().openChangePassword()
        val save = phone.view<View>(R.id.btnSavePassword)
        assertFalse(save.isEnabled)
        // Two characters are below the minimum of three.
        phone.type(R.id.edtPassword, "ab").type(R.id.edtRepeatPassword, "ab")
        assertFalse(save.isEnabled)
        // Twenty-one characters are above the maximum of twenty.
        phone.type(R.id.edtPassword, "a".repeat(21)).type(R.id.edtRepeatPassword, "a".repeat(21))
        assertFalse(save.isEnabled)
        // A repeat that differs in one character also keeps saving disabled.
        phone.type(R.id.edtPassword, "abcdef").type(R.id.edtRepeatPassword, "abcdeg")
        assertFalse(save.isEnabled)
        phone.type(R.id.edtRepeatPassword, "abcdef")
        assertTrue(save.isEnabled)
    }

    // Job 42
    @Test
    fun logOutAsksFirstThenClearsTheTokenAndOpensLoginAlsoOnTheNextStart() {
        Accounts.signedIn()
        val phone = Phone().launch()
        phone.openProfile()
        phone.tap(phone.view(R.id.cardHeaderRight)).shows(ProfileSettingsFragment::class.java)
        val security = koin.get<ISecurityProvider>()
        // The negative button of the confirmation keeps the token and stays in HomeActivity.
        phone.tap(phone.view(R.id.btnLogout)).tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogNegative))
        assertTrue(security.hasUserToken())
        assertTrue(phone.activity is HomeActivity)

        phone.tap(phone.view(R.id.btnLogout)).tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive))
        phone.isIn(LoginActivity::class.java)
        assertFalse(security.hasUserToken())
        // A new launch goes straight to login because no token is left.
        Phone().launch().isIn(LoginActivity::class.java)
    }

    // Job 43
    @Test
    fun newPushTokenIsSentWhenSignedInElseKeptUntilTheNextSignIn() {
        val email = Accounts.signedIn()
        val security = koin.get<ISecurityProvider>()
        // The service is created directly, so onNewToken can be called as the push library would
        // call it.
        val service = Robolectric.buildService(NotificationsService::class.java).create().get()
        service.onNewToken("push-1")
        // While signed in, the token is sent to the backend for that account.
        waitFor { TestBackend.server.pushToken(email) == "push-1" }

        // Clearing the user token leaves the app signed out.
        security.clearUserToken()
        service.onNewToken("push-2")
        // While signed out, the new token is kept locally instead and the backend keeps push-1.
        waitFor { security.getNotificationToken() == "push-2" }
        assertEquals("push-1", TestBackend.server.pushToken(email))
        // Signing in sends the kept token and then clears it locally.
        runBlocking { koin.get<IAuthRepository>().signIn(email, Accounts.PASSWORD) }
        assertEquals("push-2", TestBackend.server.pushToken(email))
        assertNull(security.getNotificationToken())
    }
}
