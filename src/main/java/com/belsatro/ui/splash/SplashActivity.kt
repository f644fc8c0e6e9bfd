/*
 * Shows the splash layout and picks the first screen. With no stored user token it goes straight
 * to login; otherwise it asks the profile view model for the profile and routes on the emitted
 * result. Every route goes through one delayed helper that starts the target activity and finishes
 * the splash, with the timing measured from when onCreate began.
 */
package com.belsatro.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.belsatro.R
import com.belsatro.domain.security.ISecurityProvider
import com.belsatro.ui.base.BaseActivity
import com.belsatro.ui.home.HomeActivity
import com.belsatro.ui.login.LoginActivity
import com.belsatro.ui.quiz.QuizActivity
import com.belsatro.utils.extensions.runAfter
import com.belsatro.viewmodel.UserProfileViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit
import kotlin.math.max

class SplashActivity : BaseActivity() {

    companion object {
        /**
         * Lower bound, in milliseconds, on the delay each navigation waits before starting the
         * next screen.
         */
        private const val MIN_SPLASH_DURATION = 800L
    }

    private var startTimestamp: Long = 0

    private val viewModel : UserProfileViewModel by viewModel()
    private val securityProvider : ISecurityProvider by inject()
    /**
     * One second in milliseconds; converting milliseconds to milliseconds leaves 1000 unchanged.
     */
    private val maxSplash = TimeUnit.MILLISECONDS.toMillis(1000L)

    override fun hasNavigator(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken before the layout is set, so time spent inflating it counts as elapsed splash
        // time.
        startTimestamp = System.currentTimeMillis()
        setContentView(R.layout.activity_splash)

        // A failed profile load goes to login. A loaded profile without quizCompletedAt goes to
        // the quiz, any other to home.
        viewModel.userProfileEmitter.observe(this, {
             if(it.isSuccess()) {
                 val userProfile = it.asSuccess().data
                 if(userProfile.quizCompletedAt == null) {
                     startActivityEndFinishCurrentDelayed(QuizActivity::class.java)
                 } else {
                     startActivityEndFinishCurrentDelayed(HomeActivity::class.java)
                 }
             } else {
                 startActivityEndFinishCurrentDelayed(LoginActivity::class.java)
             }
        })


        // Without a token, no profile request is made and login is chosen directly.
        if (securityProvider.hasUserToken()) {
            viewModel.getProfile()
        } else {
            startActivityEndFinishCurrentDelayed(LoginActivity::class.java)
        }

    }

    private fun startActivityEndFinishCurrentDelayed(clazz: Class<out Activity>) {
        // The delay is the larger of 800 and 1000 minus the elapsed time. After 100 ms elapsed it
        // waits 900 ms; after 300 ms it waits 800 ms. So it never drops below 800 ms.
        runAfter(max(MIN_SPLASH_DURATION, maxSplash - (System.currentTimeMillis() - startTimestamp))) {
            startActivity(Intent(this, clazz))
            finish()
        }
    }
}
