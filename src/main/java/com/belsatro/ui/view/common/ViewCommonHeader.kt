/*
 * Builds a reusable header bar from one inflated layout with a back arrow, a title text, a title
 * image and a right-hand icon card. XML attributes are applied once, during construction. After
 * that, the public setters change the text, icon, type, colour scheme and click handlers. The
 * header type picks whether the text or the image is visible, and the colour scheme recolours only
 * the arrow and the title text.
 */
package com.belsatro.ui.view.common

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belsatro.R
import com.belsatro.databinding.ViewCommonHeaderBinding
import com.belsatro.utils.extensions.getPx
import com.belsatro.utils.extensions.hide
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.extensions.show

class ViewCommonHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): ConstraintLayout(context, attrs) {

    /**
     * The layout is inflated with this view as its parent, so its child views sit directly inside
     * this ConstraintLayout.
     */
    private val binding = ViewCommonHeaderBinding.bind(inflate(context, R.layout.view_common_header, this))

    /**
     * Set only from vchWithBack in init, where it decides both whether the arrow is visible and
     * the title's left margin.
     */
    private var showBackArrow = true

    enum class HeaderType {
        TEXT,
        IMAGE
    }

    enum class ColorScheme {
        LIGHT,
        DARK
    }

    init {
        // if user provides some attributes via layout.xml
        attrs?.let {
            // Missing attributes fall back to index 0, which gives TEXT and LIGHT, to no right
            // icon, and to a visible back arrow.
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ViewCommonHeader,
                0,
                0
            ).apply {
                try {
                    // A stored enum value outside HeaderType throws here.
                    val headerType = HeaderType.values()[getInt(R.styleable.ViewCommonHeader_vchType, 0)]
                    switchType(headerType)
                    if (headerType == HeaderType.TEXT) {
                        // Text is read only for TEXT, so an IMAGE header ignores vchText; an
                        // absent value gives an empty title.
                        setText(getString(R.styleable.ViewCommonHeader_vchText) ?: "")
                    }
                    // Without vchIconRight the card is hidden, so the header has no right-hand tap
                    // target until setIconRight is called.
                    getDrawable(R.styleable.ViewCommonHeader_vchIconRight).let {
                        if (it == null) {
                            binding.cardHeaderRight.hide()
                        } else {
                            binding.cardHeaderRight.show()
                            binding.imgHeaderRight.setImageDrawable(it)
                        }
                    }
                    showBackArrow = getBoolean(R.styleable.ViewCommonHeader_vchWithBack, true)
                    // For example, with the arrow the title's left margin is 20.getPx(); without
                    // it the margin is 24.getPx(), so the title moves when the arrow is removed.
                    val startMargin = if (showBackArrow) {
                        binding.imgArrowBackCommonHeader.show()
                        20.getPx()
                    } else {
                        binding.imgArrowBackCommonHeader.hide()
                        24.getPx()
                    }

                    // Texti soldan hizalamak iccin marginini ayarliyourz.
                    val layoutParams = binding.txtCommonHeader.layoutParams as LayoutParams
                    layoutParams.leftMargin = startMargin
                    binding.txtCommonHeader.layoutParams = layoutParams
                    val colorScheme = ColorScheme.values()[getInt(R.styleable.ViewCommonHeader_vchColorScheme, 0)]
                    setColorScheme(colorScheme)
                } finally {
                    // Placed in finally so the TypedArray is released even when an enum index
                    // lookup throws.
                    recycle()
                }
            }
        }
    }

    /**
     * The wrapper is installed even when l is null, so the arrow still takes clicks but runs
     * nothing; the clicked view is passed on to l.
     */
    fun setOnArrowClickListener(l: OnClickListener?) {
        binding.imgArrowBackCommonHeader.setSingleClickListener {
            l?.onClick(it)
        }
    }

    fun setOnIconRightClickListener(l: OnClickListener?) {
        // The whole card is the click target, not just the image inside it.
        binding.cardHeaderRight.setSingleClickListener {
            l?.onClick(it)
        }
    }

    fun setIconRight(res: Int) {
        binding.imgHeaderRight.setImageResource(res)
        // Showing the card here undoes the hide applied when vchIconRight was absent.
        binding.cardHeaderRight.show()
    }

    /**
     * Does not change the type, so text set on an IMAGE header stays hidden until switchType(TEXT)
     * is called.
     */
    fun setText(text: String) {
        binding.txtCommonHeader.setText(text)
    }

    fun setText(resId: Int) {
        binding.txtCommonHeader.setText(resId)
    }

    fun switchType(type: HeaderType) {
        if (type == HeaderType.TEXT) {
            binding.txtCommonHeader.show()
            binding.imgCommonHeader.hide()
        } else {
            binding.txtCommonHeader.hide()
            binding.imgCommonHeader.show()
        }
    }

    fun setColorScheme(colorScheme: ColorScheme) {
        // Only the arrow drawable and the title colour change; the title image and the right icon
        // keep their look.
        when(colorScheme) {
            ColorScheme.LIGHT -> {
                binding.imgArrowBackCommonHeader.setImageResource(R.drawable.ic_baseline_arrow_back_black_24)
                binding.txtCommonHeader.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            ColorScheme.DARK -> {
                binding.imgArrowBackCommonHeader.setImageResource(R.drawable.ic_baseline_arrow_back_white_24)
                binding.txtCommonHeader.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

}
