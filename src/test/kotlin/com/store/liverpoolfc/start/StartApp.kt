package com.store.liverpoolfc.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File

/**
 * The README start command (`mvn -B -o test -Dtest=StartApp`): starts the stub server, lets Robolectric boot the
 * app from its manifest (the Application's onCreate), opens the launcher Activity with the launch intent, follows
 * each Activity the app starts and saves a screenshot of each screen in target/start (or -Dstart.screens=DIR).
 */
@RunWith(PhoneStartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val dir = File(System.getProperty("start.screens", "target/start")).apply { mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            val next = settle { shadowOf(app).peekNextStartedActivity() != null }
            val file = File(dir, "%02d-%s.png".format(++screen, type.simpleName))
            screenshot(activity, file)
            println("start: screen $screen ${type.name} -> $file")
            intent = if (next) shadowOf(app).nextStartedActivity else null
        }
    }

    /** Runs the main looper while the app's background work finishes, until [done] or the wait is over. */
    private fun settle(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + WAIT_MILLIS
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        private const val MAX_SCREENS = 8
        private const val WAIT_MILLIS = 10_000L

        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared()
        }
    }
}
