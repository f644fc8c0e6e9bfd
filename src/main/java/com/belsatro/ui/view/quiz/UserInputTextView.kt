package com.belsatro.ui.view.quiz

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import com.belsatro.R
import com.belsatro.databinding.ViewInputUserTextBinding

/**
 * Text answer input of the quiz: an edit text and a send icon. Sending hands the text to the
 * send listener and empties the field; performSendAgain hands the same text over again.
 */
class UserInputTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewInputUserTextBinding

    private var onInputChange: ((String) -> Unit)? = null
    private var onSend: ((String) -> Unit)? = null
    private var lastSentText = ""

    init {
        inflate(context, R.layout.view_input_user_text, this)
        binding = ViewInputUserTextBinding.bind(this)

        binding.edtSendMessage.doAfterTextChanged {
            onInputChange?.invoke(it?.toString().orEmpty())
        }
        binding.cardSend.setOnClickListener {
            lastSentText = binding.edtSendMessage.text?.toString().orEmpty()
            binding.edtSendMessage.text = null
            onSend?.invoke(lastSentText)
        }
    }

    fun enableInput() {
        binding.edtSendMessage.isEnabled = true
    }

    fun disableInput() {
        binding.edtSendMessage.isEnabled = false
    }

    /**
     * The icon and its card are gated together, so a disabled icon takes no taps.
     */
    fun enableSendIcon() {
        binding.cardSend.isEnabled = true
        binding.imgSentMessage.isEnabled = true
    }

    fun disableSendIcon() {
        binding.cardSend.isEnabled = false
        binding.imgSentMessage.isEnabled = false
    }

    fun setOnInputChangeListener(listener: (String) -> Unit) {
        onInputChange = listener
    }

    fun setOnImageSendIconListener(listener: (String) -> Unit) {
        onSend = listener
    }

    /**
     * Sends the last sent text again, for a retry after the answer failed.
     */
    fun performSendAgain() {
        onSend?.invoke(lastSentText)
    }
}
