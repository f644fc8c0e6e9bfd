/*
 * Runs a quiz over ClientApi, starting it or moving forward by quiz id, and posts answers.
 */
package com.belsatro.data.datasource

import com.belsatro.data.core.network.api.ClientApi
import com.belsatro.data.entity.quiz.request.QuizAnswerRequest
import com.belsatro.data.entity.quiz.response.QuizAnswerResponse
import com.belsatro.data.entity.quiz.response.QuizResponse

class QuizDataSource constructor(
    private val api: ClientApi,
) {

    /**
     * A null, empty or whitespace-only quizId, such as " ", starts a new quiz. Any other value
     * asks for the question that follows that id.
     */
    suspend fun getQuizQuestion(quizId: String?): QuizResponse {
        return if (quizId.isNullOrBlank()) {
            api.getStartQuiz()
        } else {
            api.getNextQuiz(quizId)
        }
    }

    /**
     * Both answer forms are optional and go into one QuizAnswerRequest, so free-text and
     * multiple-choice answers use the same call.
     */
    suspend fun postQuizAnswer(
        quizId: String,
        quizTextAnswer: String?,
        quizAnswers: List<String>?
    ): QuizAnswerResponse {
        return api.postQuizAnswer(
            quizId, QuizAnswerRequest(
                text = quizTextAnswer,
                selectedAnswers = quizAnswers
            )
        )
    }
}
