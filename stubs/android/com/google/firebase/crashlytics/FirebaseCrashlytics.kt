// Stand-in for Firebase Crashlytics: there is no Firebase project to report to, so a recorded
// exception goes to the log.
package com.google.firebase.crashlytics

import timber.log.Timber

class FirebaseCrashlytics private constructor() {

    fun recordException(throwable: Throwable) {
        Timber.tag("Crashlytics").w(throwable, "recorded")
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
