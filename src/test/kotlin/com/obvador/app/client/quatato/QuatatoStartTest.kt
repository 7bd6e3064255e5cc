/*
 * Runs under Robolectric and exercises parts of the quatato SDK that the app relies on: the banner
 * fetch after QuatatoConfigurator has configured the SDK, the SDK's HTTP client rules, its
 * configuration reducer and log filter, a view helper, notification response handling, the preview
 * panel and radio group capture. Several tests reach SDK classes, fields and methods that aren't
 * accessible from here through reflection, setting private fields and calling private methods
 * directly. Tests that change global SDK state, the log levels and the preview panel, put it back
 * in finally blocks so later tests see the defaults.
 */
package com.obvador.app.client.quatato

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import com.obvador.app.client.data.network.apiservices.QuatatoApiService
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.testing.awaitUntil
import com.quatato.ActionResponse
import com.quatato.android.domain.configuration.Configuration
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Workspace
import com.quatato.android.infrastructure.configuration.ConfigurationAction
import com.quatato.android.infrastructure.configuration.ConfigurationReducer
import com.quatato.android.infrastructure.configuration.ConfigurationState
import com.quatato.android.infrastructure.features.identitytransfer.UriTransformer
import com.quatato.android.infrastructure.features.preview.PreviewPanel
import com.quatato.android.infrastructure.features.preview.PreviewPresenter
import com.quatato.android.infrastructure.features.preview.PreviewPresenterImpl
import com.quatato.android.infrastructure.features.preview.PreviewView
import com.quatato.android.infrastructure.security.HttpClientSecurity
import com.quatato.android.infrastructure.ui.setPadding as applyPadding
import com.quatato.android.logging.CompositeLogger
import com.quatato.android.state.SdkState
import com.quatato.captures.BaseCapture
import com.quatato.captures.ViewCaptureTags
import com.quatato.highlight.listeners.RadioGroupInterceptor
import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogLevel
import com.quatato.sdk.mvp.BasePresenter
import com.squareup.moshi.Moshi
import com.store.liverpoolfc.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.lang.ref.WeakReference
import java.net.UnknownServiceException
import java.util.EnumSet

/**
 * The SDK that the app configures at its start sends the home banner's interaction to its
 * server (the stub server, where quatato_host points) and hands the app the content it answers.
 */
@RunWith(RobolectricTestRunner::class)
class QuatatoStartTest {

    @Test
    fun `the SDK configured at start fetches the home banner from its server`() {
        // Starts the shared StubServer first, so it is listening before the SDK configured on the
        // next line sends anything.
        StubServer.shared()
        QuatatoConfigurator(RuntimeEnvironment.getApplication()).configure()
        val errors = object : Mapper<PoqError, Throwable> {
            override fun map(origin: Throwable): PoqError = PoqError.Unavailable
        }

        // The fetch runs on the IO dispatcher, off the Robolectric main thread; awaitUntil polls
        // until the deferred is done, so runBlocking below only reads a finished value.
        val banner = GlobalScope.async(Dispatchers.IO) {
            QuatatoApiService(errors, Moshi.Builder().build()).getBanner("/home/banner-join-mylfc-cta", "", "")
        }
        awaitUntil("the banner arrives") { banner.isCompleted }

        // Errors map to PoqError.Unavailable, so a failed fetch throws at this cast and fails the
        // test.
        assertEquals("Join the members' club", (runBlocking { banner.await() } as PoqResult.Success).value.title)
    }

    @Test
    fun `the SDK's HTTP client refuses a plain http URL`() {
        val client = HttpClientSecurity.configure(OkHttpClient.Builder()).build()
        // OkHttp throws UnknownServiceException when the client's connection specs don't allow
        // cleartext, so the call fails before any connection to port 1 is tried.
        assertThrows(UnknownServiceException::class.java) { client.newCall(Request.Builder().url("http://localhost:1/").build()).execute() }
    }

    @Test
    fun `a configuration update without a workspace keeps the fetched one`() {
        // The update carries only a site key, so the reducer has to merge it into the fetched
        // configuration; replacing the whole configuration would lose the workspace.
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
        // The levels are global in CompositeLogger; saving them here and restoring them in finally
        // keeps this filter from reaching other tests.
        val levels = CompositeLogger.getLevels()
        CompositeLogger.setLevels(EnumSet.of(LogLevel.WARN, LogLevel.ERROR))
        try {
            // INFO isn't in the set, so only the warn call reaches writeLog, and it is written
            // with its level name in front.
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
        // Adding the view to a FrameLayout gives it FrameLayout.LayoutParams, so the margin check
        // can cast them and would see a helper that set margins instead of padding.
        FrameLayout(RuntimeEnvironment.getApplication()).addView(view, FrameLayout.LayoutParams(10, 10))
        view.applyPadding(40, 0, 0, 0)
        assertEquals(40, view.paddingLeft)
        assertEquals(0, (view.layoutParams as FrameLayout.LayoutParams).leftMargin)
    }

    @Test
    fun `an external response opens its URL when the identity transform gives none`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val base = Class.forName("com.quatato.BaseNotification")
        val notification = Class.forName("com.quatato.MiniNotification").getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        // A UriTransformer returning null yields no transformed URI, so handleResponse has to fall
        // back to the response's own url.
        base.getDeclaredField("identityTransferService").apply { isAccessible = true }.set(notification, UriTransformer { null })
        // The notification only holds its activity weakly; the test keeps a strong reference in
        // activity, so it stays reachable through the call.
        base.getDeclaredField("activityRef").apply { isAccessible = true }.set(notification, WeakReference(activity))
        val response = Moshi.Builder().build().adapter(ActionResponse::class.java).fromJson("""{"url":"https://shop.example/a","actionType":"EXTERNAL"}""")
        base.getDeclaredMethod("handleResponse", ActionResponse::class.java).apply { isAccessible = true }.invoke(notification, response)
        // Robolectric records started intents instead of launching them; the next one must carry
        // the response url as its data.
        assertEquals(Uri.parse("https://shop.example/a"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun `a shown preview panel moves to the activity the panel is attached to next`() {
        // Two fully set-up activities: the panel is first shown on one, then attach moves it to
        // the other.
        val (first, next) = List(2) { Robolectric.buildActivity(Activity::class.java).setup().get() }
        val presenter = object : BasePresenter<PreviewView>(), PreviewPresenter {
            override fun exit() {}; override fun selectInTheWorks() {}; override fun selectLaunchpad() {}
            override fun selectLive() {}; override fun dismiss() {}; override fun sdkSettings() {}
        }
        val view = PreviewPresenterImpl(presenter).apply { showPanel(true, first) }
        // PreviewPanel is a Kotlin object; its private view field is set to the already shown view
        // so attach has a panel to move.
        PreviewPanel::class.java.getDeclaredField("view").apply { isAccessible = true }.set(PreviewPanel, view)
        try {
            PreviewPanel.attach(next)
            // The content root of a bare Activity starts empty, so one child there means the panel
            // view was added to the next activity.
            assertEquals(1, next.findViewById<ViewGroup>(android.R.id.content).childCount)
        } finally {
            // destroy clears the object's panel, so later tests don't find this one.
            PreviewPanel.destroy()
        }
    }

    @Test
    fun `removing a capture from a radio group puts back the app's listener`() {
        val group = RadioGroup(RuntimeEnvironment.getApplication())
        val appListener = RadioGroup.OnCheckedChangeListener { _, _ -> }
        group.setOnCheckedChangeListener(appListener)
        // Sets the view tag key that captures are stored under, using an app resource id.
        ViewCaptureTags.setTagKey(R.id.quatato_banner_view)
        BaseCapture.addCapture(group, "id", "form", null)
        BaseCapture.removeCapture(group)
        // assertSame compares by identity: removeCapture must put back the very listener the app
        // set, not a wrapper around it.
        assertSame(appListener, RadioGroupInterceptor.getOnCheckedChangeListener(group))
    }
}
