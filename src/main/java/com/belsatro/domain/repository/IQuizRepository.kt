package com.belsatro.domain.repository

import com.belsatro.domain.model.quiz.QuizModel

interface IQuizRepository {
    suspend fun getQuiz(quizId: String?): QuizModel

    /**
     * Sends free text and chosen variants together and returns the next quiz id, which may be null.
     */
    suspend fun postQuizAnswer(
        quizId: String,
        answerText: String?,
        answerVariants: List<String>?,
    ): String?
}
