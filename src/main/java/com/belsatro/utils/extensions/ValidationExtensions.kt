/*
 * String checks for phone, email and password input.
 */
package com.belsatro.utils.extensions

import android.util.Patterns

const val PHONE_NUMBER_LENGTH = 11

fun String.isPhone(): Boolean {
    // Formatting is ignored: "+7 (912) 345-67-89" gives 11 digits starting with 7.
    val digits = this.filter { it.isDigit() }
    return digits.startsWith("7") && digits.length == PHONE_NUMBER_LENGTH
}

fun String.isEmail(): Boolean {
    val email = trim()
    return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}

fun String.isPassword(): Boolean = trim().length in (3..20)
