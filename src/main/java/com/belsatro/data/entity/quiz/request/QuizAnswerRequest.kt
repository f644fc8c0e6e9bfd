/*
 * Carries a quiz answer as optional free text and optional selected answer strings.
 */
package com.belsatro.data.entity.quiz.request

class QuizAnswerRequest(
    val text: String?,
    val selectedAnswers: List<String>?,
)
