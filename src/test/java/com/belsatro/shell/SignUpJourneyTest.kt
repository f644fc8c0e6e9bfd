package com.belsatro.shell

import android.view.View
import androidx.core.view.children
import com.belsatro.Accounts
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.TestBackend
import com.belsatro.domain.repository.IUserRepository
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.home.main.MainRootFragment
import com.belsatro.ui.login.screens.ActivateAccountFragment
import com.belsatro.ui.login.screens.signup.AuthRegistrationSuccessFragment
import com.belsatro.ui.login.screens.signup.AuthSignUpFragment
import com.belsatro.ui.quiz.QuizActivity
import com.belsatro.ui.view.quiz.QuizQuestionsContainer
import com.belsatro.ui.view.quiz.item.QuizSystemQuestionVariant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler

/** Jobs 2, 4, 5 and 7: a new user signs up, activates with the mailed code, answers the quiz and lands on Home. */
class SignUpJourneyTest : ShellTest() {

    @Test
    fun signUpActivateQuizThenHome() {
        val email = Accounts.newEmail()
        val phone = Phone().toSignIn()
        phone.click(R.id.cardNavigateToSignUp).shows(AuthSignUpFragment::class.java)
        phone.type(R.id.edtEmail, email).type(R.id.edtPassword, "secret1").type(R.id.edtRepeatPassword, "secret2")
        assertFalse("the repeat must match", phone.view<View>(R.id.btnLogIn).isEnabled)
        phone.type(R.id.edtRepeatPassword, "secret1")
        phone.click(R.id.btnLogIn).shows(AuthRegistrationSuccessFragment::class.java)

        phone.click(R.id.btnProceed).shows(ActivateAccountFragment::class.java)
        phone.type(R.id.pinView, TestBackend.server.confirmationCode(email)!!).click(R.id.btnRegister)

        phone.isIn(QuizActivity::class.java)
        answerQuiz(phone)
        phone.runUntil { dialog != null }.dialogButton()
        phone.isIn(HomeActivity::class.java)
        phone.shows(MainRootFragment::class.java)

        val profile = runBlocking { KoinContextHandler.get().get<IUserRepository>().getUserProfile() }
        assertEquals(email, profile.email)
        assertNotNull(profile.quizCompletedAt)
    }

    /** Picks the first variant of each choice question and types an answer to a text one, until the last. */
    private fun answerQuiz(phone: Phone) {
        val container = phone.view<android.view.ViewGroup>(R.id.answersBlockContainer)
        var answered = 0
        while (phone.dialog == null) {
            phone.runUntil { dialog != null || container.children.filterIsInstance<QuizQuestionsContainer>().count() > answered }
            if (phone.dialog != null) break
            val question = container.children.filterIsInstance<QuizQuestionsContainer>().last()
            val variant = question.findViewById<android.view.ViewGroup>(R.id.root).children
                .filterIsInstance<QuizSystemQuestionVariant>().firstOrNull()
            if (variant != null) {
                variant.findViewById<View>(R.id.cardAnswer).performClick()
            } else {
                val send = phone.view<View>(R.id.cardSend)
                assertFalse("send is off while the answer is blank", send.isEnabled)
                phone.type(R.id.edtSendMessage, "Пыльца")
                assertTrue(send.isEnabled)
                phone.click(R.id.cardSend)
            }
            answered++
            phone.run()
        }
    }
}
