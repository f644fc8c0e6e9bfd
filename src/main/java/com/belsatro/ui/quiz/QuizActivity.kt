/*
 * Runs a chat-style quiz in which each question loaded through QuizViewModel is added to
 * answersBlockContainer as a QuizQuestionsContainer. The user answers by picking a variant or by
 * typing free text. Each answer is added as a QuizUsersAnswerView in its sending state and then
 * sent under currentQuizId. A successful send returns the next quiz id, which drives the next
 * load; a null or empty id ends the quiz with a dialog that leads home. lastRequestType tells the
 * answer observer which input to restore, or which request to repeat, when a send fails.
 */
package com.belsatro.ui.quiz

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.view.children
import com.belsatro.R
import com.belsatro.databinding.ActivityQuizBinding
import com.belsatro.domain.model.common.QuizChoiceTypeModel
import com.belsatro.domain.model.quiz.QuizModel
import com.belsatro.ui.base.BaseActivity
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.view.common.CustomDialogMaker
import com.belsatro.ui.view.quiz.QuizQuestionsContainer
import com.belsatro.ui.view.quiz.UserTypingNonFunctionalView
import com.belsatro.ui.view.quiz.item.QuizUsersAnswerView
import com.belsatro.utils.extensions.getPx
import com.belsatro.utils.extensions.hide
import com.belsatro.utils.extensions.hideKeyboard
import com.belsatro.utils.extensions.show
import com.belsatro.viewmodel.QuizViewModel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.androidx.viewmodel.ext.android.getViewModel

class QuizActivity : BaseActivity() {

    /**
     * Records which kind of answer is in flight; it is set before every send and read in the
     * answer observer.
     */
    enum class LastRequestType {
        CUSTOM_ANSWER, PICKED_VARIANT
    }

    private val quizViewModel by lazy { getViewModel<QuizViewModel>() }

    /**
     * Assigned only by processNewQuizQuestion, so an answer can only be sent after a question has
     * been shown.
     */
    private lateinit var currentQuizId: String
    /**
     * Null on the first load, then the id returned by the last accepted answer; getQuiz receives
     * it as is.
     */
    private var nextQuizId: String? = null
    /**
     * Holds the last non-blank avatar seen, so later questions that arrive without one reuse it.
     */
    private var rootQuestionAvatar: String? = null

    lateinit var lastRequestType: LastRequestType

    lateinit var binding: ActivityQuizBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Attached before anything is added to the container, so even the first question scrolls
        // into view.
        attachAutoScroll()

        quizViewModel.quizEmitter.observe(this) {
            // The typing indicator is removed on success and on failure, before the question or
            // the retry is handled.
            onNextQuizLoadingEnd()

            if (it.isSuccess()) {
                processNewQuizQuestion(it.asSuccess().data)
            } else {
                processError(it.asThrowable()) {
                    // The retry reuses nextQuizId, so a failed load asks for the same quiz again.
                    loadNextQuiz()
                }
            }
        }

        quizViewModel.quizAnswerEmitter.observe(this) {
            val lastSystemQuestionBlock = getLastSystemQuestionBlock()

            if (it.isSuccess()) {
                nextQuizId = it.asSuccess().data
                if (nextQuizId.isNullOrEmpty()) {
                    showFinishedDialog()
                } else {
                    // The pending answer bubble is marked as delivered only when another question
                    // follows.
                    getLastUsersAnswerBlock()?.setStateSent()

                    if (lastRequestType == LastRequestType.PICKED_VARIANT) {
                        lastSystemQuestionBlock?.disableInput()
                    }

                    loadNextQuiz()
                }
            } else {
                // Unwraps QuizAnswerExceptionWrapper so its inner error is reported, falling back
                // to the throwable itself.
                val err = (it.asThrowable() as? QuizViewModel.QuizAnswerExceptionWrapper)?.err ?: it.asThrowable()
                // Removes the unsent bubble, because every resend adds a new one.
                getLastUsersAnswerBlock()?.let { binding.answersBlockContainer.removeView(it) }

                if (lastRequestType == LastRequestType.CUSTOM_ANSWER) {
                    binding.userInputTextView.enableInput()
                    binding.userInputTextView.enableSendIcon()
                    binding.userInputTextView.show()
                } else {
                    lastSystemQuestionBlock?.enableInput()
                }

                // The text retry goes through the input view; the variant retry resends the model
                // carried in the wrapper.
                processError(err) {
                    if (lastRequestType == LastRequestType.CUSTOM_ANSWER) {
                        binding.userInputTextView.performSendAgain()
                    } else {
                        (it.asThrowable() as? QuizViewModel.QuizAnswerExceptionWrapper)?.model?.let(::sendUserVariant)
                    }
                }
            }
        }
        // The first request goes out with a null id.
        loadNextQuiz()
    }

    /**
     * The result arrives in the quizEmitter observer, which removes the indicator added here.
     */
    fun loadNextQuiz() {
        onNextQuizLoadingStart()
        quizViewModel.getQuiz(nextQuizId)
    }

    /**
     * This and the two lookups below return the last child of their type in the container, or
     * null.
     */
    private fun getLastSystemQuestionBlock() = binding.answersBlockContainer.children
        .filterIsInstance<QuizQuestionsContainer>().lastOrNull()

    private fun getLastUsersAnswerBlock() = binding.answersBlockContainer.children
        .filterIsInstance<QuizUsersAnswerView>().lastOrNull()

    private fun getLastProgressView() = binding.answersBlockContainer.children
        .filterIsInstance<UserTypingNonFunctionalView>().lastOrNull()

    private fun onNextQuizLoadingStart() {
        binding.answersBlockContainer.addView(UserTypingNonFunctionalView(this), getLayoutParams(getPx(4)))
    }

    private fun onNextQuizLoadingEnd() {
        getLastProgressView()?.let { binding.answersBlockContainer.removeView(it) }
    }

    /**
     * Example: question A has avatar "a", so it is stored; question B arrives blank and is copied
     * with "a".
     */
    private fun processNewQuizQuestion(data: QuizModel) {
        var processingData = data

        if (processingData.avatarUri.isNullOrBlank()) {
            processingData = processingData.copy(avatarUri = rootQuestionAvatar)
        } else {
            rootQuestionAvatar = processingData.avatarUri
        }

        currentQuizId = processingData.id

        val quizQuestionContainer = QuizQuestionsContainer(this)
        binding.answersBlockContainer.addView(quizQuestionContainer, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // A tapped variant goes straight to sendUserVariant.
        quizQuestionContainer.setupQuestionList(processingData, true) {
            sendUserVariant(it)
        }

        // For text questions the send icon starts disabled and is enabled only while the typed
        // text is non-blank; other choice types hide the input.
        if (processingData.choiceType == QuizChoiceTypeModel.QUIZ_CHOICE_TYPE_TEXT) {
            binding.userInputTextView.show()
            binding.userInputTextView.enableInput()
            binding.userInputTextView.disableSendIcon()
            binding.userInputTextView.setOnInputChangeListener {
                if (it.isBlank()) {
                    binding.userInputTextView.disableSendIcon()
                } else {
                    binding.userInputTextView.enableSendIcon()
                }
            }
            binding.userInputTextView.setOnImageSendIconListener(::sendUserAnswer)
        } else {
            binding.userInputTextView.hide()
        }
    }

    /**
     * The input is locked and hidden before the request, so a second send cannot start while one
     * is pending.
     */
    private fun sendUserAnswer(answer: String) {
        binding.userInputTextView.disableInput()
        binding.userInputTextView.disableSendIcon()
        hideKeyboard()
        scrollToBottom(binding.scrollView)
        lastRequestType = LastRequestType.CUSTOM_ANSWER
        binding.userInputTextView.hide()

        binding.answersBlockContainer.addView(QuizUsersAnswerView(this).apply {
            setAnswer(answer, null)
            setStateSending()
        }, getLayoutParams(getPx(16)))

        // Free text is sent with no variant ids and no variant model.
        quizViewModel.sendQuizAnswer(currentQuizId, answer, null, null)
    }

    private fun getLayoutParams(topMargin: Int) = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            this.topMargin = topMargin
    }

    private fun showFinishedDialog() {
        // OK only dismisses the dialog; startHome is passed as the final lambda.
        CustomDialogMaker.makeDialog(
            context = this,
            title = getString(R.string.dialog_quiz_completed_title),
            message = getString(R.string.dialog_quiz_completed_content),
            positiveButton = CustomDialogMaker.ButtonData("OK") {
                it.dismiss()
            },
            negativeButton = null
        ) {
            startHome()
        }
    }

    /**
     * Public so that the question container's callback and the error retry can both call it.
     */
    fun sendUserVariant(variant: QuizModel.QuizVariantAnswerModel) {
        getLastSystemQuestionBlock()?.disableInput()
        lastRequestType = LastRequestType.PICKED_VARIANT

        binding.answersBlockContainer.addView(QuizUsersAnswerView(this).apply {
            setAnswer(variant.text, variant.iconUri)
            setStateSending()
        }, getLayoutParams(getPx(16)))

        // Sends a one-item id list and keeps the model, so a failed send can be retried with it.
        quizViewModel.sendQuizAnswer(currentQuizId, null, listOf(variant.id), variant)
    }

    private fun attachAutoScroll() {
        fun postScrollDown() {
            // Posting and then waiting 100 ms lets layout finish, so child.bottom includes the new
            // content.
            binding.answersBlockContainer.post {
                binding.scrollView.postDelayed(Runnable { scrollToBottom(binding.scrollView) }, 100)
            }
        }

        KeyboardVisibilityEvent.registerEventListener(this) { isOpen ->
            if (isOpen) {
                postScrollDown()
            }
        }

        binding.answersBlockContainer.onChildDraw = {
            postScrollDown()
        }
    }

    private fun scrollToBottom(scrollView: ScrollView) {
        val child = scrollView.getChildAt(scrollView.childCount - 1)
        // Example: child bottom 2000, padding 20, scrollY 500, height 1000, so diff is 520; a
        // negative diff scrolls up.
        val diff = child.bottom + scrollView.paddingBottom - (scrollView.scrollY + scrollView.height)
        scrollView.smoothScrollBy(0, diff)
    }

    private fun startHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // Finishing removes the quiz screen, so Back does not return to it.
        finish()
    }

    override fun hasNavigator(): Boolean = false
}
