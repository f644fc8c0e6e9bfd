package com.belsatro

import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric creates TheApplication, and so starts Koin, for every test in one JVM: each test
 * stops it again.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun stopApplicationKoin() = stopKoin()
}
