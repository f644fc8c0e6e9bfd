package com.belsatro

import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/**
 * Robolectric creates TheApplication, and so starts Koin, for every test in one JVM: each test
 * stops it again, and gives back the default time zone that it may have changed.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val zone = TimeZone.getDefault()

    @After
    fun stopApplicationKoin() = stopKoin()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)
}
