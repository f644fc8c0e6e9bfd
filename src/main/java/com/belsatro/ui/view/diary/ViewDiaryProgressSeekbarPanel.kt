/*
 * Wraps a four-step seek bar that lets the user pick a symptom severity and restyles itself for
 * the chosen step. Progress 0 to 3 stands for NONE, LOW, MODERATE and HIGH, and UNDEFINED is shown
 * at step 0. Both setProgressState and user drags pass through onProgressChangedInternal, which
 * swaps the thumb, the track drawable and the visible dividers. onProgressChanged also reports the
 * new severity to the callback given to setChangeListener.
 */
package com.belsatro.ui.view.diary

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.belsatro.R
import com.belsatro.databinding.ViewDiarySymptomsSeekbarBinding
import com.belsatro.domain.model.common.SymptomsSeverity
import com.belsatro.domain.model.common.SymptomsSeverity.SYMPTOMS_SEVERITY_HIGH
import com.belsatro.domain.model.common.SymptomsSeverity.SYMPTOMS_SEVERITY_LOW
import com.belsatro.domain.model.common.SymptomsSeverity.SYMPTOMS_SEVERITY_MODERATE
import com.belsatro.domain.model.common.SymptomsSeverity.SYMPTOMS_SEVERITY_NONE
import com.belsatro.domain.model.common.SymptomsSeverity.SYMPTOMS_SEVERITY_UNDEFINED
import com.belsatro.utils.extensions.invisible
import com.belsatro.utils.extensions.showIfHidden

class ViewDiaryProgressSeekbarPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), SeekBar.OnSeekBarChangeListener {

    private val binding: ViewDiarySymptomsSeekbarBinding

    /**
     * Null until setChangeListener is called, so changes made before then are not reported.
     */
    private var callback: ((SymptomsSeverity) -> Unit)? = null

    init {
        inflate(context, R.layout.view_diary_symptoms_seekbar, this)
        binding = ViewDiarySymptomsSeekbarBinding.bind(this)

        binding.severitySeekbar.setOnSeekBarChangeListener(this)
        // This runs before any callback can be set, so the initial state is never reported.
        setProgressState(SYMPTOMS_SEVERITY_UNDEFINED)
    }

    fun setProgressState(symptomsSeverity: SymptomsSeverity) {
        // Severity levels are shifted down by one to give a progress; for example, a severityLevel
        // of 3 gives progress 2. UNDEFINED is pinned to 0, which onProgressChanged reads back as
        // NONE.
        val progress = if (symptomsSeverity == SYMPTOMS_SEVERITY_UNDEFINED) {
            0
        } else {
            symptomsSeverity.severityLevel - 1
        }

        binding.severitySeekbar.progress = progress
        // SeekBar calls onProgressChanged itself only when the value actually changes, and that
        // call also fires the callback. This explicit call keeps the styling right when the
        // progress is unchanged.
        onProgressChangedInternal()
    }

    private fun onProgressChangedInternal() {
        val progress = binding.severitySeekbar.progress
        // All dividers are shown again first, so that a divider hidden for a previous step does
        // not stay hidden. The branch below then hides only the divider for the current step.
        binding.run {
            dividerStart.showIfHidden()
            dividerLeft.showIfHidden()
            dividerRight.showIfHidden()
            dividerEnd.showIfHidden()
        }

        // Each step picks its own thumb selector and returns the matching track drawable, which is
        // applied after the when. A progress outside 0 to 3 throws.
        @DrawableRes val backgroundId = when (progress) {
            0 -> {
                binding.dividerStart.invisible()
                binding.severitySeekbar.thumb = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_selector_seekbar_none,
                    context.theme
                )
                R.drawable.seekbar_drawable_none
            }
            1 -> {
                binding.dividerLeft.invisible()
                binding.severitySeekbar.thumb = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_selector_seekbar_low,
                    context.theme
                )
                R.drawable.seekbar_drawable_low
            }
            2 -> {
                binding.severitySeekbar.thumb = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_selector_seekbar_medium,
                    context.theme
                )
                binding.dividerRight.invisible()
                R.drawable.seekbar_drawable_medium
            }
            3 -> {
                binding.severitySeekbar.thumb = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_selector_seekbar_high,
                    context.theme
                )
                binding.dividerEnd.invisible()
                R.drawable.seekbar_drawable_high
            }
            else -> throw IllegalStateException("Don't know what to do with progress $progress")
        }

        binding.severitySeekbar.progressDrawable = ResourcesCompat.getDrawable(
            resources,
            backgroundId,
            context.theme
        )
    }

    fun setChangeListener(callback: (SymptomsSeverity) -> Unit) {
        this.callback = callback
    }

    /**
     * fromUser is ignored, so programmatic changes reach the callback too. The view is restyled
     * before the callback runs, and an out-of-range progress throws before either happens.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val severity = when (progress) {
            0 -> SYMPTOMS_SEVERITY_NONE
            1 -> SYMPTOMS_SEVERITY_LOW
            2 -> SYMPTOMS_SEVERITY_MODERATE
            3 -> SYMPTOMS_SEVERITY_HIGH
            else -> throw IllegalStateException("Undefined behavior for progress $progress")
        }
        onProgressChangedInternal()
        callback?.invoke(severity)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // do nothing
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Do nothing
    }
}
