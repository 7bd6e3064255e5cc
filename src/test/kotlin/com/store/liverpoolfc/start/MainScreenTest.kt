package com.store.liverpoolfc.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity
import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.findList
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
import com.store.liverpoolfc.R
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * The main screen (S4) as the app opens it: the navigator's openHome starts BottomNavigationActivity, and a tap on each
 * bottom tab shows that tab's screen: the categories tab the shop tree's top rows, the account tab a guest's sign-in.
 */
@RunWith(PhoneStartRunner::class)
class MainScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        stopKoin()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openMain(): BottomNavigationActivity {
        // the country a first launch picks and the splash's guest user
        pickCountry()
        GlobalContext.get().get<InitialUserSetUp>().invoke().blockingAwait()
        return openHome()
    }

    @Test
    fun `each bottom tab shows its screen`() {
        val screen = openMain()
        val root = screen.window.decorView
        mapOf(
            PoqBottomNavigationView.ITEM_TWO_ID to "Kits",
            PoqBottomNavigationView.ITEM_FOUR_ID to "Sign in"
        ).forEach { (tab, expected) ->
            screen.findViewById<View>(tab).performClick()
            awaitUntil("tab ${app.resources.getResourceEntryName(tab)} shows $expected") {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 1920)
                screen.supportFragmentManager.fragments.filter { it.isVisible }.any { f -> f.view?.let { expected in texts(it) } == true }
            }
        }
        // the home tab binds a row for each of the feed's banners
        screen.findViewById<View>(PoqBottomNavigationView.ITEM_ONE_ID).performClick()
        awaitUntil("the home tab binds the feed's rows") {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
            screen.supportFragmentManager.fragments.filter { it.isVisible }.mapNotNull { f -> f.view?.let(::findList) }
                .any { list -> list.childCount > 1 && list.childCount == list.adapter!!.itemCount }
        }
    }

    @Test
    fun `home shows its recommendations`() {
        val screen = openMain()
        screen.findViewById<View>(PoqBottomNavigationView.ITEM_ONE_ID).performClick()
        val root = screen.window.decorView
        awaitUntil("home shows the recommended products") {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 20000)
            (root.findViewById<View>(R.id.banner_recommendations_carousel)?.let(::findList)?.adapter?.itemCount ?: 0) > 0
        }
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
