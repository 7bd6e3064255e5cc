package com.store.liverpoolfc.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.obvador.app.platform.R
import com.obvador.app.platform.presentation.addressBook.view.AddAddressActivity
import com.obvador.platform.testing.awaitUntil
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/**
 * The address book (A7) as the booted app joins it, for a fan signed in on this device: the add-address screen (Dagger)
 * checks its form with the app's GB address rules before anything is sent to the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class AddressBookScreensTest {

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
    fun `the add-address form refuses a missing field, digits in a name and a short phone, field by field, and saves nothing`() {
        val poqUserId = signIn().first
        val add = Robolectric.buildActivity(AddAddressActivity::class.java, AddAddressActivity.createIntent(app)).setup().get()
        frame()
        add.type(R.id.addressNameInput, "Work")
        add.type(R.id.firstNameInput, "Sam2")
        add.type(R.id.lastNameInput, "Fan")
        add.type(R.id.phoneInput, "0712")
        add.type(R.id.addressLine1Input, "Anfield Road")
        add.type(R.id.postCodeInput, "L4 0TH")
        add.findViewById<View>(R.id.addressSaveButton).performClick()
        frame()

        val refused = listOf(R.id.firstNameInput, R.id.phoneInput, R.id.cityInput)
        listOf(R.id.addressNameInput, R.id.firstNameInput, R.id.lastNameInput, R.id.phoneInput, R.id.addressLine1Input, R.id.cityInput, R.id.postCodeInput)
            .forEach { assertEquals(app.resources.getResourceEntryName(it), it in refused, add.findViewById<EditText>(it).error != null) }
        assertEquals(listOf("1 Market Street" to "Northport"), serverAddresses(poqUserId))
        assertEquals(false, add.isFinishing)
    }

    /** The fan's addresses on the server (address line and city). */
    private fun serverAddresses(poqUserId: String): List<Pair<String, String>> {
        val addresses = JSONArray(stubCall("account/addresses/1/$poqUserId", null))
        return (0 until addresses.length()).map { addresses.getJSONObject(it) }.map { it.getString("address1") to it.getString("city") }
    }

    /** Runs the main looper through a display frame, where the screens' bindings apply their changes. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private companion object {

        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared()
        }
    }
}
