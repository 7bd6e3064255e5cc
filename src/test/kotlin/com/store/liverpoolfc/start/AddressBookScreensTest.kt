/*
 * Drives the address-book screens end to end under Robolectric against the shared stub server, and
 * reads the stored addresses back from that server directly. Each screen exists only once the test
 * builds it from the intent that the previous screen started. After each click or set of typed
 * text, frame() runs so the screens apply their changes, and awaitUntil waits wherever a result
 * arrives asynchronously. The companion's class setup starts the server and installs the in-memory
 * key store before any test boots the app. Koin is stopped after each test so the next boot starts
 * a fresh context.
 */
package com.store.liverpoolfc.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.R
import com.obvador.app.platform.presentation.addressBook.view.AddAddressActivity
import com.obvador.app.platform.presentation.addressBook.view.EditAddressActivity
import com.obvador.app.platform.presentation.addressBook.view.PoqAddressBookActivity
import com.obvador.app.platform.view.common.PickerDialogFragment
import com.obvador.platform.testing.awaitUntil
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.time.Duration

/**
 * The address book as the booted app joins it: for a fan signed in on the log-in screen, the account tab's address
 * book link opens the list of the fan's addresses (the form test signs in the legacy way); its add button
 * opens the add-address screen (Dagger), whose form, country picker and save button keep a new address on the stub
 * server; the new address's row opens the edit screen, whose form changes it there.
 */
@RunWith(PhoneStartRunner::class)
class AddressBookScreensTest {

    /**
     * The booted application. The account tab's link starts the address book through it, so that
     * intent is read from the app's shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun fresh() {
        // Reset before each test so addresses added by an earlier test do not change the lists the
        // assertions expect, such as the single "1 Market Street".
        StubServer.shared().reset()
    }

    @After
    fun stop() {
        // Without this, the next test's boot would find a Koin context already started.
        stopKoin()
    }

    @Test
    fun `an address added on the add-address screen is kept by the server, and the edit screen changes it`() {
        val main = openMain()
        logInOnScreen(main)
        // The !! fails the test here if the account tab has no "Address book" target.
        tapTarget(accountTab(main, "Sam"), "Address book")!!.performClick()
        val opened = shadowOf(app).nextStartedActivity
        // The started intent is checked before the screen is built from it, so a wrong link fails
        // here rather than in setup.
        assertEquals(PoqAddressBookActivity::class.java.name, opened.component!!.className)
        val book = Robolectric.buildActivity(PoqAddressBookActivity::class.java, opened).setup().get()
        // The fan starts with one address on the server, so the list holds exactly that row before
        // anything is added.
        assertEquals(listOf("1 Market Street"), rows(book).map { it.findViewById<TextView>(R.id.addressItemName).text.toString() })
        book.findViewById<View>(R.id.addressBookAddButton).performClick()
        val add = Robolectric.buildActivity(AddAddressActivity::class.java, shadowOf(book).nextStartedActivity).setup().get()
        // Lets the form bind before text goes into it.
        frame()
        add.type(R.id.addressNameInput, "Work")
        add.type(R.id.firstNameInput, "Sam")
        add.type(R.id.lastNameInput, "Fan")
        add.type(R.id.phoneInput, "07123456789")
        add.type(R.id.addressLine1Input, "Anfield Road")
        add.type(R.id.cityInput, "Liverpool")
        add.type(R.id.postCodeInput, "L4 0TH")
        // The country field opens a picker dialog. Clicking item 0 of the latest dialog's list
        // goes through the dialog's own item handler and chooses that country.
        add.findViewById<View>(R.id.countryField).performClick()
        frame()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        add.findViewById<View>(R.id.addressSaveButton).performClick()
        frame()
        // Success finishes the add screen. The message lists any field errors so that a refused
        // form shows why the wait timed out.
        awaitUntil("the address is saved (field errors: ${add.errors()})") { add.isFinishing }
        // Read from the server after a separate login, so the check does not depend on what the
        // screens show.
        assertEquals(listOf("1 Market Street" to "Northport", "Anfield Road" to "Liverpool"), fanAddresses())

        // A new address-book screen is built, so the list loads again and holds both addresses.
        val reopened = Robolectric.buildActivity(PoqAddressBookActivity::class.java, PoqAddressBookActivity.createIntent(app)).setup().get()
        // The new row is the one whose texts mention Liverpool. single fails if no row or both
        // rows do.
        val row = rows(reopened).also { assertEquals(2, it.size) }.single { "Liverpool" in it.texts().joinToString() }
        row.findViewById<View>(R.id.addressItemRoot).performClick()
        val edit = Robolectric.buildActivity(EditAddressActivity::class.java, shadowOf(reopened).nextStartedActivity).setup().get()
        frame()
        // The edit screen is filled from the chosen address.
        assertEquals("Liverpool", edit.findViewById<EditText>(R.id.cityInput).text.toString())
        edit.type(R.id.cityInput, "Kirkby")
        edit.findViewById<View>(R.id.addressSaveButton).performClick()
        frame()
        awaitUntil("the address is changed (field errors: ${edit.errors()})") { edit.isFinishing }
        assertEquals(listOf("1 Market Street" to "Northport", "Anfield Road" to "Kirkby"), fanAddresses())
    }

    @Test
    fun `the add-address form refuses a missing field, digits in a name and a short phone, field by field, and saves nothing`() {
        // Only the user id from signIn is kept; the server's addresses for that id are checked at
        // the end.
        val poqUserId = signIn().first
        val add = Robolectric.buildActivity(AddAddressActivity::class.java, AddAddressActivity.createIntent(app)).setup().get()
        frame()
        // City is left empty, the first name holds a digit and the phone has four digits; every
        // other field holds valid text.
        add.type(R.id.addressNameInput, "Work")
        add.type(R.id.firstNameInput, "Sam2")
        add.type(R.id.lastNameInput, "Fan")
        add.type(R.id.phoneInput, "0712")
        add.type(R.id.addressLine1Input, "Anfield Road")
        add.type(R.id.postCodeInput, "L4 0TH")
        add.findViewById<View>(R.id.addressSaveButton).performClick()
        frame()

        // The fields whose error must be set. Every other field must show no error.
        val refused = listOf(R.id.firstNameInput, R.id.phoneInput, R.id.cityInput)
        listOf(R.id.addressNameInput, R.id.firstNameInput, R.id.lastNameInput, R.id.phoneInput, R.id.addressLine1Input, R.id.cityInput, R.id.postCodeInput)
            .forEach { assertEquals(app.resources.getResourceEntryName(it), it in refused, add.findViewById<EditText>(it).error != null) }
        // Still only the seeded address, and the screen stays open.
        assertEquals(listOf("1 Market Street" to "Northport"), serverAddresses(poqUserId))
        assertEquals(false, add.isFinishing)
    }

    @Test
    fun `the country picker open when the add-address screen is recreated closes instead of crashing`() {
        // Cleared so the count of shown dialogs covers only this test's picker.
        org.robolectric.shadows.ShadowDialog.reset()
        signIn()
        val controller = Robolectric.buildActivity(AddAddressActivity::class.java, AddAddressActivity.createIntent(app)).setup()
        frame()
        controller.get().findViewById<View>(R.id.countryField).performClick()
        frame()
        // The picker is among the dialogs counted here.
        val shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size
        // recreate destroys and rebuilds the activity. The checks below require that no picker
        // fragment is restored and that no further dialog is shown.
        val add = controller.recreate().get()
        frame()
        assertNull(add.supportFragmentManager.findFragmentByTag(PickerDialogFragment::class.java.simpleName))
        assertEquals(shown, org.robolectric.shadows.ShadowDialog.getShownDialogs().size)
    }

    /** The fan's addresses on the server (address line and city). */
    private fun serverAddresses(poqUserId: String): List<Pair<String, String>> = addresses(stubCall("account/addresses/1/$poqUserId", null))

    /** The addresses on the server of the fan signed in with the password (address line and city). */
    private fun fanAddresses(): List<Pair<String, String>> {
        // Takes the access token from the login response text. The !! fails if the response has no
        // such field.
        val token = Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"")
            .find(stubCall("account/login", "{\"username\": \"fan@example.com\", \"password\": \"Password1\"}"))!!.groupValues[1]
        // The list is requested with that token, so it holds the addresses of whoever the password
        // signs in.
        return addresses(stubCall("account/addresses/1/other-device", null, token))
    }

    private fun addresses(json: String): List<Pair<String, String>> {
        val addresses = JSONArray(json)
        // Pairs each object's address1 and city, in the order the server returns them.
        return (0 until addresses.length()).map { addresses.getJSONObject(it) }.map { it.getString("address1") to it.getString("city") }
    }

    /** The rows of [book]'s list, once it lists the addresses. */
    private fun rows(book: Activity): List<View> {
        val list = book.findViewById<RecyclerView>(R.id.addressBookList)
        // Addresses load asynchronously, so the adapter is empty until they arrive.
        awaitUntil("the address book lists the addresses") { (list.adapter?.itemCount ?: 0) > 0 }
        // Without a measure and layout, RecyclerView binds no view holders and
        // findViewHolderForAdapterPosition returns null. The fixed 1080 by 1920 size gives it room
        // for the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Every row must be bound within that area, or the !! fails for that position.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Runs the main looper through a display frame, where the screens' bindings apply their changes. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * setText runs the field's text watchers as typing would, but sends no key events.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * The error text of every EditText in the window, used in the wait messages.
     */
    private fun Activity.errors(): List<CharSequence> = window.decorView.fields().mapNotNull { it.error }

    /**
     * Depth-first walk collecting EditTexts. Views that are neither an EditText nor a ViewGroup
     * add nothing.
     */
    private fun View.fields(): List<EditText> = when (this) {
        is EditText -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).fields() }
        else -> emptyList()
    }

    /**
     * Every TextView subclass counts, EditText and Button included. A row's joined texts identify
     * it by its city.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private companion object {

        @BeforeClass
        @JvmStatic
        fun server() {
            // Runs once before the class's tests, before any of them boots the app and stores
            // keys.
            StubServer.shared()
            AndroidKeyStoreStandIn.install()
        }
    }
}
