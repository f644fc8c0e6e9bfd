/*
 * Walks a password reset from the sign-in screen. The e-mail typed there carries over to the
 * forgot-password screen, and the code the backend holds for that e-mail goes into the activation
 * PIN. Saving a new password must open Home. The new password is then checked apart from the UI:
 * the token is cleared, and a repository sign-in must set it again.
 */
package com.belsatro.shell

import com.belsatro.Accounts
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.domain.repository.IAuthRepository
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.login.screens.ActivateAccountFragment
import com.belsatro.ui.login.screens.forgot.ForgotPasswordFragment
import com.belsatro.ui.login.screens.forgot.ForgotPasswordRestoreFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler

/** Job 6: forgot password -> the mailed code -> a new password -> Home; the new password signs in. */
class ForgotPasswordTest : ShellTest() {

    @Test
    fun resetWithTheCodeSetsANewPasswordAndOpensHome() {
        val email = Accounts.signedIn()
        // Without a token the launch starts at the welcome screen, which toSignIn expects.
        security.clearUserToken()
        val phone = Phone().toSignIn()
        phone.type(R.id.edtEmail, email).click(R.id.btnForgotPassword).shows(ForgotPasswordFragment::class.java)
        // The forgot-password screen uses the same id, btnForgotPassword, for its own send button.
        phone.click(R.id.btnForgotPassword)
        // Only waits for the dialog; its text is not checked, just that its button leads to
        // activation.
        phone.dialogMessage()
        phone.dialogButton().shows(ActivateAccountFragment::class.java)

        phone.type(R.id.pinView, TestBackend.server.confirmationCode(email)!!).click(R.id.btnRegister)
        phone.shows(ForgotPasswordRestoreFragment::class.java)
        assertFalse("Save waits for a password", phone.view<android.view.View>(R.id.btnForgotPassword).isEnabled)
        phone.type(R.id.edtPassword, "ab")
        assertFalse(phone.view<android.view.View>(R.id.btnForgotPassword).isEnabled)
        phone.type(R.id.edtPassword, "newpass").click(R.id.btnForgotPassword)
        phone.isIn(HomeActivity::class.java)

        security.clearUserToken()
        runBlocking { KoinContextHandler.get().get<IAuthRepository>().signIn(email, "newpass") }
        assertTrue(security.hasUserToken())
    }
}
