package com.store.liverpoolfc.start

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.R
import com.obvador.app.platform.view.store.FindStoreActivity
import com.obvador.app.platform.view.store.SearchByZipCodeActivity
import com.obvador.app.platform.view.store.StoreDetailsActivity
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.findList
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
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
 * The store finder (C11) as the booted app joins it: the storefinder deep link opens the find-store screen, which
 * lists the stub server's stores, a store's row opens its details, and the postcode search (the nearby tab's search
 * bar) lists the stores nearest a postcode.
 */
@RunWith(PhoneStartRunner::class)
class StoreFinderScreenTest {

    @Before
    fun fresh() {
        StubServer.shared().reset()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the storefinder link lists the stores, a row opens its details, and a postcode finds the nearest`() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        GlobalContext.get().get<DeepLinkNavigator> { parametersOf(host) }.navigate(host, DeepLink.StoreDeepLink.StoreListDeepLink)
        val finder = Robolectric.buildActivity(FindStoreActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val row = firstRow(finder)
        row.findViewById<View>(R.id.storeItemContainer).performClick()
        assertEquals(StoreDetailsActivity::class.java.name, shadowOf(finder).nextStartedActivity.component!!.className)

        // the nearby tab's search bar opens the postcode search, whose nearest store opens its details
        finder.findViewById<View>(R.id.nearby_search_bar).performClick()
        val search = Robolectric.buildActivity(SearchByZipCodeActivity::class.java, shadowOf(finder).nextStartedActivity).setup().get()
        search.findViewById<EditText>(R.id.zip_code_edit_text).apply { setText("WB2 1AA") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val nearest = firstRow(search)
        assertEquals("Retail Park Store", nearest.findViewById<TextView>(R.id.storeItemName).text.toString())
        nearest.findViewById<View>(R.id.storeItemContainer).performClick()
        val details = Robolectric.buildActivity(StoreDetailsActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        awaitUntil("the store's details show its name") { details.findViewById<TextView>(R.id.store_details_name).text.toString() == "Retail Park Store" }
    }

    private fun firstRow(screen: Activity): View {
        val list = findList(screen.window.decorView)!!
        awaitUntil("${screen.javaClass.simpleName} lists the stores") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }
}
