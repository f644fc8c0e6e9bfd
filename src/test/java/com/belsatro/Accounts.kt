package com.belsatro

import com.belsatro.domain.model.common.QuizChoiceTypeModel
import com.belsatro.domain.repository.IAuthRepository
import com.belsatro.domain.repository.IQuizRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.KoinContextHandler

/** Accounts on the backend stand-in, made through the app's own repositories (the token lands in its preferences). */
object Accounts {
    const val PASSWORD = "secret1"
    private var count = 0

    fun newEmail(): String = "user${++count}-${System.nanoTime()}@mail.ru"

    /** Registered and confirmed: signed in, the quiz not done yet. */
    fun confirmed(email: String = newEmail()): String = runBlocking {
        val auth = KoinContextHandler.get().get<IAuthRepository>()
        auth.signUp(email, PASSWORD)
        auth.confirmEmail(email, TestBackend.server.confirmationCode(email)!!)
        email
    }

    /** Signed in with the quiz done, as a returning user is. */
    fun signedIn(email: String = newEmail()): String = confirmed(email).also {
        runBlocking {
            val quiz = KoinContextHandler.get().get<IQuizRepository>()
            var question = quiz.getQuiz(null)
            while (true) {
                val text = if (question.choiceType == QuizChoiceTypeModel.QUIZ_CHOICE_TYPE_TEXT) "Пыльца" else null
                val variants = if (text == null) listOf(question.answerVariants.first().id) else null
                val next = quiz.postQuizAnswer(question.id, text, variants)
                if (next.isNullOrEmpty()) break
                question = quiz.getQuiz(next)
            }
        }
    }
}
