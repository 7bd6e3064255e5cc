/*
 * Exercises the wishlist tab in both of its screens against the stub server, which is reset before
 * each test. The screen is chosen through the global WishlistSettingsHolder.settingsFactory:
 * legacy by default, v3 when a test turns it on. wishlistTab sets up a first launch: it picks a
 * country, runs the initial user set-up, posts products to the device's wishlist with deviceCall,
 * opens home and selects the third tab. The tests then check both what the tab shows and the
 * server state that deviceCall reads back. stop restores the default settings factory, so a v3
 * test doesn't leave v3 on for the next test.
 */
package com.store.liverpoolfc.start

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView
import com.obvador.platform.component.checkout.data.repository.CartCountStore
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistComponentSettings
import com.obvador.platform.component.wishlistv3.domain.settings.WishlistSettingsHolder
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.findList
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
import com.obvador.platform.view.account.account.AccountIds
import com.obvador.platform.view.account.account.databinding.PoqLoginViewBinding
import com.obvador.platform.view.account.login.ui.LoginActivity
import com.obvador.platform.view.formselection.addtocart.ui.PoqAddToCartButton
import com.obvador.platform.view.wishlistv3.R as WishlistV3R
import com.obvador.wishlist.R as WishlistR
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The wishlist tab as the booted app joins it: the tab (the legacy screen, which the app's settings
 * pick, or the v3 screen that its switch picks) lists the kit bag on the device's wishlist on the server, and its row's add-to-bag button puts it in the
 * server's bag and the bag's count. The v3 row's remove control and the delete-all button empty the list and the
 * server's wishlist; the legacy list counts what it lists and follows the log-in and the log-out.
 */
@RunWith(PhoneStartRunner::class)
class WishlistBagScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        // Each test starts from the server's reset state.
        StubServer.shared().reset()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() {
        // settingsFactory is global, so it is reset here to undo the v3 switch that some tests
        // set.
        WishlistSettingsHolder.settingsFactory = { WishlistComponentSettings() }
        stopKoin()
    }

    @Test
    fun `the legacy wishlist adds an item to the bag`() = addsToBag { it is Button }

    @Test
    fun `the v3 wishlist adds an item to the bag`() {
        WishlistSettingsHolder.settingsFactory = { WishlistComponentSettings(isWishlistV3Enabled = true) }
        addsToBag { it is PoqAddToCartButton }
    }

    private fun deviceCall(path: String, body: String? = null): String {
        // The user id is read on a new single-thread executor and awaited with get(), so GetUser
        // runs off the test's own thread.
        val user = Executors.newSingleThreadExecutor().submit(Callable { GlobalContext.get().get<GetUser>().invoke().poqUserId }).get()
        // A body makes the request a JSON POST, otherwise it is a GET. The user id header ties the
        // wishlist and the cart to this device's user, and the !! fails on a response with no
        // body.
        return OkHttpClient().newCall(Request.Builder().url(StubServer.shared().baseUrl() + path)
            .apply { body?.let { post(it.toRequestBody("application/json".toMediaType())) } }.header("Poq-User-Id", user).build())
            .execute().use { it.body!!.string() }
    }

    /** The main screen of a first launch, on its wishlist tab, with [productIds] on the device's wishlist on the server. */
    private fun wishlistTab(vararg productIds: String): BottomNavigationActivity {
        pickCountry()
        // blockingAwait makes sure the user exists before deviceCall reads its id.
        GlobalContext.get().get<InitialUserSetUp>().invoke().blockingAwait()
        // Each id is posted as its own wishlist item.
        productIds.forEach { deviceCall("wishlist/items", "{\"productId\":\"$it\"}") }
        val screen = openHome()
        // The third item is the wishlist tab.
        screen.findViewById<View>(PoqBottomNavigationView.ITEM_THREE_ID).performClick()
        return screen
    }

    /** The visible tab's view. */
    private fun BottomNavigationActivity.tab(): View? = supportFragmentManager.fragments.firstOrNull { it.isVisible }?.view

    /** The visible tab's list, laid out as the phone's screen lays it out. */
    private fun BottomNavigationActivity.list(): RecyclerView? {
        // The decor view is laid out before the search, so the list has laid-out children.
        window.decorView.layOut()
        return tab()?.let(::findList)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The listed item's add-to-bag button, once it can be tapped. */
    private fun BottomNavigationActivity.addButton(isAddButton: (View) -> Boolean): View {
        // Each view is checked before its children, and the first match wins.
        fun find(view: View): View? = if (isAddButton(view)) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        var button: View? = null
        // Rows are read from the last child down to index 1, skipping child 0, the count header,
        // and a list holding only the header is filtered out: with 3 children, children 2 and 1
        // are searched.
        awaitUntil("the wishlist tab lists the item") {
            // the item's row, after the count header
            button = listOfNotNull(list()).filter { it.childCount > 1 }.flatMap { list -> (list.childCount - 1 downTo 1).map(list::getChildAt) }
                .firstNotNullOfOrNull(::find)
            // The wait ends only once the button is enabled, not just present.
            button?.isEnabled == true
        }
        return button!!
    }

    private fun addsToBag(isAddButton: (View) -> Boolean) {
        val screen = wishlistTab("1034")
        val button = screen.addButton(isAddButton)
        // This check runs only after the row's button was found, so the list is already showing.
        assertEquals("the listed wishlist shows no empty or error panel", emptyList<View>(), shownPanels(screen.tab()!!))

        button.performClick()
        // The variant id joins product, colour and size, and the cart is read under the same user
        // header.
        awaitUntil("the kit bag is in the server's bag") { "\"variantId\":\"1034-black-One size\"" in deviceCall("cart") }
        // Each pass subscribes again and takes the last count emitted so far.
        awaitUntil("the bag's count is one") { GlobalContext.get().get<CartCountStore>().observeCount().test().values().lastOrNull() == 1 }
    }

    @Test
    fun `the legacy wishlist's size sheet adds the picked size to the bag`() {
        // Product 1015 has six sizes, so its legacy add button opens a size sheet instead of
        // adding straight away.
        wishlistTab("1015").addButton { it is Button }.performClick()
        var rows: List<View> = emptyList()
        awaitUntil("the size sheet lists the sizes") {
            // The sheet is the latest dialog, and its rows stay empty until it is showing.
            rows = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::findList)?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()
            rows.map { texts(it).first() } == listOf("XS", "S", "M", "L", "XL", "XXL")
        }
        // Index 2 is "M" in the list checked above.
        rows[2].performClick()
        awaitUntil("the track pants in M are in the server's bag") { "\"variantId\":\"1015-grey-M\"" in deviceCall("cart") }
    }

    @Test
    fun `the v3 wishlist removes a row and deletes all`() {
        WishlistSettingsHolder.settingsFactory = { WishlistComponentSettings(isWishlistV3Enabled = true) }
        val screen = wishlistTab("1034", "1003")
        // Three children are the count header plus the two rows.
        awaitUntil("the tab lists both items") { screen.list()?.childCount == 3 }
        val list = screen.list()!!
        // single() fails unless exactly one row names the kit bag.
        val kitBag = (1 until list.childCount).map(list::getChildAt).single { "Kit Bag Black One size" in texts(it) }

        // The test requires this row control to take the kit bag off both the server's wishlist
        // and the list.
        kitBag.findViewById<View>(WishlistV3R.id.wishlist_item_add_to_cart_button).performClick()
        // Two children are left: the header and the remaining row.
        awaitUntil("the kit bag is off the server's wishlist and the tab") {
            "\"productId\":\"1034\"" !in deviceCall("wishlist") && screen.list()?.let { it.childCount == 2 && "Kit Bag Black One size" !in texts(it) } == true
        }

        // The delete-all button is found inside the list, not in the rest of the tab.
        screen.list()!!.findViewById<View>(WishlistV3R.id.wishlist_delete_all_button).performClick()
        // The confirmation is an appcompat AlertDialog, and its positive button confirms the
        // delete.
        awaitUntil("the confirmation shows") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // One child means only the header is left.
        awaitUntil("the server's wishlist and the tab are empty") {
            "\"numberOfItems\":0" in deviceCall("wishlist") && screen.list()?.childCount == 1
        }
        // The empty list shows no error screen.
        assertEquals(View.GONE, screen.tab()!!.findViewById<View>(WishlistV3R.id.error_screen).visibility)
    }

    @Test
    fun `the legacy wishlist counts its items and follows the log-in and the log-out`() {
        // The fan logs in straight against the server, and the regex's first group takes the
        // access token; the !! fails if there is none.
        val fan = Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"")
            .find(stubCall("account/login", "{\"username\": \"fan@example.com\", \"password\": \"Password1\"}"))!!.groupValues[1]
        // Product 1003 goes on the fan's own wishlist, posted with the fan's token, while 1034
        // goes on the device's wishlist below.
        stubCall("wishlist/items", "{\"productId\":\"1003\"}", fan)
        val screen = wishlistTab("1034")
        // containsAll ignores order and extra texts, so each check names only what must be on
        // screen.
        fun shows(vararg expected: String) = awaitUntil("the tab shows ${expected.toList()}") {
            screen.list()?.let { texts(it).containsAll(expected.toList()) } == true
        }
        shows("1 item", "Clear all", "Kit Bag Black One size", "Add to bag")

        // the fan logs in on the log-in screen
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(app)).setup().get()
        // The form's binding belongs to the first child of the log-in view.
        val form = DataBindingUtil.getBinding<PoqLoginViewBinding>(login.findViewById<ViewGroup>(AccountIds.loginView).getChildAt(0))!!
        form.emailField.editText!!.setText("fan@example.com")
        form.passwordField.editText!!.setText("Password1")
        login.findViewById<View>(AccountIds.loginButton).performClick()
        awaitUntil("the log-in screen closes") { login.isFinishing }
        // After the log-in the tab lists the fan's own item instead of the device's kit bag, still
        // with a count of one.
        shows("1 item", "Home Socks Red S")
        assertFalse("Kit Bag Black One size" in texts(screen.list()!!))

        // and logs out on the account tab
        screen.findViewById<View>(PoqBottomNavigationView.ITEM_FOUR_ID).performClick()
        var logout: View? = null
        awaitUntil("the account tab offers to log out") {
            // The result is unused; the call lays out the decor view so the account tab's views
            // exist before the lookup.
            screen.list()
            logout = screen.tab()?.findViewById(com.obvador.platform.view.account.account.R.id.accountActionTextLogout)
            logout != null
        }
        logout!!.performClick()
        // After the log-out the test goes back to the wishlist tab to check the list again.
        screen.findViewById<View>(PoqBottomNavigationView.ITEM_THREE_ID).performClick()
        // The tab now shows zero items, with the fan's socks gone.
        shows("0 items")
        assertFalse("Home Socks Red S" in texts(screen.list()!!))
        // The empty list after the log-out shows no error screen.
        assertEquals(View.GONE, screen.tab()!!.findViewById<View>(WishlistR.id.wish_list_error_screen).visibility)
    }
}
