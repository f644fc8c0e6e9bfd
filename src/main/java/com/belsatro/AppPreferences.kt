/*
 * Keeps a user token and a notification token in one private SharedPreferences file. Each setter
 * or clear call opens its own androidx edit block, which applies the change asynchronously by
 * default. Each getter returns null when its key was never written or has been removed.
 */
package com.belsatro

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class AppPreferences(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences(
            PREF_NAME,
            Context.MODE_PRIVATE,
        )

    fun setUserToken(token: String) {
        preferences.edit {
            putString(KEY_USER_TOKEN, token)
        }
    }

    /**
     * Reads key "token", so the stored key name differs from this method's name.
     */
    fun getUserToken(): String? = preferences.getString(KEY_USER_TOKEN, null)

    fun clearUserToken() {
        preferences.edit {
            remove(KEY_USER_TOKEN)
        }
    }

    fun setNotificationToken(token: String) {
        preferences.edit {
            putString(KEY_NOTIFICATION_TOKEN, token)
        }
    }

    fun getNotificationToken(): String? = preferences.getString(KEY_NOTIFICATION_TOKEN, null)

    fun clearNotificationToken() {
        preferences.edit {
            remove(KEY_NOTIFICATION_TOKEN)
        }
    }

    companion object {
        private const val PREF_NAME = "belsatro_sp"
        private const val KEY_USER_TOKEN = "token"
        private const val KEY_NOTIFICATION_TOKEN = "notification_token"
    }
}
