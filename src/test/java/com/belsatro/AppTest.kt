package com.belsatro

import org.junit.After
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

    @After
    fun stopApplicationKoin() = stopKoin()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @After
    fun restoreLocale() = Locale.setDefault(locale)
}
