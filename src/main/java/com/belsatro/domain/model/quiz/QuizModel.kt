/*
 * A quiz question with its text, optional avatar, choice type and answer variants.
 */
package com.belsatro.domain.model.quiz

import com.belsatro.domain.model.common.QuizChoiceTypeModel

data class QuizModel(
  val id: String,
  val avatarUri: String?,
  val text: String,
  val choiceType: QuizChoiceTypeModel,
  val answerVariants: List<QuizVariantAnswerModel>,
) {

  /**
   * This is a plain class, not a data class, so its instances compare by identity.
   */
  class QuizVariantAnswerModel(
    val id: String,
    val order: Int,
    val iconUri: String?,
    val text: String,
  )
}
