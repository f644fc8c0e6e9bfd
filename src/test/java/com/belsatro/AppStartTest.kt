/*
 * Checks that the application Robolectric starts is the same object the app exposes, and that
 * every Koin definition can be built. checkModules instantiates each definition, so view models
 * that take runtime parameters are given sample values through create; without them, building
 * those definitions would fail.
 */
package com.belsatro

import org.robolectric.RuntimeEnvironment
import com.belsatro.domain.model.asit.EditTherapyModel
import com.belsatro.viewmodel.asit.ASITDetailsTherapyViewModel
import com.belsatro.viewmodel.asit.ASITEditTherapyViewModel
import com.belsatro.viewmodel.chats.ChatViewModel
import com.belsatro.viewmodel.symptoms.SymptomsNewEntryViewModel
import com.belsatro.viewmodel.symptoms.SymptomsViewEntryViewModel
import java.time.LocalDate
import org.junit.Assert.assertSame
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.koin.core.parameter.parametersOf
import org.koin.test.check.checkModules

class AppStartTest : AppTest() {

    @Test
    fun applicationStartsFromTheManifestAndEveryKoinDefinitionResolves() {
        val app = RuntimeEnvironment.getApplication() as TheApplication
        // assertSame checks identity: the stored instance must be this exact object, not merely an
        // equal one.
        assertSame(app, TheApplication.instance)
        KoinContextHandler.get().checkModules {
            create<ChatViewModel> { parametersOf(1) }
            create<SymptomsNewEntryViewModel> { parametersOf(LocalDate.now()) }
            create<SymptomsViewEntryViewModel> { parametersOf(LocalDate.now(), 1) }
            create<ASITDetailsTherapyViewModel> { parametersOf("therapy") }
            create<ASITEditTherapyViewModel> {
                parametersOf(EditTherapyModel("therapy", "", "", "", "", "", emptyList(), null))
            }
        }
    }
}
