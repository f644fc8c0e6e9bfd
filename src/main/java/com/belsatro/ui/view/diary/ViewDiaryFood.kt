/*
 * Shows a clickable diary card with a label and an image taken from XML attributes, and tints the
 * card background by symptom severity. The layout is inflated and bound once in init, and then the
 * attributes are read. After that, setSymptomSeverityLevel can be called at any time to recolor
 * the card.
 */
package com.belsatro.ui.view.diary

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.belsatro.R
import com.belsatro.databinding.ViewDiaryFoodSectionBinding
import com.belsatro.domain.model.common.SymptomsSeverity
import com.belsatro.domain.model.common.SymptomsSeverity.SYMPTOMS_SEVERITY_HIGH
import com.belsatro.domain.model.common.SymptomsSeverity.SYMPTOMS_SEVERITY_LOW
import com.belsatro.domain.model.common.SymptomsSeverity.SYMPTOMS_SEVERITY_MODERATE
import com.belsatro.domain.model.common.SymptomsSeverity.SYMPTOMS_SEVERITY_NONE
import com.belsatro.domain.model.common.SymptomsSeverity.SYMPTOMS_SEVERITY_UNDEFINED
import com.belsatro.utils.extensions.getContextCompatColor

class ViewDiaryFood @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: ViewDiaryFoodSectionBinding

    init {
        // Inflation must come first, because bind looks up the child views that inflate has just
        // attached to this layout.
        inflate(context, R.layout.view_diary_food_section, this)
        binding = ViewDiaryFoodSectionBinding.bind(this)
        parseAttributes(attrs)
    }

    /**
     * Clicks are routed to the inner card rather than to this frame, so a listener set on this
     * view fires only for taps on the card.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.cardFoodDiary.setOnClickListener(l)
    }

    fun parseAttributes(attrs: AttributeSet?) {
        // With no attributes, the label, the image and the initial UNDEFINED background are all
        // left as the layout defines them.
        if (attrs == null) return

        val attrsArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ViewDiaryFood,
            0, 0
        )

        try {
            binding.txtFoodDiary.text = attrsArray.getString(R.styleable.ViewDiaryFood_vdfLabel)
            binding.imgFoodDiary.setImageDrawable(attrsArray.getDrawable(R.styleable.ViewDiaryFood_vdfImage))
            setSymptomSeverityLevel(SYMPTOMS_SEVERITY_UNDEFINED)
        } finally {
            // Recycling in finally releases the typed array even if reading a value throws.
            attrsArray.recycle()
        }
    }

    fun setSymptomSeverityLevel(severity: SymptomsSeverity) {
        val colorRes = when (severity) {
            SYMPTOMS_SEVERITY_UNDEFINED -> R.color.diaryCardColorNothing
            SYMPTOMS_SEVERITY_NONE -> R.color.diaryCardColorOkTransparency
            SYMPTOMS_SEVERITY_LOW -> R.color.diaryCardColorLowTransparency
            SYMPTOMS_SEVERITY_MODERATE -> R.color.diaryCardColorModerateTransparency
            SYMPTOMS_SEVERITY_HIGH -> R.color.diaryCardColorHighTransparency
        }
        binding.cardFoodDiary.setCardBackgroundColor(context.getContextCompatColor(colorRes))
    }
}
