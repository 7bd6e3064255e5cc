/*
 * Keeps up to five tab fragments in one container, with one shown and the rest hidden, and
 * switches between them when a bottom navigation item is picked. restoreState must run first.
 * Without a saved bundle, it creates the fragments from the factory and adds them all, with only
 * the first visible. With a bundle, it finds the existing fragments by tag. activeFragment is the
 * state every other method relies on: a new selection hides it and shows the new fragment, while
 * reselection, scroll positions and activity results go to it. onSaveInstanceState stores its tag
 * so restoration can find it again.
 */
package com.obvador.app.platform.presentation.main.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvador.app.platform.R
import com.obvador.app.platform.presentation.main.factory.BottomNavigationFragmentFactory
import javax.inject.Inject

class BottomNavigationPresenter @Inject constructor(
    private val supportFragmentManager: FragmentManager,
    private val bottomNavigationFragmentFactory: BottomNavigationFragmentFactory,
) : BottomNavigationController {

    /**
     * Item fields stay null until restoreState runs. After restoration, each holds whatever
     * fragment the manager has under its tag, or null if none was added.
     */
    private var itemOneFragment: BottomNavigationFragment? = null
    private var itemTwoFragment: BottomNavigationFragment? = null
    private var itemThreeFragment: BottomNavigationFragment? = null
    private var itemFourFragment: BottomNavigationFragment? = null
    private var itemFiveFragment: BottomNavigationFragment? = null
    /**
     * Starts as the first item's fragment on a fresh start. selectFragment compares it by
     * reference to tell a new tab from a reselection.
     */
    private var activeFragment: BottomNavigationFragment? = null

    /**
     * The listener always reports true through onNavigationItemSelected, so the view marks the
     * tapped item as selected.
     */
    override val navigationListener: BottomNavigationView.OnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem -> onNavigationItemSelected(item) }

    /**
     * Adds a hidden [Fragment] to the container.
     */
    private fun addHiddenFragment(fragment: BottomNavigationFragment?, tag: String) {
        // A null fragment is skipped, so nothing is added and a later lookup under that tag finds
        // nothing.
        fragment?.let {
            // Adding and hiding in one transaction creates the fragment alongside the others
            // without ever showing it.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, it, tag)
                .hide(it)
                .commit()
        }
    }

    /**
     * Adds the first [Fragment] to the container.
     */
    private fun addFragment(fragment: BottomNavigationFragment?, tag: String) {
        fragment?.let {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, it, tag)
                .commit()
        }
    }

    /**
     * Adds the all the [Fragment]s to the container.
     */
    private fun addAllFragments() {
        // Only the first fragment is added visible, matching the activeFragment set in
        // createFragments.
        addFragment(itemOneFragment, TAG_ITEM_ONE)
        addHiddenFragment(itemTwoFragment, TAG_ITEM_TWO)
        addHiddenFragment(itemThreeFragment, TAG_ITEM_THREE)
        addHiddenFragment(itemFourFragment, TAG_ITEM_FOUR)
        addHiddenFragment(itemFiveFragment, TAG_ITEM_FIVE)
    }

    /**
     * Creates all the fragments.
     */
    private fun createFragments() {
        // Must run before addAllFragments, which reads these fields.
        itemOneFragment = bottomNavigationFragmentFactory.createHomeFragment()
        itemTwoFragment = bottomNavigationFragmentFactory.createCategoriesFragment()
        itemThreeFragment = bottomNavigationFragmentFactory.createWishlistFragment()
        itemFourFragment = bottomNavigationFragmentFactory.createAccountFragment()
        itemFiveFragment = bottomNavigationFragmentFactory.createNoFragment()
        activeFragment = itemOneFragment
    }

    /**
     * Finds the [Fragment] with given [tag].
     *
     * @param tag The tag
     *
     * @return The fragment for given tag
     */
    private fun findFragmentByTag(tag: String): BottomNavigationFragment? =
        supportFragmentManager.findFragmentByTag(tag) as BottomNavigationFragment?

    /**
     * Selects the [Fragment] to be shown.
     *
     * @param fragment The fragment to be shown
     */
    private fun selectFragment(fragment: BottomNavigationFragment?) {
        // A null fragment, such as an item with no fragment, is ignored.
        fragment?.let { nonNullFragment ->
            if (activeFragment != nonNullFragment) {
                // switchFragment hides the current activeFragment, so it must run before
                // activeFragment is reassigned.
                switchFragment(nonNullFragment)
                activeFragment = nonNullFragment
                nonNullFragment.onSelected()

                // After a switch, accessibility focus moves to the action_search view in the
                // activity's window, if that view exists, and a selected event is sent for it.
                activeFragment?.activity?.window?.decorView?.findViewById<View>(R.id.action_search)?.apply {
                    performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                }
            } else {
                // The same tab was tapped again. The tap is forwarded only while that fragment is
                // added to its activity.
                activeFragment?.let {
                    if (it.isAdded) {
                        it.onReselected()
                    }
                }
            }
        }
    }

    /**
     * Triggered when an option in the bottom navigation menu is selected.
     *
     * @param item The menu item selected
     *
     * @return Whether the item was selected or not
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Ids that match no branch select nothing.
        when (item.itemId) {
            PoqBottomNavigationView.ITEM_ONE_ID -> selectFragment(itemOneFragment)

            PoqBottomNavigationView.ITEM_TWO_ID -> selectFragment(itemTwoFragment)

            PoqBottomNavigationView.ITEM_THREE_ID -> selectFragment(itemThreeFragment)

            PoqBottomNavigationView.ITEM_FOUR_ID -> selectFragment(itemFourFragment)

            PoqBottomNavigationView.ITEM_FIVE_ID -> selectFragment(itemFiveFragment)
        }

        return true
    }

    /**
     * Restores the [activeFragment] state.
     *
     * @param savedInstanceState The bundle instance with the current state
     */
    private fun restoreActiveFragment(savedInstanceState: Bundle?) {
        // If the bundle or the tag is missing, activeFragment is left unchanged. A tag that
        // matches no fragment sets it to null.
        savedInstanceState?.getString(ACTIVE_FRAGMENT_TAG)?.let { fragmentTag ->
            activeFragment = findFragmentByTag(fragmentTag)
        }
    }

    /**
     * Restores the bottomNavigationView state.
     *
     * @param savedInstanceState The bundle instance with the current state
     */
    private fun restoreFragments(savedInstanceState: Bundle?) {
        // These lookups rely on the fragment manager having re-created the fragments under the
        // same tags. Any tag without a fragment gives null.
        itemOneFragment = findFragmentByTag(TAG_ITEM_ONE)
        itemTwoFragment = findFragmentByTag(TAG_ITEM_TWO)
        itemThreeFragment = findFragmentByTag(TAG_ITEM_THREE)
        itemFourFragment = findFragmentByTag(TAG_ITEM_FOUR)
        itemFiveFragment = findFragmentByTag(TAG_ITEM_FIVE)

        // With a saved tag such as "itemThree", activeFragment becomes the same instance as
        // itemThreeFragment, so later reference checks in selectFragment match.
        restoreActiveFragment(savedInstanceState)
    }

    /**
     * Switches to the desired [Fragment] to be shown.
     *
     * @param fragment The fragment
     */
    private fun switchFragment(fragment: BottomNavigationFragment) {
        // If no fragment is active, no transaction runs. commitAllowingStateLoss avoids the
        // exception commit() throws after state is saved, but a change made then can be lost on
        // restore.
        activeFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .hide(it)
                .show(fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Only the visible tab receives the position. BottomNavigationFragment ignores it unless a
     * subclass overrides onSelectedAt.
     */
    override fun onPositionChanged(position: Int) {
        activeFragment?.onSelectedAt(position)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // The presence of the bundle decides between reattaching the existing fragments and
        // building new ones.
        if (savedInstanceState != null) {
            restoreFragments(savedInstanceState)
        } else {
            createFragments()
            addAllFragments()
        }
    }

    override fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to whichever tab is active at that moment, not necessarily the
        // fragment that made the request.
        activeFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        // Stores null when nothing is active or the fragment has no tag, and restoreActiveFragment
        // then skips it.
        outState?.putString(ACTIVE_FRAGMENT_TAG, activeFragment?.tag)
    }

    companion object {
        private const val ACTIVE_FRAGMENT_TAG = "activeFragmentTag"

        /**
         * These tags link added fragments to their restoration, so changing them stops fragments
         * saved under the old tags from being found.
         */
        private const val TAG_ITEM_ONE = "itemOne"
        private const val TAG_ITEM_TWO = "itemTwo"
        private const val TAG_ITEM_THREE = "itemThree"
        private const val TAG_ITEM_FOUR = "itemFour"
        private const val TAG_ITEM_FIVE = "itemFive"
    }
}
