/*
 * Lets a fragment say whether it consumed a back press; the default false means unhandled.
 */
package com.belsatro.utils

interface IFragmentBackButtonPressAware {
    fun handleBackPress(): Boolean = false
}
