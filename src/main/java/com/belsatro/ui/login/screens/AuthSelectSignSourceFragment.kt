/*
 * Shows the terms-of-service agreement step of login, where ticking the checkbox enables the
 * proceed button, and proceeding pushes the sign-in screen through the navigator. setupTos builds
 * a two-part sentence in one medium font: grey text, then a blue tappable part that opens the
 * terms URL in a web fragment. The sentence must be attached together with a link movement method,
 * or taps on the link do nothing.
 */
package com.belsatro.ui.login.screens

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsatro.R
import com.belsatro.databinding.FragmentAuthSelectSignSourceBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.base.BaseWebFragment
import com.belsatro.ui.login.screens.signin.AuthSignInFragment
import com.belsatro.utils.UrlProvider
import com.belsatro.utils.extensions.getContextCompatColor
import com.belsatro.utils.extensions.setSingleClickListener
import com.belsatro.utils.view.CustomTypefaceSpan

class AuthSelectSignSourceFragment :
    BaseFragment<FragmentAuthSelectSignSourceBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthSelectSignSourceBinding
        get() = FragmentAuthSelectSignSourceBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here rather than earlier because it needs both binding and requireContext.
        setupTos()

        binding.btnProceed.setSingleClickListener {
            navigator().pushFragment(AuthSignInFragment())
        }

        // This listener sets the button state only when the checkbox changes, so the button's
        // state before the first toggle is whatever the layout gives it.
        binding.chkAgreeWithTos.setOnCheckedChangeListener { _, isChecked ->
            binding.btnProceed.isEnabled = isChecked
        }
    }

    private fun setupTos() {

        val firstPart = getString(R.string.link_agree_with_tos_first_part)
        val secondPart = getString(R.string.link_agree_with_tos_second_part)

        // With a first part of length 10 and a second of length 5, fullText has length 16, and the
        // link range is 16-5=11 to 16, which leaves out the joining space.
        val fullText = "$firstPart $secondPart"

        val string = SpannableString(fullText)

        //medium font for the whole sentence
        val medium = Typeface.createFromAsset(requireContext().assets, "fonts/Roboto-Medium.ttf")
        // This span covers the whole string, and the colour spans below are layered on top of it.
        string.setSpan(CustomTypefaceSpan("", medium), 0, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        //first part of sentence
        string.setSpan(
            ForegroundColorSpan(getContextCompatColor(R.color.grey)),
            0,
            firstPart.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        //second part of sentence
        string.setSpan(
            ForegroundColorSpan(getContextCompatColor(R.color.brandBlue)),
            string.length - secondPart.length,
            string.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        //setup link
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                navigator().pushFragment(BaseWebFragment.newInstance(UrlProvider.tosUrl))
            }

            override fun updateDrawState(ds: TextPaint) {
                // Not calling super keeps the default link colour and underline off, so the
                // brandBlue colour set above shows through.
                ds.isUnderlineText = false
            }
        }, string.length - secondPart.length, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        binding.txtTos.apply {
            text = string
            // ClickableSpan only receives taps when this movement method is set.
            movementMethod = LinkMovementMethod.getInstance()
            // Removes the tint that would otherwise cover the link while it is pressed.
            highlightColor = android.graphics.Color.TRANSPARENT
        }
    }
}
