/*
 * Starts Koin with the app's PageDi module, the stub server module and a test module that supplies
 * the config, request headers and network wrapper. From that container it builds a page list view
 * model for page 0 and another for page 1, and compares the titles each one emits. pagesOf
 * subscribes before starting the view model, waits for the first list, and checks that loading has
 * been cleared.
 */
package com.obvador.app.platform.page

import android.app.Application
import com.obvador.app.platform.data.network.DefaultRequestHeaders
import com.obvador.app.platform.data.network.RequestHeaders
import com.obvador.app.platform.data.network.deserializer.MoshiDeserializer
import com.obvador.app.platform.data.repository.NetworkCallWrapperImpl
import com.obvador.app.platform.data.repository.RepositoryNetwork
import com.obvador.app.platform.di.PageDi
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.networkv2.NetworkErrorMapper
import com.obvador.app.platform.presentation.page.viewmodel.PageListViewModelImpl
import com.obvador.app.platform.presentation.system.ResourceDialogMessageFactory
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The pages tab: its view model lists the server's root CMS pages through the app's page
 * module, and a list page opens on its sub pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PagesTabTest {

    private val server = StubServer(0).start()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    @Test
    fun `the pages tab lists the root pages and a list page its sub pages`() {
        // The stub server module and the error mapper share this Moshi instance.
        val moshi = Moshi.Builder().build()
        val koin = startKoin {
            modules(PageDi.module, stubServerModule(server, moshi), module {
                factory { AppConfig(1, "", "GB", "%s", "-%s", false, false, 2) }
                factory<RequestHeaders> { DefaultRequestHeaders() }
                factory<RepositoryNetwork> { NetworkCallWrapperImpl(NetworkErrorMapper(MoshiDeserializer(moshi), "timeout", "error")) }
            })
        }.koin
        val dialogs = ResourceDialogMessageFactory(RuntimeEnvironment.getApplication().resources)

        // Page 0 gives the root list, and page 1 gives that page's sub pages, in server order,
        // including the entry with an empty title.
        assertEquals(listOf("Help", "About", "My account", "Store finder"), pagesOf(PageListViewModelImpl(0, koin.get(), koin.get(), dialogs)))
        assertEquals(listOf("Help topics", "Delivery", "Returns", "", "Contact us"), pagesOf(PageListViewModelImpl(1, koin.get(), koin.get(), dialogs)))
    }

    private fun pagesOf(tab: PageListViewModelImpl): List<String> {
        val shown = mutableListOf<List<Page>>()
        // The subscription comes before start() so that the first emission is not missed.
        tab.observePages().subscribe { shown += it }
        tab.start()
        awaitUntil("the pages") { shown.isNotEmpty() }
        assertFalse(tab.loading.get())
        // single() throws if more than one list was emitted by the time the wait ended.
        return shown.single().map { it.title }
    }
}
