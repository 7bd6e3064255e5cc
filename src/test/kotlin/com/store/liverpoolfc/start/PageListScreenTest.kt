package com.store.liverpoolfc.start

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.view.page.ModularPageListActivity
import com.obvador.app.platform.view.page.PageDetailActivity
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.findList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * A CMS page list as the booted app joins it: the "pages/<id>" link's navigator call opens the page list
 * screen (Dagger), which lists the page's sub pages from the stub server, and a sub page's row opens its detail
 * screen, which loads that page.
 */
@RunWith(PhoneStartRunner::class)
class PageListScreenTest {

    @Before
    fun fresh() {
        StubServer.shared().reset()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `a page list shows the page's sub pages and a row opens its page`() {
        val origin = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // as the deep link handler does for a ListDeepLink
        GlobalContext.get().get<AppNavigator> { parametersOf(origin) }.openModularPageList(1, "Help")
        val intent = shadowOf(origin).nextStartedActivity
        assertEquals(ModularPageListActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(ModularPageListActivity::class.java, intent).setup().get()
        val list = findList(screen.window.decorView)!!
        awaitUntil("the sub pages are listed") { list.adapter?.itemCount == 5 }
        list.layOut()
        val rows = (0 until 5).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("Help topics", "Delivery", "Returns", "Contact us"), rows.filterIsInstance<ViewGroup>().map { (it.getChildAt(0) as TextView).text.toString() })
        assertTrue("the separator row shows", rows[3] !is ViewGroup && rows[3].height > 0)

        rows[2].performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(PageDetailActivity::class.java.name, detail.component!!.className)
        val page = Robolectric.buildActivity(PageDetailActivity::class.java, detail).setup().get()
        awaitUntil("the detail screen loads the page") { page.page?.title == "Returns" }
    }
}
