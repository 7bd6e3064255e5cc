package com.store.liverpoolfc.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvador.app.client.view.content.onboarding.view.LiverpoolFCOnboardingActivity
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.countrySwitcher.view.CountrySwitcherSelectCountryActivity
import com.obvador.app.platform.view.base.BaseActivity
import com.obvador.platform.component.checkout.domain.interactor.AddToCart
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.findList
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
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
 * The bag badge as the start reaches it: the app boots from its manifest, the splash's navigator opens the next
 * screens (a first launch picks its country), and the first legacy screen (a BaseActivity) gets its Dagger injection,
 * whose bag badge comes from Koin, and shows the bag's item count in its toolbar.
 */
@RunWith(PhoneStartRunner::class)
class PlatformNavigatorTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun `the start's first legacy screen shows the bag badge with the bag's count`() {
        var screen = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (screen !is BaseActivity) {
            if (screen is CountrySwitcherSelectCountryActivity) pickFirstCountry(screen)
            awaitUntil("${screen.javaClass.simpleName} opens the next screen") { shadowOf(app).peekNextStartedActivity() != null }
            val next = shadowOf(app).nextStartedActivity
            if (next.component!!.className == LiverpoolFCOnboardingActivity::class.java.name) {
                // The onboarding's pages are their own job: the fan leaves them for the home screen, which the app's
                // navigator opens.
                GlobalContext.get().get<AppNavigator> { parametersOf(screen) }.openHome()
                screen = start(shadowOf(app).nextStartedActivity)
            } else {
                screen = start(next)
            }
        }
        val legacy = screen as BaseActivity
        assertNotNull(legacy.cartBadgeView)
        awaitUntil("${legacy.javaClass.simpleName} shows the bag in its toolbar") { legacy.findViewById<View>(ViewIds.cartBadge) != null }
        val count = (legacy.findViewById<View>(ViewIds.cartBadge)!!.parent as ViewGroup).getChildAt(1) as TextView

        GlobalContext.get().get<AddToCart>().addToCart(AddToCartRequest(variantId = "1003-red-M", quantity = 2, custom = null)).subscribe()

        awaitUntil("the badge shows the bag's two items") { count.visibility == View.VISIBLE && count.text.toString() == "2" }
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Picks the first country of the select-country screen's list, as the fan taps it. */
    private fun pickFirstCountry(screen: Activity) {
        val list = findList(screen.window.decorView)!!
        awaitUntil("the countries are listed") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.shared().reset()
            AndroidKeyStoreStandIn.install()
        }
    }
}
