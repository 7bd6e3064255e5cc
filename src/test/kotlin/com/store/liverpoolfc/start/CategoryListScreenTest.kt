package com.store.liverpoolfc.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.view.category.CategoryListActivity
import com.obvador.categories.CategoriesIds
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.product.list.ui.ProductListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * A category's page (the "category/<id>" deep link, a banner's subcategories link) as the booted app joins it:
 * the app's navigator opens CategoryListActivity, whose Dagger subcomponent injects the CategoriesFragment it hosts,
 * which lists the category's subcategories from the stub server; a tap on one opens its product list.
 */
@RunWith(PhoneStartRunner::class)
class CategoryListScreenTest {

    @Before
    fun fresh() {
        StubServer.shared().reset()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `a category's page lists its subcategories and one opens its products`() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<AppNavigator> { parametersOf(host) }.openPage(1, "Kits")
        val screen = Robolectric.buildActivity(CategoryListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("Kits", screen.supportActionBar!!.title)
        val list = screen.findViewById<RecyclerView>(CategoriesIds.recycler_view)
        awaitUntil("the page lists the three kits") { list.adapter?.itemCount == 3 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        assertEquals("Home Kit", (row.getChildAt(0) as TextView).text.toString())

        row.performClick()
        assertEquals(ProductListActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
