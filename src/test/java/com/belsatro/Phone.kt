package com.belsatro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The host's part, as a phone does it: starts the launcher activity that the manifest names, runs
 * the main looper, and follows each activity that the app starts.
 */
class Phone {
    private val app = ApplicationProvider.getApplicationContext<TheApplication>()
    private var controller: ActivityController<out Activity>? = null
    val activity: Activity get() = controller!!.get()

    fun launch(): Phone = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    fun start(intent: Intent): Phone {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        controller?.takeIf { it.get().isFinishing }?.pause()?.stop()?.destroy()
        controller = Robolectric.buildActivity(type, intent).setup()
        return this
    }

    /** Runs the main looper (timers included) and lets the app's background calls land, for about [ms]. */
    fun run(ms: Long = 300): Phone {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            follow()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        return this
    }

    /** Runs until [done] holds, or fails after [timeoutMs]. */
    fun runUntil(timeoutMs: Long = 5000, done: Phone.() -> Boolean): Phone {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out on ${describe()}" }
            run(50)
        }
        return this
    }

    private fun follow() {
        val next = shadowOf(activity).nextStartedActivity ?: return
        if (next.component?.packageName == app.packageName) start(next)
    }

    val visibleFragment: Fragment?
        get() = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.lastOrNull { it.isVisible }

    fun describe(): String =
        activity.javaClass.simpleName + (visibleFragment?.let { " / " + it.javaClass.simpleName } ?: "")

    /** Draws the screen into target/screens/<name>.png. */
    fun shot(name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
