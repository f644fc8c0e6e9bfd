package com.belsatro.shell

import com.belsatro.Accounts
import com.belsatro.Phone
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.login.LoginActivity
import com.belsatro.ui.login.screens.AuthWelcomeFragment
import com.belsatro.ui.quiz.QuizActivity
import org.junit.Test

/** Job 1: the splash routes by the stored token and the profile the server returns. */
class LaunchRouteTest : ShellTest() {

    @Test
    fun splashRoutesToLoginQuizOrHome() {
        Phone().launch().shows(AuthWelcomeFragment::class.java)

        Accounts.confirmed()
        Phone().launch().isIn(QuizActivity::class.java)

        Accounts.signedIn()
        Phone().launch().isIn(HomeActivity::class.java)

        // a token the server no longer knows: the profile fails, so Login
        security.setUserToken("expired")
        Phone().launch().isIn(LoginActivity::class.java)
    }
}
