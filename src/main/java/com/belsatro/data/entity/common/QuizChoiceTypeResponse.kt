/*
 * Lists the quiz choice types that a response can hold and maps each one onto QuizChoiceTypeModel.
 */
package com.belsatro.data.entity.common

import com.belsatro.domain.model.common.QuizChoiceTypeModel

enum class QuizChoiceTypeResponse {
    QUIZ_CHOICE_TYPE_UNDEFINED,
    QUIZ_CHOICE_TYPE_SINGLE,
    QUIZ_CHOICE_TYPE_MULTIPLE,
    QUIZ_CHOICE_TYPE_TEXT;

    /**
     * Only TEXT keeps its own model value, while UNDEFINED, SINGLE and MULTIPLE all map to
     * QUIZ_CHOICE_TYPE_SINGLE.
     */
    fun toModel() =
        when(this) {
            QUIZ_CHOICE_TYPE_UNDEFINED ->
                QuizChoiceTypeModel.QUIZ_CHOICE_TYPE_SINGLE
            QUIZ_CHOICE_TYPE_SINGLE ->
                QuizChoiceTypeModel.QUIZ_CHOICE_TYPE_SINGLE
            QUIZ_CHOICE_TYPE_MULTIPLE ->
                QuizChoiceTypeModel.QUIZ_CHOICE_TYPE_SINGLE
            QUIZ_CHOICE_TYPE_TEXT ->
                QuizChoiceTypeModel.QUIZ_CHOICE_TYPE_TEXT
        }
}
