/*
 * Makes a quiz answer fail by clearing the stored token before the first variant is picked. The
 * token is then restored and Retry is pressed in the error dialog. The user's answer bubble must
 * vanish on failure and come back once the retried answer is taken, when a second question
 * appears.
 */
package com.belsatro.shell

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.belsatro.Accounts
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.ui.quiz.QuizActivity
import com.belsatro.ui.view.quiz.QuizQuestionsContainer
import com.belsatro.ui.view.quiz.item.QuizSystemQuestionVariant
import com.belsatro.ui.view.quiz.item.QuizUsersAnswerView
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 7: an answer the server does not take offers Retry, which sends the same pick again. */
class QuizRetryTest : ShellTest() {

    @Test
    fun aFailedAnswerIsSentAgainByRetry() {
        Accounts.confirmed()
        val phone = Phone().launch()
        phone.isIn(QuizActivity::class.java)
        val answers = phone.view<ViewGroup>(R.id.answersBlockContainer)
        fun questions() = answers.children.filterIsInstance<QuizQuestionsContainer>().toList()
        phone.runUntil { questions().size == 1 }

        val token = security.getUserToken()!!
        // The token is kept so it can be put back before Retry; while it is cleared the answer
        // fails and the error dialog appears.
        security.clearUserToken()
        questions()[0].findViewById<ViewGroup>(R.id.root).children.filterIsInstance<QuizSystemQuestionVariant>()
            .first().findViewById<View>(R.id.cardAnswer).performClick()
        phone.dialogMessage()
        assertEquals("the failed answer's bubble is taken away", 0, answers.children.filterIsInstance<QuizUsersAnswerView>().count())

        security.setUserToken(token)
        phone.dialogButton().runUntil { questions().size == 2 }
        assertEquals(1, answers.children.filterIsInstance<QuizUsersAnswerView>().count())
    }
}
