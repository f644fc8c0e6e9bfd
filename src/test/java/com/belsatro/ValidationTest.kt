/*
 * Checks the string validators. Email and password are judged after trimming, a password must be 3
 * to 20 characters, and a phone must be eleven digits starting with 7, whatever the spacing and
 * signs.
 */
package com.belsatro

import com.belsatro.utils.extensions.isEmail
import com.belsatro.utils.extensions.isPassword
import com.belsatro.utils.extensions.isPhone
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidationTest : AppTest() {

    @Test
    fun emailMustMatchThePatternAfterTrimming() {
        assertTrue(" user@mail.ru ".isEmail())
        assertFalse("user@".isEmail())
        assertFalse("   ".isEmail())
    }

    @Test
    fun passwordIsThreeToTwentyCharactersAfterTrimming() {
        assertTrue("abc".isPassword())
        assertTrue("a".repeat(20).isPassword())
        // Trimmed, " ab " is two characters, one short.
        assertFalse(" ab ".isPassword())
        assertFalse("a".repeat(21).isPassword())
    }

    @Test
    fun phoneIsElevenDigitsStartingWithSeven() {
        assertTrue("+7 (912) 345-67-89".isPhone())
        assertFalse("+8 (912) 345-67-89".isPhone())
        // Only ten digits remain here.
        assertFalse("+7 912 345-67-8".isPhone())
    }
}
