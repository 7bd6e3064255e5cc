/*
 * Walks the store finder screens in the booted app. Each test builds an Activity and acts on its
 * views, then takes the Intent that action started from a shadow and builds the next screen from
 * it, so the screens are chained by their started intents. The stub server is reset before each
 * test and Koin is stopped after it. firstRow is shared by the list steps: it waits for a list
 * with items and returns the view of its first row. The last test leaves the screens aside and
 * calls LocationUtils directly, with a permission query that always answers granted.
 */
package com.store.liverpoolfc.start

import android.Manifest
import android.app.Activity
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.R
import com.obvador.app.platform.domain.interactor.permissions.LocationPermissionQuery
import com.obvador.app.platform.domain.permission.models.Permission
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.util.LocationUtils
import com.obvador.app.platform.view.store.FavouriteStoreActivity
import com.obvador.app.platform.view.store.FindStoreActivity
import com.obvador.app.platform.view.store.SearchByZipCodeActivity
import com.obvador.app.platform.view.store.StoreDetailsActivity
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.findList
import io.reactivex.Observable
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The store finder as the booted app joins it: the account tab's find-a-store link opens the find-store screen, which
 * lists the stub server's stores, a store's row opens its details, and the postcode search (the nearby tab's search
 * bar) lists the stores nearest a postcode. The favourite store screen's find button opens the finder to choose a
 * favourite, which is kept on the device and which that screen then opens as the user's store.
 */
@RunWith(PhoneStartRunner::class)
class StoreFinderScreenTest {

    @Before
    fun fresh() {
        // Each test starts from the stub server's reset state, whatever an earlier test changed.
        StubServer.shared().reset()
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the storefinder link lists the stores, a row opens its details, and a postcode finds the nearest`() {
        // The same label is used to find the account tab and to find the link on it; the !! fails
        // the test if no link is found.
        tapTarget(accountTab(openMain(), "Find a store"), "Find a store")!!.performClick()
        // This start is read from the application's shadow; the later steps read from the shadow
        // of the Activity that started the next screen.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FindStoreActivity::class.java.name, opened.component!!.className)
        val finder = Robolectric.buildActivity(FindStoreActivity::class.java, opened).setup().get()

        val row = firstRow(finder)
        row.findViewById<View>(R.id.storeItemContainer).performClick()
        // Here the row's intent is only checked by its class; a details screen is built and
        // checked later, through the postcode path.
        assertEquals(StoreDetailsActivity::class.java.name, shadowOf(finder).nextStartedActivity.component!!.className)

        // the nearby tab's search bar opens the postcode search, whose nearest store opens its details
        finder.findViewById<View>(R.id.nearby_search_bar).performClick()
        // The search screen is built from the intent that the search bar's click started on the
        // finder.
        val search = Robolectric.buildActivity(SearchByZipCodeActivity::class.java, shadowOf(finder).nextStartedActivity).setup().get()
        // the keyboard's action key sends the field's own action
        search.findViewById<EditText>(R.id.zip_code_edit_text).apply { setText("WB2 1AA") }.run { onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION) }
        val nearest = firstRow(search)
        // The postcode search ranks the Retail Park store first for this postcode.
        assertEquals("Retail Park Store", nearest.findViewById<TextView>(R.id.storeItemName).text.toString())
        nearest.findViewById<View>(R.id.storeItemContainer).performClick()
        val details = Robolectric.buildActivity(StoreDetailsActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        // The details screen fills in its name after loading, so the check waits for it.
        awaitUntil("the store's details show its name") { details.findViewById<TextView>(R.id.store_details_name).text.toString() == "Retail Park Store" }
    }

    @Test
    fun `an unknown postcode says that no stores were found`() {
        // The bare AppCompatActivity is created only to serve as the Context for createIntent; it
        // is never started or resumed.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val search = Robolectric.buildActivity(SearchByZipCodeActivity::class.java, SearchByZipCodeActivity.createIntent(host, true)).setup().get()
        val empty = search.findViewById<TextView>(R.id.zip_code_empty_text)
        // Both views are checked before any search is made.
        assertEquals("before a search the empty view is hidden", View.GONE, empty.visibility)
        assertEquals("and so is the progress bar", View.GONE, search.findViewById<View>(R.id.zip_code_progress_bar).visibility)
        // Unlike the first test, this one sends IME_ACTION_SEARCH directly instead of reading the
        // action from the field.
        search.findViewById<EditText>(R.id.zip_code_edit_text).apply { setText("ZZ9 9ZZ") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // isShown is true only once the view and all of its ancestors are visible, so this waits
        // for the search to finish.
        awaitUntil("the empty view shows") { empty.isShown }
        assertEquals("No stores found near this postcode", empty.text.toString())
    }

    @Test
    fun `a store chosen from the favourite store screen is kept, and that screen opens it as my store`() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The navigator is resolved from Koin with host as its parameter, so the screen it starts
        // is recorded on host's shadow.
        GlobalContext.get().get<AppNavigator> { parametersOf(host) }.openFavouriteStores()
        val empty = Robolectric.buildActivity(FavouriteStoreActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // With no favourite kept, the screen makes the find layout visible.
        awaitUntil("with no favourite it offers to find one") { empty.findViewById<View>(R.id.find_layout).visibility == View.VISIBLE }
        empty.findViewById<View>(R.id.find_store_button).performClick()
        val finder = Robolectric.buildActivity(FindStoreActivity::class.java, shadowOf(empty).nextStartedActivity).setup().get()
        val row = firstRow(finder)
        val name = row.findViewById<TextView>(R.id.storeItemName).text.toString()
        row.findViewById<View>(R.id.storeItemContainer).performClick()
        // The row click finishes the finder, so the choice is checked in the preferences rather
        // than through a started Activity.
        assertTrue(finder.isFinishing)
        // The SharedPreferences come from Koin, the same instance the app uses; the write can land
        // after the click, hence the wait.
        awaitUntil("the choice is kept") { GlobalContext.get().get<SharedPreferences>().contains("favouriteStoreId") }

        // A new FavouriteStoreActivity is built instead of reusing the first one, so the kept
        // favourite is read when it is created.
        val favourite = Robolectric.buildActivity(FavouriteStoreActivity::class.java, FavouriteStoreActivity.newIntent(host)).setup().get()
        // The progress bar going away marks the end of loading; the hidden find layout after that
        // shows a favourite was found.
        awaitUntil("the favourite loads") { favourite.findViewById<View>(R.id.favourite_progress_bar).visibility == View.GONE }
        assertEquals(View.GONE, favourite.findViewById<View>(R.id.find_layout).visibility)
        favourite.findViewById<View>(R.id.directions_button).performClick()
        val details = Robolectric.buildActivity(StoreDetailsActivity::class.java, shadowOf(favourite).nextStartedActivity).setup().get()
        // The details must show the very store picked from the finder, marked "My store".
        awaitUntil("its details show it as my store") {
            details.findViewById<TextView>(R.id.store_details_name).text.toString() == name &&
                details.findViewById<TextView>(R.id.store_details_favourite_button).text.toString() == "My store"
        }
    }

    @Test
    fun `with location granted the nearby tab hears the GPS start, and no longer once its subscription is disposed`() {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted both on the application's shadow and through the query passed
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        var starts = 0
        // The query emits Granted once, so requestGpsPermission goes on to listen for GPS status.
        val granted = object : LocationPermissionQuery { override fun invoke() = Observable.just<Permission>(Permission.Granted) }
        val subscription = LocationUtils.requestGpsPermission(granted, app, object : LocationUtils.GpsStatusCallback {
            override fun onGpsStarted() { starts++ }
            override fun onGpsStopped() = Unit
        })
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // Each simulated start is followed by idling the main looper, so callbacks posted there
        // run before the next step.
        gps.simulateGnssStatusStarted()
        shadowOf(Looper.getMainLooper()).idle()
        // After dispose, the second simulated start must not reach the callback: starts is 1
        // before it and still 1 after.
        subscription.dispose()
        gps.simulateGnssStatusStarted()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, starts)
    }

    private fun firstRow(screen: Activity): View {
        // findList may return null, or a list without an adapter, before the screen has inflated
        // it; both count as 0 items, so the wait goes on.
        awaitUntil("${screen.javaClass.simpleName} lists the stores") { (findList(screen.window.decorView)?.adapter?.itemCount ?: 0) > 0 }
        val list = findList(screen.window.decorView)!!
        // An unlaid-out RecyclerView has bound no view holders, so the list is laid out before
        // position 0's holder is requested.
        list.layOut()
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }
}
