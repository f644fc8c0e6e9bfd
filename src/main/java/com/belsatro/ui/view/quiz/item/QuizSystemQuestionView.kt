/*
 * Shows a system question bubble with its text and an optional time label.
 */
package com.belsatro.ui.view.quiz.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.belsatro.R
import com.belsatro.databinding.ViewQuizSystemQuestionBinding
import com.belsatro.utils.extensions.hide
import com.belsatro.utils.extensions.show

class QuizSystemQuestionView : LinearLayout {

    private val binding: ViewQuizSystemQuestionBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_quiz_system_question, this)

        binding = ViewQuizSystemQuestionBinding.bind(this)
    }

    fun setup(
        text: String,
        date: String?,
        avatarUri: String?
    ) {

        binding.txtChatQuestion.text = text

        with(binding.txtTimeValue) {
            // A null date hides the label. An empty string is still shown, as an empty label.
            date?.let {
                this.text = date
                show()
            } ?: hide()
        }
    }

}
