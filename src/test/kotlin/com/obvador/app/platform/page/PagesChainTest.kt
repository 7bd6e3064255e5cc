/*
 * Wires the page and content block chain by hand over one Retrofit instance aimed at a stub
 * server, then reads each result with blockingFirst. The test checks a page's sub pages, one
 * page's details, and the ordering of the content blocks. For the view part, it starts Koin with
 * the app's modules, the stub server module and this test's AppConfig. It then maps page 2's
 * domain blocks to UI blocks with the named mapper and asks the app's factory for a view for each
 * block type. The Rx main-thread scheduler is swapped for trampoline on construction and reset
 * after the test, together with stopping Koin and the server.
 */
package com.obvador.app.platform.page

import android.widget.FrameLayout
import android.widget.TextView
import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.data.network.DefaultRequestHeaders
import com.obvador.app.platform.data.network.api.contentBlocks.apis.ContentBlocksApi
import com.obvador.app.platform.data.network.api.page.apis.PageApi
import com.obvador.app.platform.data.network.api.page.models.NetworkPage
import com.obvador.app.platform.data.network.apiservice.ContentBlocksRemoteSource
import com.obvador.app.platform.data.network.apiservice.DefaultPageService
import com.obvador.app.platform.data.network.deserializer.MoshiDeserializer
import com.obvador.app.platform.data.network.mapper.NetworkContentBlockMapper
import com.obvador.app.platform.data.network.mapper.NullSerializableMapper
import com.obvador.app.platform.data.network.mapper.PageNetworkMapper
import com.obvador.app.platform.data.repository.ContentBlocksRepositoryImpl
import com.obvador.app.platform.data.repository.NetworkCallWrapperImpl
import com.obvador.app.platform.data.repository.PageRepositoryImpl
import com.obvador.app.platform.domain.interactor.contentblock.GetContentBlocks
import com.obvador.app.platform.domain.interactor.page.GetFirstPage
import com.obvador.app.platform.domain.interactor.page.GetSubPagesImpl
import com.obvador.app.platform.domain.models.ContentBlock
import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.networkv2.NetworkErrorMapper
import com.obvador.app.platform.view.contentBlocks.base.ContentBlockManager
import com.obvador.app.platform.view.contentBlocks.factory.ManipulableContentBlockFactory
import com.obvador.app.platform.view.contentBlocks.models.UIContentBlock
import com.obvador.platform.testing.stubServerModule
import com.squareup.moshi.Moshi
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * CMS pages: the page tree, a page's details and its content blocks, through the page and content block repositories;
 * the blocks shown by the views that the app's content block factory makes for their types.
 */
@RunWith(RobolectricTestRunner::class)
class PagesChainTest {

    private val server = StubServer(0).start()
    private val moshi = Moshi.Builder().build()
    /**
     * The RxJava2 adapter lets the page and content block APIs return Rx streams; both APIs are
     * created from this one instance.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.baseUrl())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    /**
     * The same config object goes to the page service, the content block source and the Koin
     * factory, so the hand-built and the Koin-built parts see the same settings.
     */
    private val appConfig = AppConfig(1, "", "GB", "%s", "-%s", false, false, 2)
    /**
     * Both repositories share this wrapper; its error mapper reads error bodies with the same
     * Moshi instance and is given fixed "timeout" and "error" texts.
     */
    private val network = NetworkCallWrapperImpl(NetworkErrorMapper(MoshiDeserializer(moshi), "timeout", "error"))
    private val pages = PageRepositoryImpl(
        DefaultPageService(appConfig, retrofit.create(PageApi::class.java), PageNetworkMapper(NullSerializableMapper<NetworkPage>()), DefaultRequestHeaders()),
        network
    )

    /**
     * Runs before any test code subscribes, so work that the chain moves to the Android main
     * thread runs at once on the calling thread and blockingFirst returns without a running
     * looper.
     */
    init {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stop() {
        // Koin is stopped so the next test can start it again, and the scheduler hook is reset so
        // other tests get the normal main scheduler.
        stopKoin()
        server.stop()
        RxAndroidPlugins.reset()
    }

    @Test
    fun `a page opens with its sub pages, its details and its content blocks in order`() {
        // blockingFirst waits for the first emission of page 1's sub pages.
        val subPages = GetSubPagesImpl(pages).fetchSubPages(1).blockingFirst()
        assertTrue(subPages.isSuccess)
        // Titles come in the server's order, and an entry with an empty title is kept in the list
        // rather than dropped.
        assertEquals(listOf("Help topics", "Delivery", "Returns", "", "Contact us"), subPages.data.map { it.title })

        // The test expects page 11 to be the Delivery page, with a body that is not empty.
        val detail = GetFirstPage(pages).fetchPage(11, true).blockingFirst()
        assertEquals("Delivery", detail.data.title)
        assertTrue(detail.data.body.isNotEmpty())

        val getContentBlocks = GetContentBlocks(
            ContentBlocksRepositoryImpl(
                ContentBlocksRemoteSource(retrofit.create(ContentBlocksApi::class.java), appConfig, ListMapper(NetworkContentBlockMapper())),
                network
            )
        )
        val blocks = getContentBlocks.getContentBlocks(1).blockingFirst()
        assertTrue(blocks.isSuccess && blocks.data.size > 2)
        // Comparing the indexes with a sorted copy of themselves checks that the blocks arrive in
        // ascending sortIndex order; for example, [1, 3, 2] would fail.
        assertEquals(blocks.data.map { it.sortIndex }.sorted(), blocks.data.map { it.sortIndex })

        // the about page's title, text and banner blocks, each in the view that the app's factory makes for its type
        val koin = startKoin {
            // The app's modules build views and resources, which need the application context.
            androidContext(RuntimeEnvironment.getApplication())
            // stubServerModule points the app's networking at this test's server, and the last
            // module supplies the same AppConfig as the hand-built chain.
            modules(PoqApplication().getModules() + stubServerModule(server) + module { factory { appConfig } })
        }.koin
        val context = RuntimeEnvironment.getApplication()
        // The mapper is looked up by its name qualifier.
        val toUi = koin.get<Mapper<UIContentBlock, ContentBlock>>(named("domainToUIContentBlockMapperName"))
        // Each of page 2's blocks is mapped to a UI block, gets a view from the factory for its
        // type with a new parent and a new manager, is bound, and only the bound view is kept.
        val views = getContentBlocks.getContentBlocks(2).blockingFirst().data.map(toUi::map).map { block ->
            koin.get<ManipulableContentBlockFactory>().createView(block.type, context, FrameLayout(context), ContentBlockManager())
                .apply { bind(block) }.view
        }
        // The cast throws if the factory made anything other than a TextView for the title or text
        // block.
        assertEquals(listOf("About us", "A made-up shop for the stub server."), views.take(2).map { (it as TextView).text.toString() })
    }
}
