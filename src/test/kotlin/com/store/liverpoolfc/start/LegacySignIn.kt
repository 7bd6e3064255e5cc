package com.store.liverpoolfc.start

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.user.domain.interactor.GetUser
import com.obvador.platform.view.account.account.AccountIds
import com.obvador.platform.view.account.account.R
import com.obvador.platform.view.account.account.databinding.PoqLoginViewBinding
import com.obvador.platform.view.account.login.ui.LoginActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The fan signs in on the booted app's device (the legacy sign-in by the device's poqUserId, which the app keeps in
 * its database and reads off the main thread); gives the poqUserId and the fan's access token.
 */
fun signIn(): Pair<String, String> {
    val read = Executors.newSingleThreadExecutor().submit(Callable { GlobalContext.get().get<GetUser>().invoke().poqUserId })
    awaitUntil("the device's user is read") { read.isDone }
    val poqUserId = read.get()
    val profile = stubCall("account/login/1/$poqUserId", "{\"username\": \"fan@example.com\", \"password\": \"Password1\"}")
    return poqUserId to Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(profile)!!.groupValues[1]
}

/**
 * The fan signs in on the log-in screen that the account tab of [main] opens with its sign-in action: fills in the form,
 * taps log in, and the screen closes.
 */
fun logInOnScreen(main: BottomNavigationActivity) {
    accountTab(main, "Sign in").findViewById<View>(R.id.accountActionTextSecond).performClick()
    val screen = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
    val form = DataBindingUtil.getBinding<PoqLoginViewBinding>(screen.findViewById<ViewGroup>(AccountIds.loginView).getChildAt(0))!!
    form.emailField.editText!!.setText("fan@example.com")
    form.passwordField.editText!!.setText("Password1")
    screen.findViewById<View>(AccountIds.loginButton).performClick()
    awaitUntil("the log-in screen closes") { screen.isFinishing }
}

/** A request to the stub server as the fan's other sessions make it: a POST with [json], else a GET. */
fun stubCall(path: String, json: String?, token: String? = null): String =
    OkHttpClient().newCall(
        Request.Builder().url(StubServer.shared().baseUrl() + path)
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .apply { if (json != null) post(json.toRequestBody("application/json".toMediaType())) }.build()
    ).execute().use { it.body!!.string() }

/** The device's wishlist on the stub server (its item ids), asked for with the device's poqUserId. */
fun deviceWishlist(): String {
    val read = Executors.newSingleThreadExecutor().submit(Callable { GlobalContext.get().get<GetUser>().invoke().poqUserId })
    awaitUntil("the device's user is read") { read.isDone }
    return OkHttpClient().newCall(
        Request.Builder().url(StubServer.shared().baseUrl() + "wishlist/item-ids").header("Poq-User-Id", read.get()).build()
    ).execute().use { it.body!!.string() }
}
