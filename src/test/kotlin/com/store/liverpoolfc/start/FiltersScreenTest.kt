package com.store.liverpoolfc.start

import android.app.Activity
import android.view.View
import android.widget.CheckedTextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.model.AppCloudSettings
import com.obvador.app.platform.view.product.filtersStatic.StaticFilterActivity
import com.obvador.platform.testing.awaitUntil
import com.obvador.plp.PlpIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import com.obvador.app.platform.view.product.plp.ProductListActivity as LegacyProductListActivity
import com.obvador.filter.R as FilterR

/**
 * Filtering a product list (C3) as the booted app joins it, against the stub server: on the legacy list, the
 * static filters screen returns the brand picked and the list loads it again.
 */
@RunWith(PhoneStartRunner::class)
class FiltersScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        StubServer.shared().reset()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `a brand picked on the legacy filters screen narrows the legacy list`() {
        // the club's filter type, as the start's settings store it
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putFloat("productListFilterType", AppCloudSettings.FILTER_TYPE_STATIC).commit()
        val intent = LegacyProductListActivity.createCategoryIdIntent(app, "Kits", KITS.toInt(), "Kits")
        val list = Robolectric.buildActivity(LegacyProductListActivity::class.java, intent).setup().get()
        val rows = list.findViewById<RecyclerView>(PlpIds.recyclerView)
        awaitUntil("the list shows the category's first page") { (rows.adapter?.itemCount ?: 0) > 0 }

        // the list's filter button (the presenter's retry opens the filters)
        list.findViewById<View>(PlpIds.retryView).performClick()
        val opened = shadowOf(list).nextStartedActivityForResult
        assertEquals(StaticFilterActivity::class.java.name, opened.intent.component!!.className)

        val filters = Robolectric.buildActivity(StaticFilterActivity::class.java, opened.intent).setup().get()
        filters.findViewById<View>(FilterR.id.activity_filter_brand_container).performClick()
        val values = filters.findViewById<RecyclerView>(FilterR.id.activity_filter_list_view)
        values.layOut()
        (0 until values.childCount).map { values.getChildAt(it) as CheckedTextView }.first { it.text == "Anchorfield" }.performClick()
        filters.findViewById<View>(FilterR.id.activity_filter_set).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(filters).resultCode)

        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(filters).resultIntent)
        awaitUntil("the list shows the brand's 4 products") { rows.adapter?.itemCount == 4 }
    }

    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private companion object {
        const val KITS = "1"
    }
}
