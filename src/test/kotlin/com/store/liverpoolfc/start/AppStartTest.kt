package com.store.liverpoolfc.start

import android.app.Activity
import com.obvador.app.client.LiverpoolFCApplication
import com.obvador.app.platform.AppConfig2
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * The start as the README start command runs it: Robolectric boots the Application that the manifest names,
 * Koin gives what the start takes from it, and the Dagger component injects the launcher Activity, whose modules
 * take their parts from Koin.
 */
@RunWith(PhoneStartRunner::class)
class AppStartTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun appStartsFromItsManifest() {
        val app = RuntimeEnvironment.getApplication() as LiverpoolFCApplication
        val koin = GlobalContext.get()
        assertNotNull(koin.get<OTPublishersHeadlessSDK>())
        assertEquals(app.getAppConfig().appId, AppConfig2.config().appId)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        Robolectric.buildActivity(launcher, launch).create()
    }
}
