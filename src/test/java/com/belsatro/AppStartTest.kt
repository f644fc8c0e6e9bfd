package com.belsatro

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.test.check.checkModules

class AppStartTest : AppTest() {

    @Test
    fun applicationStartsFromTheManifestAndEveryKoinDefinitionResolves() {
        val app = ApplicationProvider.getApplicationContext<TheApplication>()
        assertSame(app, TheApplication.instance)
        GlobalContext.get().koin.checkModules {
            create<com.belsatro.viewmodel.chats.ChatViewModel> { parametersOf(1) }
        }
    }
}
