/*
 * Builds the in-app web screen's view model the way the screen asks Koin for it, with the host
 * activity as a parameter, inside a global Koin context made of the app's and client's modules
 * plus the stub server. GetUser is supplied by the test and reads the mutable user field on each
 * call, so a test sets the user before creating the view model. The IO scheduler is replaced with
 * a trampoline in setUp and reset in tearDown, so Rx work started on IO runs on the calling
 * thread.
 */
package com.obvador.platform.view.webview.screen

import android.app.Activity
import android.app.Application
import com.obvador.app.client.di.module.clientCoreModule
import com.obvador.app.client.di.module.webcheckout.webCheckoutModule
import com.obvador.app.client.di.module.webview.webViewModule
import com.obvador.app.client.view.webview.layout.di.webViewLayoutModule
import com.obvador.app.platform.PoqApplication
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.view.webview.screen.viewmodel.WebViewModel
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * In-app web screens, the error path: the screen's view model (as the screen asks Koin for it) loads no page
 * when the stub server refuses the session's cookies (GET account/cookies); WebScreenOpenTest boots the page's load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebScreenTest {

    private val server = StubServer(0).start()
    /**
     * A var so each test can choose the stored user before the view model is created; the GetUser
     * factory reads it on every call.
     */
    private var user: UserId = UserId.UserIdBase.Id("web-screen-test")

    @Before
    fun setUp() {
        // Work subscribed on the IO scheduler now runs on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                PoqApplication().getModules() + clientCoreModule + webCheckoutModule + webViewModule + webViewLayoutModule +
                    stubServerModule(server) + module {
                        // the device's stored user, as the user storage gives it
                        factory<GetUser> { object : GetUser { override fun invoke() = user } }
                    }
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        // Drops the trampoline handler so it doesn't carry into other tests.
        RxJavaPlugins.reset()
        server.stop()
    }

    /**
     * parametersOf passes the host activity to the view model's Koin definition, as the screen
     * does.
     */
    private fun webScreen(host: Activity) = KoinJavaComponent.get<WebViewModel>(WebViewModel::class.java, null) { parametersOf(host) }

    @Test
    fun `a session the server no longer knows shows an error and loads no page`() {
        // A named user with a token the stub server no longer accepts.
        user = UserId.NamedUserId.NamedToken("web-screen-test", "fan@example.com", "expired", "", null)
        // A plain activity taken through create, start and resume serves as the host.
        val screen = webScreen(Robolectric.buildActivity(Activity::class.java).setup().get())

        screen.showLayout(server.baseUrl() + "web/help", "Help")

        // Waits until the error is set; the page checks below only mean something after that.
        awaitUntil("the error") { screen.getError().value != null }
        // No layout state means no page was loaded.
        assertNull(screen.getLayoutState().value)
        // The screen never counts as started after the failure.
        assertFalse(screen.isInitialized())
    }
}
