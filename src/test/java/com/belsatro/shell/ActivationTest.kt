package com.belsatro.shell

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.belsatro.Accounts
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.domain.repository.IAuthRepository
import com.belsatro.ui.login.screens.ActivateAccountFragment
import com.belsatro.ui.quiz.QuizActivity
import com.belsatro.viewmodel.AuthViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment

/** Job 5: the confirm link activates the account; the PIN rules; resend after the countdown. */
class ActivationTest : ShellTest() {

    private fun registered(): String = Accounts.newEmail().also { email ->
        runBlocking { KoinContextHandler.get().get<IAuthRepository>().signUp(email, Accounts.PASSWORD) }
    }

    /** The link from the mail, opened as the phone resolves it through the manifest. */
    private fun confirmLink(email: String, code: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.quizapp.example/confirm?email=$email&code=$code"))
            .setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        return link.setClassName(target.packageName, target.name)
    }

    @Test
    fun theConfirmLinkActivatesTheAccount() {
        val email = registered()
        val phone = Phone().start(confirmLink(email, TestBackend.server.confirmationCode(email)!!))
        phone.shows(ActivateAccountFragment::class.java)
        phone.run(600).click(R.id.btnRegister).isIn(QuizActivity::class.java)
        assertTrue(security.hasUserToken())
    }

    @Test
    fun pinMustBeFourDigitsAWrongCodeClearsItAndResendWaitsForTheCountdown() {
        val email = registered()
        val code = TestBackend.server.confirmationCode(email)!!
        // a link with a stale code: the server refuses it (code 16) and the PIN is cleared
        val phone = Phone().start(confirmLink(email, if (code == "0000") "1111" else "0000"))
        val fragment = phone.shows(ActivateAccountFragment::class.java)
        val pin = phone.view<TextView>(R.id.pinView)
        val activate = phone.view<View>(R.id.btnRegister)
        phone.run(600).click(R.id.btnRegister)
        assertEquals("Неверный код подтверждения", phone.dialogMessage())
        assertEquals("", pin.text.toString())
        assertFalse(activate.isEnabled)
        phone.dialog!!.dismiss()

        phone.type(R.id.pinView, "123")
        assertFalse(activate.isEnabled)
        phone.type(R.id.pinView, "12a4")
        assertEquals("", pin.text.toString())
        phone.type(R.id.pinView, code)
        assertTrue(activate.isEnabled)

        // the countdown runs from 05:00 and resend stays locked meanwhile
        val timer = phone.view<TextView>(R.id.txtTimerValue)
        val label = phone.view<TextView>(R.id.txtSendAgainLabel)
        assertTrue(timer.text.toString(), timer.text.matches(Regex("0[45]:\\d\\d")))
        phone.runUntil { timer.text.startsWith("04:5") }
        assertEquals(phone.activity.getString(R.string.label_send_code_again), label.text.toString())
        phone.click(R.id.cardSendAgain).run(500)
        assertEquals(code, TestBackend.server.confirmationCode(email))

        // the 300 s are not waited for here: the countdown's last value, 0, is handed to the screen
        @Suppress("UNCHECKED_CAST")
        (ViewModelProvider(fragment)[AuthViewModel::class.java].timeEmitter as MutableLiveData<Int>).value = 0
        assertEquals(phone.activity.getString(R.string.label_send_code_again_ready), label.text.toString())
        assertEquals(View.GONE, timer.visibility)
        // a sent code starts the countdown again from 05:00
        phone.click(R.id.cardSendAgain).runUntil { timer.text.toString() == "05:00" && timer.visibility == View.VISIBLE }
    }
}
