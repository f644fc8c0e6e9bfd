package com.belsatro.shell

import com.belsatro.AppTest
import com.belsatro.TestBackend
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import org.junit.Before
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/**
 * Base of the account and shell tests: the backend stand-in runs, and error reports go nowhere.
 * The app reports every failure to Crashlytics, which this build cannot start (no google-services
 * values, no merged library manifests), so FirebaseCrashlytics.getInstance() would throw.
 */
@Config(instrumentedPackages = ["com.google.firebase.crashlytics"], shadows = [ShellTest.NoCrashlytics::class])
abstract class ShellTest : AppTest() {

    @Before
    fun startBackend() {
        TestBackend.server
    }

    @Implements(FirebaseCrashlytics::class)
    class NoCrashlytics {
        @Implementation
        fun recordException(@Suppress("UNUSED_PARAMETER") t: Throwable) = Unit

        companion object {
            private val crashlytics: FirebaseCrashlytics by lazy {
                Shadow.newInstance(FirebaseCrashlytics::class.java, arrayOf(CrashlyticsCore::class.java), arrayOf(null))
            }

            @JvmStatic
            @Implementation
            fun getInstance(): FirebaseCrashlytics = crashlytics
        }
    }
}
