package com.store.liverpoolfc.start

import android.app.Activity
import android.content.Intent
import com.obvador.app.platform.view.base.BaseActivity
import com.obvador.platform.testing.awaitUntil
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The app starts as it does on a phone: the splash's navigator opens the next screens, and the first legacy screen
 * (a BaseActivity) gets its Dagger injection, whose platform services come from Koin, and shows the bag badge in its
 * toolbar.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformNavigatorTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun theFirstLegacyScreenShowsTheBagBadge() {
        StubServer.shared()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity = start(intent)
        while (screen !is BaseActivity) {
            awaitUntil("${screen.javaClass.simpleName} opens the next screen") {
                shadowOf(app).peekNextStartedActivity() != null
            }
            intent = shadowOf(app).nextStartedActivity
            screen = start(intent)
        }
        awaitUntil("${screen.javaClass.simpleName} shows its toolbar menu") {
            screen.findViewById<android.view.View>(com.obvador.app.platform.ViewIds.cartBadge) != null
        }
        assertNotNull(screen.cartBadgeView)
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
