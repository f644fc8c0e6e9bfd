/*
 * Shows the user's own answer bubble, with an optional icon loaded by Coil. A sending animation is
 * toggled by setStateSending and setStateSent, and those calls only change that animation's
 * visibility.
 */
package com.belsatro.ui.view.quiz.item

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import coil.Coil
import coil.request.ImageRequest
import com.belsatro.R
import com.belsatro.databinding.ViewQuizAnswerBinding
import com.belsatro.utils.extensions.hide
import com.belsatro.utils.extensions.show

class QuizUsersAnswerView : FrameLayout {

    private val binding: ViewQuizAnswerBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_quiz_answer, this)

        binding = ViewQuizAnswerBinding.bind(this)
    }

    fun setAnswer(answer: String, iconUri: String?) {

        binding.txtChatQuestion.text = answer
        // This checks isNullOrEmpty, unlike the isNullOrBlank check in QuizSystemQuestionVariant,
        // so a whitespace-only URI is still passed to Coil and the image stays visible.
        if(iconUri.isNullOrEmpty()) {
            binding.imgChatQuestion.hide()
        } else {
            binding.imgChatQuestion.show()
            val imageLoader = Coil.imageLoader(binding.imgChatQuestion.context)
            imageLoader.enqueue(
                ImageRequest.Builder(binding.imgChatQuestion.context)
                    .data(iconUri)
                    .target(binding.imgChatQuestion)
                    .build()
            )
        }
    }

    /**
     * Callers mark the answer as sending here and clear the animation with setStateSent once
     * delivery completes.
     */
    fun setStateSending() {
        binding.animationSendingMessage.show()
    }

    fun setStateSent() {
        binding.animationSendingMessage.hide()
    }

}
