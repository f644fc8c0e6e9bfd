package com.belsatro.shell

import com.belsatro.AppTest
import com.belsatro.TestBackend
import org.junit.Before

/** Base of the account and shell tests: the backend stand-in runs. */
abstract class ShellTest : AppTest() {

    @Before
    fun startBackend() {
        TestBackend.server
    }
}
