/*
 * Keeps five bottom-navigation fragments in one shared container, showing one at a time and hiding
 * the rest. restoreState must run first. With no saved bundle it gets five fragments from the
 * factory and adds them, with home visible and the others hidden. With a bundle it finds them by
 * tag in the fragment manager and restores the active one from the saved tag. The navigation
 * listener sends menu item ids to selectFragment, which swaps visibility and updates
 * activeFragment. onPositionChanged, forwardActivityResult and onSaveInstanceState all act on that
 * same activeFragment.
 */
package com.obvador.app.client.view.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvador.app.client.domain.home.analytics.HomeAnalyticsTracker
import com.obvador.app.platform.presentation.main.factory.BottomNavigationFragmentFactory
import com.obvador.app.platform.presentation.main.view.BottomNavigationController
import com.obvador.app.platform.presentation.main.view.BottomNavigationFragment
import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView
import com.store.liverpoolfc.R
import javax.inject.Inject

/**
 * A presenter that controls the state of the bottom navigation fragments.
 */
class BottomNavigationPresenter @Inject constructor(
    private val supportFragmentManager: FragmentManager,
    private val bottomNavigationFragmentFactory: BottomNavigationFragmentFactory,
    private val customHomeTracker: HomeAnalyticsTracker
) : BottomNavigationController {

    /**
     * The five tab slots stay null until restoreState fills them, and the add and select helpers
     * skip any slot that is still null.
     */
    private var homeFragment: BottomNavigationFragment? = null

    private var secondFragment: BottomNavigationFragment? = null
    private var thirdFragment: BottomNavigationFragment? = null
    private var fourthFragment: BottomNavigationFragment? = null
    private var fifthFragment: BottomNavigationFragment? = null

    /**
     * The fragment now shown; it is set to home on a fresh start, and selectFragment compares it
     * by reference to tell a new selection from a reselection.
     */
    private var activeFragment: BottomNavigationFragment? = null

    /**
     * Kept in a field so the activity gets the same instance each time.
     */
    override val navigationListener = BottomNavigationView.OnNavigationItemSelectedListener {
        onNavigationItemSelected(it)
    }

    /**
     * Adding and hiding in one transaction attaches the fragment, so it can be found by tag later,
     * without ever showing it.
     */
    private fun addHiddenFragment(fragment: BottomNavigationFragment?, tag: String) {
        fragment?.let {
            supportFragmentManager.beginTransaction().add(
                R.id.activity_bottom_navigation_fragment_container,
                it, tag
            ).hide(it).commit()
        }
    }

    private fun addFragment(fragment: BottomNavigationFragment?, tag: String) {
        fragment?.let {
            supportFragmentManager.beginTransaction().add(
                R.id.activity_bottom_navigation_fragment_container,
                it, tag
            ).commit()
        }
    }

    /**
     * Home is added visible and the other four hidden, which matches activeFragment = homeFragment
     * from createFragments; if createFragments has not run first, every call here does nothing
     * because each slot is null.
     */
    private fun attachFragments() {
        addFragment(homeFragment, ITEM_ONE_TAG)
        addHiddenFragment(secondFragment, ITEM_TWO_TAG)
        addHiddenFragment(thirdFragment, ITEM_THREE_TAG)
        addHiddenFragment(fourthFragment, ITEM_FOUR_TAG)
        addHiddenFragment(fifthFragment, ITEM_FIVE_TAG)
    }

    private fun createFragments() {
        homeFragment = bottomNavigationFragmentFactory.createHomeFragment()
        secondFragment = bottomNavigationFragmentFactory.createCategoriesFragment()
        thirdFragment = bottomNavigationFragmentFactory.createWishlistFragment()
        fourthFragment = bottomNavigationFragmentFactory.createAccountFragment()
        fifthFragment = bottomNavigationFragmentFactory.createNoFragment()
        activeFragment = homeFragment
    }

    /**
     * The nullable cast gives null when no fragment carries the tag, so restoreFragments can leave
     * that slot empty.
     */
    private fun findFragment(tag: String): BottomNavigationFragment? {
        return supportFragmentManager.findFragmentByTag(tag) as BottomNavigationFragment?
    }

    private fun selectFragment(fragment: BottomNavigationFragment?) {
        fragment?.let {
            // hideActiveFragment reads the old activeFragment to hide it, so it must run before
            // activeFragment is reassigned.
            if (activeFragment != it) {
                hideActiveFragment(it)
                activeFragment = it
                it.onSelected()
                // After the switch, moves accessibility focus to the search action view in the
                // activity window, if one exists, and announces it as selected.
                activeFragment
                    ?.activity
                    ?.window
                    ?.decorView
                    ?.findViewById<View>(R.id.action_search)
                    ?.let {
                        it.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                        it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                    }
            } else {
                // Tapping the tab that is already active calls onReselected, but only while that
                // fragment is attached.
                activeFragment?.let { fragment ->
                    if (fragment.isAdded) {
                        fragment.onReselected()
                    }
                }
            }
        }
    }

    /**
     * Returns true for every id so the item shows as selected; ids not listed change nothing, and
     * the home item logs a home view on each tap, reselection included.
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            PoqBottomNavigationView.ITEM_ONE_ID -> {
                selectFragment(homeFragment)
                customHomeTracker.trackHomeView()
            }

            PoqBottomNavigationView.ITEM_TWO_ID -> {
                selectFragment(secondFragment)
            }
            PoqBottomNavigationView.ITEM_THREE_ID -> selectFragment(thirdFragment)

            PoqBottomNavigationView.ITEM_FOUR_ID -> selectFragment(fourthFragment)

            PoqBottomNavigationView.ITEM_FIVE_ID -> selectFragment(fifthFragment)
        }
        return true
    }

    /**
     * If the bundle holds no saved tag, activeFragment keeps whatever value it already had.
     */
    private fun restoreActiveFragment(state: Bundle?) {
        state?.getString(BOTTOM_NAVIGATION_FRAGMENT_STATE)?.let {
            activeFragment = findFragment(it)
        }
    }

    private fun restoreFragments(state: Bundle?) {
        homeFragment = findFragment(ITEM_ONE_TAG)
        secondFragment = findFragment(ITEM_TWO_TAG)
        thirdFragment = findFragment(ITEM_THREE_TAG)
        fourthFragment = findFragment(ITEM_FOUR_TAG)
        fifthFragment = findFragment(ITEM_FIVE_TAG)
        restoreActiveFragment(state)
    }

    /**
     * Commits with commitAllowingStateLoss, so the switch still happens after state was saved;
     * when activeFragment is null, nothing is committed and the target is not shown.
     */
    private fun hideActiveFragment(fragment: BottomNavigationFragment) {
        activeFragment?.let {
            supportFragmentManager.beginTransaction()
                .hide(it).show(fragment).commitAllowingStateLoss()
        }
    }

    /**
     * Notifies the currently selected fragment of events
     */
    override fun onPositionChanged(position: Int) {
        activeFragment?.onSelectedAt(position)
    }

    /**
     * Restores the fragments from the saved state, or creates and attaches them when there is none.
     */
    override fun restoreState(state: Bundle?) {
        // A non-null bundle means the fragments were saved under their tags, so they are looked
        // up; creating them again would add a second set under the same tags.
        if (state != null) {
            restoreFragments(state)
        } else {
            createFragments()
            attachFragments()
        }
    }

    /**
     * Passes the [requestCode] and [resultCode] to the active fragment.
     */
    override fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activeFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called when the state has to be saved.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        // Stores the tag the fragment was added with, for example "itemThree" when the third tab
        // is active, or null when none is active.
        outState?.putString(BOTTOM_NAVIGATION_FRAGMENT_STATE, activeFragment?.tag)
    }

    /**
     * The tags link each slot to its fragment across save and restore, so renaming one stops
     * fragments saved under the old tag from being found.
     */
    companion object {
        private const val BOTTOM_NAVIGATION_FRAGMENT_STATE = "activeFragmentTag"
        private const val ITEM_ONE_TAG = "itemOne"
        private const val ITEM_TWO_TAG = "itemTwo"
        private const val ITEM_THREE_TAG = "itemThree"
        private const val ITEM_FOUR_TAG = "itemFour"
        private const val ITEM_FIVE_TAG = "itemFive"
    }
}
