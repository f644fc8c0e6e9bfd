/*
 * Maps a quiz question and its answer variants into a QuizModel. The choice type and each variant
 * convert themselves, so the outer toModel composes their results.
 */
package com.belsatro.data.entity.quiz.response

import com.belsatro.data.entity.common.QuizChoiceTypeResponse
import com.belsatro.domain.model.quiz.QuizModel

class QuizResponse(
    val id: String,
    val avatarUri: String?,
    val text: String,
    val choiceType: QuizChoiceTypeResponse,
    val answerVariants: List<QuizVariantAnswerResponse>,
) {
    /**
     * Every list and field here is non-null, so no empty-list fallback is applied.
     */
    fun toModel() = QuizModel(
        id = id,
        avatarUri = avatarUri,
        text = text,
        choiceType = choiceType.toModel(),
        answerVariants = answerVariants.map { it.toModel() },
    )

    class QuizVariantAnswerResponse(
        val id: String,
        val order: Int,
        val iconUri: String?,
        val text: String,
    ) {
        fun toModel() = QuizModel.QuizVariantAnswerModel(
            id = id,
            order = order,
            iconUri = iconUri,
            text = text,
        )
    }
}
