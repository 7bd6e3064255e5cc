package com.obvador.app.client.main

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.client.domain.home.analytics.AnalyticsHomeTracker
import com.obvador.app.client.view.main.BottomNavigationPresenter
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.app.platform.presentation.main.factory.BottomNavigationFragmentFactory
import com.obvador.app.platform.presentation.main.view.BottomNavigationFragment
import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bottom navigation shell (S4): the main screen's layout with its five-item bar, and the client's presenter
 * adding the tabs (home shown, the others hidden), switching the shown tab as items are picked, tracking each
 * visit to home, and finding the same tabs again after a re-creation.
 */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationTabsTest {

    class Tab : BottomNavigationFragment() {
        var reselected = 0
        override fun onReselected() {
            reselected++
        }
    }

    private val tabs = List(4) { Tab() }
    private val factory = object : BottomNavigationFragmentFactory {
        override fun createHomeFragment() = tabs[0]
        override fun createCategoriesFragment() = tabs[1]
        override fun createWishlistFragment() = tabs[2]
        override fun createAccountFragment() = tabs[3]
        override fun createNoFragment(): BottomNavigationFragment? = null
    }
    private val events = mutableListOf<AnalyticsEvent>()
    private val analytics = object : AnalyticsRepository {
        override fun logEvent(event: AnalyticsEvent) {
            events += event
        }
    }

    @Test
    fun tabsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(LayoutIds.bottomNavigationLayout)
        val bar = activity.findViewById<PoqBottomNavigationView>(ViewIds.activity_bottom_navigation_view)
        val presenter = BottomNavigationPresenter(activity.supportFragmentManager, factory, AnalyticsHomeTracker(analytics))
        presenter.restoreState(null)
        bar.setOnNavigationItemSelectedListener(presenter.navigationListener)
        idle()
        assertEquals(listOf(false, true, true, true), tabs.map { it.isHidden })
        assertEquals(5, bar.menu.size())

        bar.selectedItemId = PoqBottomNavigationView.ITEM_THREE_ID
        idle()
        assertEquals(listOf(true, true, false, true), tabs.map { it.isHidden })
        bar.selectedItemId = PoqBottomNavigationView.ITEM_FOUR_ID
        idle()
        assertEquals(listOf(true, true, true, false), tabs.map { it.isHidden })
        assertTrue(events.isEmpty())

        bar.selectedItemId = PoqBottomNavigationView.ITEM_ONE_ID
        idle()
        assertFalse(tabs[0].isHidden)
        assertTrue(tabs[3].isHidden)
        assertEquals(1, events.size)
        // Picking the shown tab again tells it so, and switches nothing.
        presenter.navigationListener.onNavigationItemSelected(bar.menu.findItem(PoqBottomNavigationView.ITEM_ONE_ID))
        assertEquals(1, tabs[0].reselected)
        assertEquals(2, events.size)

        val state = Bundle().also { presenter.onSaveInstanceState(it) }
        val restored = BottomNavigationPresenter(activity.supportFragmentManager, factory, AnalyticsHomeTracker(analytics))
        restored.restoreState(state)
        restored.navigationListener.onNavigationItemSelected(bar.menu.findItem(PoqBottomNavigationView.ITEM_TWO_ID))
        idle()
        assertEquals(listOf(true, false, true, true), tabs.map { it.isHidden })
        assertEquals(4, activity.supportFragmentManager.fragments.size)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
