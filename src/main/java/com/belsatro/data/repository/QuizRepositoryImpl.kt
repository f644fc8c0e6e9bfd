/*
 * Loads quiz questions and posts answers through the data source, passing results back as domain
 * values. The nextQuizId from a posted answer can be fed into getQuiz to fetch the following
 * question.
 */
package com.belsatro.data.repository

import com.belsatro.data.datasource.QuizDataSource
import com.belsatro.domain.model.quiz.QuizModel
import com.belsatro.domain.repository.IQuizRepository

class QuizRepositoryImpl(
    private val dataSource: QuizDataSource
) : IQuizRepository {

    /**
     * A null quizId is passed on unchanged to the data source.
     */
    override suspend fun getQuiz(quizId: String?): QuizModel =
        dataSource
            .getQuizQuestion(quizId)
            .toModel()

    override suspend fun postQuizAnswer(quizId: String, answerText: String?, answerVariants: List<String>?): String? =
        dataSource
            .postQuizAnswer(quizId, answerText, answerVariants)
            .nextQuizId
}
