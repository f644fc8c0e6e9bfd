/*
 * Checks the terms step. After Proceed on welcome, the box controls whether the next screen's
 * Proceed is enabled. The single link span in the terms text opens the web screen, loaded with the
 * terms address.
 */
package com.belsatro.shell

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.ui.base.BaseWebFragment
import com.belsatro.ui.login.screens.AuthSelectSignSourceFragment
import com.belsatro.ui.login.screens.AuthWelcomeFragment
import com.belsatro.utils.UrlProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 2: Proceed follows the terms box, and the terms link opens the terms page. */
class WelcomeTermsTest : ShellTest() {

    @Test
    fun proceedFollowsTheTermsBoxAndTheLinkOpensTheTerms() {
        val phone = Phone().launch()
        phone.shows(AuthWelcomeFragment::class.java)
        phone.click(R.id.btnProceed).shows(AuthSelectSignSourceFragment::class.java)
        val proceed = phone.view<View>(R.id.btnProceed)
        assertFalse(proceed.isEnabled)
        phone.click(R.id.chkAgreeWithTos)
        assertTrue(proceed.isEnabled)
        // A second click unticks the box, so Proceed turns off again rather than staying on.
        phone.click(R.id.chkAgreeWithTos)
        assertFalse(proceed.isEnabled)

        val terms = phone.view<TextView>(R.id.txtTos)
        val text = terms.text as Spanned
        // single fails the test unless the text holds exactly one clickable span, which is then
        // called as a tap on the link would.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(terms)
        phone.shows(BaseWebFragment::class.java)
        assertEquals(UrlProvider.tosUrl, shadowOf(phone.view<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
