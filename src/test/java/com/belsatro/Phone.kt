package com.belsatro

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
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
    private val app = RuntimeEnvironment.getApplication() as TheApplication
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

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id) ?: error("no view ${id.name()} on ${describe()}")

    fun click(id: Int): Phone {
        view<View>(id).performClick()
        return run(100)
    }

    fun type(id: Int, text: String): Phone {
        view<TextView>(id).text = text
        return run(50)
    }

    /** Turns the phone: the activity is recreated from its saved state. */
    fun rotate(): Phone {
        controller!!.recreate()
        return run(300)
    }

    /** Waits for the fragment of [type] to be shown. */
    fun <T : Fragment> shows(type: Class<T>, timeoutMs: Long = 5000): T {
        runUntil(timeoutMs) { type.isInstance(visibleFragment) }
        return type.cast(visibleFragment)!!
    }

    /** Waits for the activity of [type] to be in front. */
    fun <T : Activity> isIn(type: Class<T>, timeoutMs: Long = 5000): T {
        runUntil(timeoutMs) { type.isInstance(activity) }
        return type.cast(activity)!!
    }

    private fun Int.name() = app.resources.getResourceEntryName(this)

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
