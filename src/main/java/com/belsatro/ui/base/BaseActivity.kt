/*
 * Base activity that provides FragNav-driven back navigation, error and confirmation dialogs, and
 * a lookup of resources in the Russian locale. Subclasses that report a navigator must assign
 * fragNavController before state is saved or back is pressed. Subclasses without one override
 * hasNavigator to return false, and both of those paths then skip the controller. processError
 * tracks the error dialog it creates and dismisses that dialog before showing a new one.
 */
package com.belsatro.ui.base

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.belsatro.R
import com.belsatro.data.exception.ApiRequestException
import com.belsatro.ui.view.common.CustomDialogMaker
import com.belsatro.utils.IFragmentBackButtonPressAware
import com.belsatro.utils.extensions.reportToFirebase
import com.ncapdevi.fragnav.FragNavController
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.net.UnknownHostException
import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate")
open class BaseActivity : AppCompatActivity() {
    protected lateinit var fragNavController: FragNavController
    fun requireNavigator() = fragNavController
    /**
     * Lets subclasses check the lateinit controller first, since reading it before assignment
     * throws.
     */
    protected val isFragNavControllerInitialized get() = this::fragNavController.isInitialized

    private var currentErrorDialog: Dialog? = null

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (hasNavigator()) {
            fragNavController.onSaveInstanceState(outState)
        }
    }

    /**
     * Returns the first visible [BaseFragment] in the fragment manager.
     */
    private fun getCurrentFragment(): Fragment? {
        supportFragmentManager.fragments.forEach {
            // Follows the fragment manager's list order, so the first non-hidden BaseFragment is
            // returned even when others are also visible.
            if (it is BaseFragment<*> && !it.isHidden) {
                return it
            }
        }

        return null
    }

    /**
     * Handles back in this order: a back-aware current fragment consumes the press when
     * handleBackPress returns true. Otherwise a non-root stack is popped. At the root, or when
     * popping fails, the default back handling runs.
     */
    override fun onBackPressed() {
        if (!hasNavigator()) {
            super.onBackPressed()
        } else {
            val currentFrag = getCurrentFragment()
            // A current fragment that is not back-aware goes straight to the popping logic in the
            // else branch.
            if (currentFrag != null && currentFrag is IFragmentBackButtonPressAware) {
                val eventHandled = currentFrag.handleBackPress()

                if (!eventHandled) {
                    if (!fragNavController.isRootFragment)
                        fragNavController.also {
                            if (!it.popFragment()) super.onBackPressed()
                        }
                    else super.onBackPressed()
                }
            } else {
                if (!fragNavController.isRootFragment)
                    fragNavController.also { if (!it.popFragment()) super.onBackPressed() }
                else super.onBackPressed()
            }
        }
    }

    open fun showSnackbar(@StringRes text: Int) {}

    protected open fun hasNavigator() = true

    /**
     * Reports and logs the error, then replaces any open error dialog with a new one and returns
     * it. With autoDismiss false, the button runs its action but leaves the dialog open, so the
     * caller has to dismiss the returned dialog.
     */
    fun processError(
        t: Throwable,
        onRepeat: (() -> Unit)?,
        autoDismiss: Boolean = true
    ): Dialog {
        t.reportToFirebase()
        t.printStackTrace()

        currentErrorDialog?.dismiss()

        // Only the cause is checked. An UnknownHostException thrown directly, not wrapped, gets
        // the generic title and message.
        val title =
            if (t.cause is UnknownHostException) getString(R.string.common_dialog_title_no_internet_error)
            else getString(R.string.common_dialog_title_error)

        val message = when {
            t.cause is UnknownHostException -> getString(R.string.common_dialog_message_no_internet_error)
            t is ApiRequestException -> t.response?.message ?: getString(R.string.common_dialog_message_error)
            else -> getString(R.string.common_dialog_message_error)
        }

        // With a retry callback, the button is labeled repeat and runs the callback before any
        // dismissal. Without one, an OK button only dismisses.
        val positiveBtnData = if (onRepeat != null) {
            CustomDialogMaker.ButtonData(getString(R.string.common_dialog_button_repeat)) {
                onRepeat()
                if (autoDismiss) {
                    it.dismiss()
                }
            }
        } else {
            CustomDialogMaker.ButtonData(getString(R.string.common_dialog_button_ok)) {
                if (autoDismiss) {
                    it.dismiss()
                }
            }
        }

        currentErrorDialog = CustomDialogMaker.makeDialog(this, title, message, positiveBtnData, null)
        return currentErrorDialog as Dialog
    }

    /**
     * Shorthand that always auto-dismisses. Calls with one or two arguments resolve here, because
     * this overload needs no default value for autoDismiss.
     */
    fun processError(
        t: Throwable,
        onRepeat: (() -> Unit)? = null
    ): Dialog {
        return processError(t, onRepeat, true)
    }

    /**
     * Each button runs its optional callback and then dismisses the dialog, so callbacks need not
     * close it. Unlike the processError dialog, this one is neither tracked nor returned.
     */
    fun showDialog(
        title: String,
        text: String,
        positiveBtnText: String,
        positiveBtnClickListener: (() -> Unit)? = null,
        negativeBtnText: String,
        negativeBtnClickListener: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        val positiveBtnListener: (dialog: Dialog) -> Unit = {
            positiveBtnClickListener?.invoke()
            it.dismiss()
        }

        val negativeBtnListener: (dialog: Dialog) -> Unit = {
            negativeBtnClickListener?.invoke()
            it.dismiss()
        }

        CustomDialogMaker.makeDialog(
            this,
            title,
            text,
            CustomDialogMaker.ButtonData(positiveBtnText, positiveBtnListener),
            CustomDialogMaker.ButtonData(negativeBtnText, negativeBtnListener),
            onDismiss = onDismiss
        )
    }

    fun showDialog(
        title: String,
        text: String,
        positiveBtnText: String,
        positiveBtnClickListener: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null
    ) {
        val positiveBtnListener: (dialog: Dialog) -> Unit = {
            positiveBtnClickListener?.invoke()
            it.dismiss()
        }

        CustomDialogMaker.makeDialog(
            this,
            title,
            text,
            CustomDialogMaker.ButtonData(positiveBtnText, positiveBtnListener),
            null,
            onDismiss = onDismiss
        )
    }

    /**
     * Copies the configuration so the activity's own resources keep their locale, then returns
     * resources resolved for Russian whatever the device language is.
     */
    fun getRussianSpecificResources(): Resources {
        val configuration: Configuration = Configuration(resources.configuration)
        configuration.setLocale(Locale("ru"))
        return createConfigurationContext(configuration).resources
    }
}
