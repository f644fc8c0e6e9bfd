/*
 * A selectable answer row for a quiz question. It inflates its layout into itself, and setup fills
 * the text and, when one is given, loads a remote image asynchronously with Coil. Click handling
 * is routed to the inner answer card instead of the row, so setOnClickListener, disablePick and
 * enablePick all act on that card.
 */
package com.belsatro.ui.view.quiz.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import coil.Coil
import coil.request.ImageRequest
import com.belsatro.R
import com.belsatro.databinding.ViewQuizQuestionVariantBinding
import com.belsatro.utils.extensions.hide
import com.belsatro.utils.extensions.show

class QuizSystemQuestionVariant : LinearLayout {

    private val binding: ViewQuizQuestionVariantBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The layout is inflated as children of this view before binding, so bind(this) can find
        // its views; both constructors reach this path.
        inflate(context, R.layout.view_quiz_question_variant, this)

        binding = ViewQuizQuestionVariantBinding.bind(this)
    }

    fun setup(
        text: String,
        avatarUri: String?
    ) {

        binding.txtChatQuestion.text = text

        // A null, empty or whitespace-only URI hides the image instead of issuing a request.
        if (avatarUri.isNullOrBlank()) {
            binding.imgChatQuestion.hide()
        } else {
            binding.imgChatQuestion.show()
            val imageLoader = Coil.imageLoader(binding.imgChatQuestion.context)
            imageLoader.enqueue(
                ImageRequest.Builder(binding.imgChatQuestion.context)
                    .data(avatarUri)
                    .target(binding.imgChatQuestion)
                    .build()
            )
        }
    }

    /**
     * Only the card receives the listener, so taps on the row outside the card do nothing.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.cardAnswer.setOnClickListener(l)
    }

    /**
     * View.setOnClickListener makes a view clickable again, so setting a listener after this call
     * undoes the lock.
     */
    fun disablePick() {
        binding.cardAnswer.isClickable = false
    }

    fun enablePick() {
        binding.cardAnswer.isClickable = true
    }
}
