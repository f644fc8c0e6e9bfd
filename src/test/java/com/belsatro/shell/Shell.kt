package com.belsatro.shell

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.belsatro.Phone
import com.belsatro.R
import com.belsatro.domain.security.ISecurityProvider
import com.belsatro.ui.login.screens.AuthSelectSignSourceFragment
import com.belsatro.ui.login.screens.AuthWelcomeFragment
import com.belsatro.ui.login.screens.signin.AuthSignInFragment
import org.junit.Assert.assertFalse
import org.koin.core.context.KoinContextHandler
import org.robolectric.shadows.ShadowDialog

/** Small steps the account tests share: the app's dialogs, and the way from the start to sign-in. */
internal val security get() = KoinContextHandler.get().get<ISecurityProvider>()

internal val Phone.dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** Waits for a dialog and returns its message. */
internal fun Phone.dialogMessage(): String {
    runUntil { dialog != null }
    return dialog!!.findViewById<TextView>(R.id.txtDialogMessage).text.toString()
}

/** Taps the dialog's positive button (OK, Close or Retry), after the moment a user takes to read it. */
internal fun Phone.dialogButton(): Phone {
    run(600)
    dialog!!.findViewById<View>(R.id.btnDialogPositive).performClick()
    return run()
}

/** From the launcher, without a token: welcome, the terms box, sign-in. */
internal fun Phone.toSignIn(): Phone {
    launch().shows(AuthWelcomeFragment::class.java)
    click(R.id.btnProceed).shows(AuthSelectSignSourceFragment::class.java)
    assertFalse(view<View>(R.id.btnProceed).isEnabled)
    click(R.id.chkAgreeWithTos).click(R.id.btnProceed).shows(AuthSignInFragment::class.java)
    return this
}
