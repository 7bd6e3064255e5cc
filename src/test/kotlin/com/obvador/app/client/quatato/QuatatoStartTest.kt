package com.obvador.app.client.quatato

import android.view.View
import android.widget.FrameLayout
import com.obvador.app.client.data.network.apiservices.QuatatoApiService
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.testing.awaitUntil
import com.quatato.android.domain.configuration.Configuration
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Workspace
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.infrastructure.configuration.ConfigurationReducer
import com.quatato.android.infrastructure.configuration.ConfigurationState
import com.quatato.android.infrastructure.ui.setPadding as applyPadding
import com.quatato.android.logging.CompositeLogger
import com.quatato.android.state.SdkState
import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogLevel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer
import java.util.EnumSet

/**
 * The SDK that the app configures at its start sends the home banner's interaction to its
 * server (the stub server, where quatato_host points) and hands the app the content it answers.
 */
@RunWith(RobolectricTestRunner::class)
class QuatatoStartTest {

    @Test
    fun `the SDK configured at start fetches the home banner from its server`() {
        StubServer.shared()
        QuatatoConfigurator(RuntimeEnvironment.getApplication()).configure()
        val errors = object : Mapper<PoqError, Throwable> {
            override fun map(origin: Throwable): PoqError = PoqError.Unavailable
        }

        val banner = GlobalScope.async(Dispatchers.IO) {
            QuatatoApiService(errors, Moshi.Builder().build()).getBanner("/home/banner-join-mylfc-cta", "", "")
        }
        awaitUntil("the banner arrives") { banner.isCompleted }

        assertEquals("Join the members' club", (runBlocking { banner.await() } as PoqResult.Success).value.title)
    }

    @Test
    fun `a configuration update without a workspace keeps the fetched one`() {
        val fetched = SdkState(configurationState = ConfigurationState(Configuration(workspace = Workspace("ws"))))
        val updated = ConfigurationReducer.reducer()(fetched, ConfigurationAction.Update(Configuration(siteKey = SiteKey("k"))))
        assertEquals(Workspace("ws"), updated.configurationState?.configuration?.workspace)
    }

    @Test
    fun `with the default WARN and ERROR filter a warning is written at WARN and an info is dropped`() {
        val written = mutableListOf<String>()
        val logger = object : CompositeLogger.BaseLogger() {
            override fun writeLog(level: LogLevel, component: LogCategory, message: String, throwable: Throwable?) {
                written += "$level $message"
            }
        }
        val levels = CompositeLogger.getLevels()
        CompositeLogger.setLevels(EnumSet.of(LogLevel.WARN, LogLevel.ERROR))
        try {
            logger.info(null) { "info" }
            logger.warn(null) { "warn" }
        } finally {
            CompositeLogger.setLevels(levels)
        }
        assertEquals(listOf("WARN warn"), written)
    }

    @Test
    fun `the padding helper pads the view and leaves its margins`() {
        val view = View(RuntimeEnvironment.getApplication())
        FrameLayout(RuntimeEnvironment.getApplication()).addView(view, FrameLayout.LayoutParams(10, 10))
        view.applyPadding(40, 0, 0, 0)
        assertEquals(40, view.paddingLeft)
        assertEquals(0, (view.layoutParams as FrameLayout.LayoutParams).leftMargin)
    }
}
