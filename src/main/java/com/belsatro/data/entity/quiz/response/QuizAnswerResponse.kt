/*
 * Holds the reply to a submitted quiz answer. Its nextQuizId may be null.
 */
package com.belsatro.data.entity.quiz.response

class QuizAnswerResponse(
    val nextQuizId: String?,
)
