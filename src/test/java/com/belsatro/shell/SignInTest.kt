package com.belsatro.shell

import android.view.View
import com.belsatro.Accounts
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.domain.repository.IAuthRepository
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.login.screens.ActivateAccountFragment
import com.belsatro.ui.login.screens.signin.AuthSignInFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import kotlinx.coroutines.runBlocking

/** Job 3: sign-in checks its fields, shows the server's message, opens activation on code 7, and signs in. */
class SignInTest : ShellTest() {

    @Test
    fun wrongPasswordShowsTheServersMessageThenTheRightOneOpensHome() {
        val email = Accounts.signedIn()
        security.clearUserToken()
        val phone = Phone().toSignIn()
        phone.type(R.id.edtEmail, email).type(R.id.edtPassword, "wrong-one").click(R.id.btnLogIn)

        assertEquals("Неверный e-mail или пароль", phone.dialogMessage())
        phone.dialogButton() // Retry: the same wrong password again
        assertEquals("Неверный e-mail или пароль", phone.dialogMessage())
        phone.dialog!!.dismiss()

        phone.type(R.id.edtPassword, Accounts.PASSWORD).click(R.id.btnLogIn)
        phone.isIn(HomeActivity::class.java)
        assertTrue(security.hasUserToken())
    }

    @Test
    fun fieldsAreCheckedAndAnUnconfirmedAccountGoesToActivation() {
        val phone = Phone().toSignIn()
        val logIn = phone.view<View>(R.id.btnLogIn)
        fun enabledFor(email: String, password: String): Boolean {
            phone.type(R.id.edtEmail, email).type(R.id.edtPassword, password)
            return logIn.isEnabled
        }
        assertFalse(enabledFor("user@mail", "secret1"))
        assertFalse(enabledFor("user@mail.ru", " ab "))
        assertTrue(enabledFor(" user@mail.ru ", "abc"))
        assertTrue(enabledFor("user@mail.ru", "a".repeat(20)))
        assertFalse(enabledFor("user@mail.ru", "a".repeat(21)))

        val email = Accounts.newEmail()
        runBlocking { KoinContextHandler.get().get<IAuthRepository>().signUp(email, Accounts.PASSWORD) }
        phone.type(R.id.edtEmail, email).type(R.id.edtPassword, Accounts.PASSWORD).click(R.id.btnLogIn)
        phone.shows(ActivateAccountFragment::class.java)
    }
}
