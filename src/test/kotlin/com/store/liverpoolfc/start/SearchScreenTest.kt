/*
 * Tests SearchActivity as AppNavigator.openSearch starts it from a bare host activity. Suggestions
 * and past searches are both read from the screen's one RecyclerView: titles() lays it out and
 * collects each bound row's header title. Submitting goes through the keyboard's search action,
 * and the product list it starts is read from the host-side shadow. The stub server is reset
 * before every test and Koin is stopped after each.
 */
package com.store.liverpoolfc.start

import android.app.Activity
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.domain.repository.SearchRepository
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.view.search.SearchActivity
import com.obvador.app.platform.view.search.settings.SearchSettings
import com.obvador.app.platform.view.search.settings.SearchSettingsProvider
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.view.product.list.ui.ProductListActivity
import com.obvador.search.SearchViewIds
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
import com.obvador.platform.view.product.list.R as ListR

/**
 * Search as the booted app joins it: the navigator's search screen lists the server's suggestions for a typed
 * partial word, as many as the settings allow, a submitted search opens its product list, and it then shows among the
 * past searches; a search that finds nothing says so.
 */
@RunWith(PhoneStartRunner::class)
class SearchScreenTest {

    @Before
    fun fresh() {
        // Resets the shared stub server before each test, not once for the class as the other
        // screen tests do.
        StubServer.shared().reset()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `typing lists the server's suggestions and a submitted search opens its products and stays in the history`() {
        val screen = openSearch()
        val query = screen.findViewById<EditText>(SearchViewIds.queryEditText)
        val list = screen.findViewById<RecyclerView>(SearchViewIds.recyclerView)

        // "shir" is a partial word; containsAll lets other suggestions appear beside the two
        // names.
        query.setText("shir")
        awaitUntil("the server's suggestions are listed") { list.titles().containsAll(listOf("Away Shirt", "Home Shirt")) }

        // ANDing inputType with the multi-line flag gives 0 only when that flag is unset.
        assertEquals("one line, so the keyboard's action key submits it", 0, query.inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = shadowOf(screen).nextStartedActivity
        assertEquals(ProductListActivity::class.java.name, results.component!!.className)
        // The keyword is saved off the main thread, and clearing the field cancels a save still pending.
        val searches = GlobalContext.get().get<SearchRepository>()
        // The wait has to finish before the clear button is pressed, since clearing would cancel a
        // save still pending.
        awaitUntil("the search is saved") { searches.history.blockingGet().any { it.text == "shir" } }

        screen.findViewById<View>(SearchViewIds.clearButton).performClick()
        // With the field empty the list switches to past searches, and the exact comparison
        // requires "shir" to be the only one.
        awaitUntil("the search is among the past searches") { list.titles() == listOf("shir") }
    }

    @Test
    fun `the suggestions list keeps to the settings' limit`() {
        // Set before the screen opens, so the screen is created with a maximum suggestion list
        // size of 1.
        SearchSettingsProvider.settingsFactory = { SearchSettings(predictiveSearchMaximumListSize = 1) }
        val screen = openSearch()
        val list = screen.findViewById<RecyclerView>(SearchViewIds.recyclerView)
        screen.findViewById<EditText>(SearchViewIds.queryEditText).setText("shir")
        awaitUntil("the server's suggestions are listed") { list.titles().isNotEmpty() }
        // The first test gets at least two suggestions for "shir", so one title here shows the
        // limit being applied.
        assertEquals(1, list.titles().size)
    }

    @Test
    fun `a search with no results shows the no-results view`() {
        val screen = openSearch()
        screen.findViewById<EditText>(SearchViewIds.queryEditText).apply { setText("trampoline") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = Robolectric.buildActivity(ProductListActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // "trampoline" is submitted and the resulting list activity is built; the wait ends once
        // its no-results view is shown.
        awaitFrames("the list says it found nothing") { results.findViewById<View>(ListR.id.noSearchResultView).isShown }
        // shownPanels must find nothing in the results window beside the no-results view.
        assertEquals(emptyList<View>(), shownPanels(results.window.decorView))
    }

    /**
     * The host is a plain Activity; openSearch takes no activity argument because the navigator
     * got host as its Koin parameter.
     */
    private fun openSearch(): SearchActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<AppNavigator> { parametersOf(host) }.openSearch()
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun RecyclerView.titles(): List<String> {
        // Lays the list out first so view holders exist for the positions read below.
        layOut()
        // Positions without a bound holder or header title are dropped by mapNotNull, so the
        // result can be shorter than itemCount.
        return (0 until (adapter?.itemCount ?: 0)).mapNotNull { position ->
            findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(SearchViewIds.HEADER_TITLE)?.text?.toString()
        }
    }
}
