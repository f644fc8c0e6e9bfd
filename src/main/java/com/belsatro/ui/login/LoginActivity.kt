/*
 * Runs the sign-in flow as one fragment stack that starts at the welcome screen and slides between
 * screens. Deep links are read on first launch and on later intents through onNewIntent. A link
 * with a "confirm" path segment hands its email and code to the activation screen. navigateToMain
 * leaves the flow for the quiz until the profile records a quiz completion, and for home after
 * that.
 */
package com.belsatro.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.belsatro.R
import com.belsatro.domain.UserDataHolder
import com.belsatro.ui.base.BaseActivity
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.login.screens.ActivateAccountFragment
import com.belsatro.ui.login.screens.AuthWelcomeFragment
import com.belsatro.ui.quiz.QuizActivity
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions

class LoginActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val controller = FragNavController(supportFragmentManager, R.id.container).apply {
            rootFragments = arrayListOf(AuthWelcomeFragment())
            defaultTransactionOptions = FragNavTransactionOptions.newBuilder().customAnimations(
                R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                R.anim.slide_in_from_left, R.anim.slide_out_to_right).build()
        }
        controller.initialize(FragNavController.TAB1, savedInstanceState)
        fragNavController = controller

        // Only a fresh launch reads the intent; after recreation the restored stack already
        // reflects it, so the same link is not applied twice.
        if (savedInstanceState == null)
            parseIntent(intent)
    }

    fun navigateToMain() {
        val userData = UserDataHolder.instance.requireUserProfile()

        val classToOpen = if (userData.quizCompletedAt == null) QuizActivity::class.java else
            HomeActivity::class.java
        startActivity(Intent(this, classToOpen))
        // Finishing removes login from the back stack, so Back from quiz or home does not return
        // here.
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        parseIntent(intent)
    }

    fun parseIntent(i: Intent?) {
        val data = i?.data ?: return
        val segments = data.pathSegments ?: return
        // e.g. .../confirm?code=<code>&email=<email>&action=register
        if (segments.contains("confirm"))
            onConfirmIntent(data)
    }

    private fun onConfirmIntent(uri: Uri) {
        // A link missing email or code is ignored. Action is optional and only "reset" sets
        // isReset, so action=register gives false.
        val mail = uri.getQueryParameter("email") ?: return
        val code = uri.getQueryParameter("code") ?: return
        val action = uri.getQueryParameter("action")
        val isReset = action == "reset"
        // An activation screen already on top is updated in place instead of stacking a second
        // copy.
        val topFragment = fragNavController.currentFrag as? ActivateAccountFragment
        if (topFragment != null)
            topFragment.setIntentParams(mail, code)
        else
            fragNavController.pushFragment(ActivateAccountFragment.newInstance(mail, isReset, code))
    }

}
