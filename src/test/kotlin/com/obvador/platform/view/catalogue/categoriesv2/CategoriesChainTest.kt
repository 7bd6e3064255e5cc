package com.obvador.platform.view.catalogue.categoriesv2

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.data.di.LinksDataModule
import com.obvador.platform.component.links.domain.di.linksModule
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.user.domain.model.UserId
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory
import com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoriesViewModel
import com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoryItemViewModel
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The new category tree (C1) through the app's categories modules: the tab's view model loads the
 * shop tree from the stub server, a tap on a parent row expands it, and a tap on a leaf opens the
 * list of its category.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoriesChainTest {

    private val server = StubServer(0).start()

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun `the tree loads, a parent expands and a leaf opens its category`() {
        val koin = startKoin {
            modules(
                linksModule, LinksDataModule.module,
                com.obvador.platform.component.categories.data.di.module,
                com.obvador.platform.component.categories.domain.di.categoriesModule,
                com.obvador.platform.view.catalogue.categoriesv2.di.module,
                module {
                    single<Retrofit> {
                        Retrofit.Builder().baseUrl(server.baseUrl()).client(OkHttpClient())
                            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build()
                    }
                    factory<PoqResultWrapper<PoqError>> {
                        DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
                            override fun map(origin: Throwable): PoqError = PoqError.Unavailable
                        })
                    }
                    factory<HeaderProvider> {
                        HeaderProviderImpl(object : Mapper<String?, UserId> {
                            override fun map(origin: UserId): String? = null
                        })
                    }
                    factory<GetCountryConfig> {
                        object : GetCountryConfig {
                            override fun invoke() = CountryConfig(appId = 1, appIdentifier = "app", countryIsoCode = "GB")
                        }
                    }
                }
            )
        }.koin
        // As in the tab, the rows' view models and the tab share the activity's view model.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val item = { row: UiCategory ->
            koin.get<CategoryItemViewModel> { parametersOf(activity) }.apply { bind(row) }
        }
        val firstItem = koin.get<CategoryItemViewModel> { parametersOf(activity) }
        @Suppress("UNCHECKED_CAST")
        val categories = ViewModelProvider(activity)[CategoriesViewModel::class.java as Class<ViewModel>] as CategoriesViewModel
        val rows = mutableListOf<List<UiCategory>>()
        categories.categories.observeForever { rows.add(it) }
        val opened = mutableListOf<DeepLink>()
        categories.deepLink.observeForever { opened.add(it) }

        categories.loadCategories()
        awaitUntil { rows.isNotEmpty() }
        assertEquals(listOf("Kits", "Training", "Fashion", "Accessories"), rows.last().map { it.name })

        firstItem.bind(rows.last().first())
        firstItem.onClick()
        assertEquals(
            listOf("Kits", "Home Kit", "Away Kit", "Goalkeeper", "Training", "Fashion", "Accessories"),
            rows.last().map { it.name }
        )

        // The server links each leaf to its category's list.
        item(rows.last().first { it.name == "Away Kit" }).onClick()
        assertEquals(12, (opened.single() as DeepLink.CategoryListDeepLink).id)
    }

    private fun awaitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
