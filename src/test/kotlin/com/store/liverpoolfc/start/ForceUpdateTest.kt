/*
 * The test sets a server setting before the app starts, then launches the splash from the
 * package's launch intent and picks the forced-update intent out of the activities the application
 * started. Koin is stopped and the stub server reset after the test, so the setting does not reach
 * other tests.
 */
package com.store.liverpoolfc.start

import android.content.Intent
import android.widget.Button
import com.obvador.app.platform.presentation.splash.view.SplashActivity
import com.obvador.app.platform.view.main.forceupdate.ForceUpdateActivity
import com.obvador.platform.testing.awaitUntil
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Forced update as the app starts: the server's settings ask for a newer version, so the splash opens the
 * forced-update screen, whose button shows the server's label.
 */
@RunWith(PhoneStartRunner::class)
class ForceUpdateTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
        StubServer.shared().reset()
    }

    @Test
    fun `settings that ask for a newer version open the forced update with the server's button`() {
        // The splash reads the settings when it starts, so this must come before the splash is
        // built.
        StubServer.shared().setting("forceUpdate_Android", "true")
        pickCountry()

        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        var update: Intent? = null
        awaitUntil("the splash opens the forced update") {
            // Started activities are drained until one is the forced update, skipping any other;
            // once found, it is kept across later polls.
            update = update ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ForceUpdateActivity::class.java.name }
            update != null
        }

        // Robolectric does not start the forced update itself, so it is built from the captured
        // intent.
        val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java, update).setup().get()
        assertEquals("Update", screen.findViewById<Button>(R.id.activity_force_update_button).text.toString())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared()
            AndroidKeyStoreStandIn.install()
        }
    }
}
