package com.obvador.platform.view.catalogue.categoriesv2

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.platform.component.links.data.di.LinksDataModule
import com.obvador.platform.component.links.domain.di.linksModule
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import com.obvador.platform.view.catalogue.categoriesv2.model.CategoryNavigation
import com.obvador.platform.view.catalogue.categoriesv2.model.UiCategory
import com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoriesViewModel
import com.obvador.platform.view.catalogue.categoriesv2.viewmodel.CategoryItemViewModel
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
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The new category tree through the app's categories modules: the tab's view model loads the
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
                stubServerModule(server)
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
        val opened = mutableListOf<CategoryNavigation>()
        categories.categoryNavigation.observeForever { opened.add(it) }

        categories.loadCategories()
        awaitUntil { rows.isNotEmpty() }
        assertEquals(listOf("Kits", "Training", "Fashion", "Accessories"), rows.last().map { it.name })

        firstItem.bind(rows.last().first())
        firstItem.onClick()
        assertEquals(
            listOf("Kits", "Home Kit", "Away Kit", "Goalkeeper", "Training", "Fashion", "Accessories"),
            rows.last().map { it.name }
        )

        // A leaf (the server gives it no deep link) opens the product list of its category.
        item(rows.last().first { it.name == "Away Kit" }).onClick()
        assertEquals("12", opened.single().categoryId)
    }
}
