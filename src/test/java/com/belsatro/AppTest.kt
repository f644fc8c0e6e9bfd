package com.belsatro

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import java.util.TimeZone

/**
 * Robolectric creates TheApplication, and so starts Koin, for every test in one JVM: each test
 * stops it again, and gives back the default time zone and locale that it may have changed.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()
    private val crashes = mutableListOf<Throwable>()

    /** An exception that escapes to the main thread would end the app on a phone: the test fails. */
    @Before
    fun catchCrashes() = Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }

    @After
    fun noCrash() {
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @After
    fun stopApplicationKoin() = stopKoin()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @After
    fun restoreLocale() = Locale.setDefault(locale)
}
