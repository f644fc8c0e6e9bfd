/*
 * Builds one chat-style quiz block: a full-width question bubble followed by answer variants, all
 * appended to the inflated rootView rather than to the FrameLayout itself. Variants slide in one
 * after another, and a tap passes that variant to the caller's listener. The block's tag comes
 * from createTag, so it can be looked up by model id. disableInput, enableInput and hideVariants
 * act only on the QuizSystemQuestionVariant children, so they do nothing until setupQuestionList
 * has added some. hideVariants slides them out, removes them, then calls onFinished.
 */
package com.belsatro.ui.view.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import com.belsatro.R
import com.belsatro.domain.model.quiz.QuizModel
import com.belsatro.ui.view.quiz.item.QuizSystemQuestionVariant
import com.belsatro.ui.view.quiz.item.QuizSystemQuestionView
import com.belsatro.utils.extensions.getPx
import com.belsatro.utils.extensions.invisible
import com.belsatro.utils.extensions.onEnd
import com.belsatro.utils.extensions.onStart
import com.belsatro.utils.extensions.show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class QuizQuestionsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The LinearLayout with id root from view_question_block. Every question and variant view is
     * added here.
     */
    private val rootView: LinearLayout

    init {
        inflate(context, R.layout.view_question_block, this)
        // This must follow inflate, since the root view does not exist before it.
        rootView = findViewById(R.id.root)
    }


    /**
     * Nothing is cleared first, so a second call stacks another question and its variants under
     * the first and replaces the tag.
     */
    fun setupQuestionList(
        model: QuizModel,
        addBigMarginTop: Boolean,
        listener: (QuizModel.QuizVariantAnswerModel) -> Unit
    ) {
        val questionView = QuizSystemQuestionView(context)
        questionView.setup(
            text = model.text,
            date = getNowTimeForQuestion(),
            avatarUri = model.avatarUri
        )
        addView(
            appendView = questionView,
            matchParent = true,
            animate = false,
            animateOffset = 0,
            addBigMarginTop = addBigMarginTop
        )

        model.answerVariants
            .forEachIndexed { index, variant ->
                val variantView = QuizSystemQuestionVariant(context)
                variantView.setup(
                    text = variant.text,
                    avatarUri = variant.iconUri
                )
                addView(
                    appendView = variantView,
                    matchParent = false,
                    animate = true,
                    animateOffset = 50L * (index + 1),
                    addBigMarginTop = false
                )
                variantView.setOnClickListener { listener.invoke(variant) }
            }

        // For example, a model id of 7 gives the tag "TAG7".
        tag = createTag(model)
    }

    fun disableInput() {
        getInputChildren()
            .forEach { it.disablePick() }
    }

    fun enableInput() {
        getInputChildren()
            .forEach { it.enablePick() }
    }

    fun hideVariants(onFinished: () -> Unit) {
        // The children are copied into a list so that removing them later does not disturb this
        // loop. With no variants, onFinished runs at once.
        val children = getInputChildren().toList()
        if (children.isEmpty()) {
            onFinished()
            return
        }
        children.forEachIndexed { index, child ->
            val animation = loadAnimation(isReversed = true)
            // Every animation lasts 300 ms, so the last one ends last. With three variants it
            // starts at 150 ms and ends at 450 ms.
            animation.startOffset = 50L * (index + 1)
            // The last animation to start removes all variants once it ends
            if (index == children.size - 1) {
                animation.onEnd {
                    removeAllVariantsView(children)
                    onFinished()
                }
            }
            child.startAnimation(animation)
        }
    }

    private fun removeAllVariantsView(list: List<QuizSystemQuestionVariant>) {
        // removeViewInLayout does not request a layout, so one layout pass and redraw is requested
        // after the whole batch.
        list.forEach { rootView.removeViewInLayout(it) }
        if (list.isNotEmpty()) {
            rootView.requestLayout()
            rootView.invalidate()
        }
    }

    private fun getInputChildren(): Sequence<QuizSystemQuestionVariant> {
        return rootView.children
            .filterIsInstance<QuizSystemQuestionVariant>()
    }

    private fun getNowTimeForQuestion(): String {
        // The time is formatted as 24-hour hours and minutes in the device locale, taken when the
        // question is added.
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
    }

    private fun addView(
        appendView: View,
        matchParent: Boolean,
        animate: Boolean,
        animateOffset: Long,
        addBigMarginTop: Boolean
    ) {
        val params = LinearLayout.LayoutParams(
            if (matchParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The big margin applies only to the question view; variants always get the smaller
            // one.
            topMargin = if (addBigMarginTop) 16.getPx() else 8.getPx()
        }
        if (animate) {
            // The view is hidden until its delayed animation starts, so it does not appear in
            // place during the offset. The onStart handler shows it again.
            appendView.invisible()
        }
        rootView.addView(appendView, params)
        if (animate) {
            val animation = loadAnimation(isReversed = false)
            // An offset of 0 keeps whatever start offset the animation resource defines.
            if (animateOffset > 0) {
                animation.startOffset = animateOffset
            }
            animation.onStart {
                appendView.show()
            }
            appendView.startAnimation(animation)
        }
    }

    private fun loadAnimation(isReversed: Boolean): Animation {
        val res = if (isReversed) {
            R.anim.slide_out_to_left
        } else {
            R.anim.slide_in_from_left
        }
        return AnimationUtils.loadAnimation(context, res).apply {
            // These settings override the resource values. fillAfter keeps a slid-out variant in
            // its final position until removeAllVariantsView detaches it.
            duration = 300
            fillAfter = true
        }
    }

    companion object {

        fun createTag(model: QuizModel): String {
            return "TAG" + model.id
        }
    }
}
