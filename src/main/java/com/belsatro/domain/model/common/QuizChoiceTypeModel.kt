/*
 * Enumerates the two answer forms a quiz choice can take.
 */
package com.belsatro.domain.model.common

enum class QuizChoiceTypeModel {
	QUIZ_CHOICE_TYPE_SINGLE,
	QUIZ_CHOICE_TYPE_TEXT
}
