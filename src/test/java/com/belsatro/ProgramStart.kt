package com.belsatro

import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start: the backend stand-in in-process, the app's base URL pointed at it, then the
 * launcher activity as a phone starts it. Each screen reached is printed and drawn to
 * target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProgramStart : AppTest() {

    @Test
    fun start() {
        println("backend stand-in: ${TestBackend.server.baseUrl}")
        val phone = Phone().launch()
        var screen = ""
        for (step in 1..10) {
            if (phone.describe() == screen) break
            screen = phone.describe()
            println("screen $step: $screen -> ${phone.shot("$step-${phone.activity.javaClass.simpleName}")}")
            phone.run(1000)
        }
    }
}
