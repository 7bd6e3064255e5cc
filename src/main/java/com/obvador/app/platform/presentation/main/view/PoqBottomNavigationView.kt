package com.obvador.app.platform.presentation.main.view

import com.obvador.platform.core.ui.requireFragmentActivity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obvador.app.platform.R
import com.obvador.app.platform.databinding.setVisibleOrGone
import com.obvador.app.platform.presentation.main.factory.BottomNavigationItemFactory
import com.obvador.app.platform.presentation.main.models.BadgeObservable
import com.obvador.app.platform.presentation.main.models.BottomNavigationItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Bottom navigation with up to five items. Items four and five are removed when their factory
 * returns null, and each item may carry a count or dot badge.
 */
class PoqBottomNavigationView(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs) {
    private val badgeMaxCount: Int = resources.getInteger(R.integer.badge_max_count)
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Releases the held disposables.
     */
    fun dispose() {
        disposables.clear()
    }

    /**
     * Sets up the bottom navigation view items.
     *
     * @param bottomNavigationItemFactory The bottomNavigationItemFactory
     */
    fun setupNavigationViewItems(bottomNavigationItemFactory: BottomNavigationItemFactory) {
        val accountItem: BottomNavigationItem? = bottomNavigationItemFactory.createAccountItem(context)
        if (accountItem == null) {
            // Removal happens before configuring. configureItem skips null items, so removed ids
            // are never looked up in the menu.
            menu.removeItem(ITEM_FOUR_ID)
        }
        val noItem: BottomNavigationItem? = bottomNavigationItemFactory.createNoItem(context)
        if (noItem == null) {
            menu.removeItem(ITEM_FIVE_ID)
        }
        configureItem(bottomNavigationItemFactory.createHomeItem(context), ITEM_ONE_ID)
        configureItem(bottomNavigationItemFactory.createMenuItem(context), ITEM_TWO_ID)
        configureItem(bottomNavigationItemFactory.createWishlistItem(context), ITEM_THREE_ID)
        configureItem(accountItem, ITEM_FOUR_ID)
        configureItem(noItem, ITEM_FIVE_ID)
    }

    /**
     * Formats the bottom navigation item icon label.
     *
     * @param count The count to format
     *
     * @return The formatted text
     */
    private fun formatBadgeText(count: Int): String {
        // Counts above badgeMaxCount show the overflow string built from the maximum. If the
        // maximum were 99, a count of 150 would show the overflow text for 99, while 42 shows
        // "42".
        return if (count > badgeMaxCount) {
            context.getString(R.string.badge_count_overflow, badgeMaxCount)
        } else {
            count.toString()
        }
    }

    /**
     * Adds the bottom navigation item count badge.
     *
     * @param countBadge The count badge to be applied
     * @param menuItemId The menu item id
     */
    private fun addCountBadge(countBadge: BadgeObservable.Count, menuItemId: Int) {
        val itemView = requireViewById<BottomNavigationItemView>(menuItemId)
        // Inflated without attaching, so the item view's layout params apply while addView
        // attaches the badge exactly once.
        val badgeView = LayoutInflater.from(context).inflate(
            R.layout.view_badge_count,
            itemView,
            false
        )
        itemView.addView(badgeView)
        val badgeCountTextView = badgeView.requireViewById<TextView>(R.id.badge_count_text_view)
        // Each badge starts its own collection, so configuring the same item twice would add a
        // second badge view and a second collector.
        collectBadgeCount(countBadge.count, badgeCountTextView, menuItemId, itemView)
    }

    /**
     * Adds the bottom navigation item dot badge.
     *
     * @param dotBadge The dot badge to be applied
     * @param menuItemId The menu item id
     */
    private fun addDotBadge(dotBadge: BadgeObservable.Dot, menuItemId: Int) {
        val itemView = requireViewById<BottomNavigationItemView>(menuItemId)
        val badgeView = LayoutInflater.from(context).inflate(
            R.layout.view_badge_dot,
            itemView,
            false
        )
        itemView.addView(badgeView)
        val dotView = badgeView.requireViewById<View>(R.id.badge_dot_view)
        collectDotVisibility(dotBadge.isVisible, dotView)
    }

    /**
     * Configures the bottom navigation item.
     *
     * @param item The bottom navigation item
     * @param itemId The item id
     */
    private fun configureItem(item: BottomNavigationItem?, itemId: Int) {
        item?.let {
            menu.findItem(itemId).apply {
                title = context.getString(it.title)
                icon = AppCompatResources.getDrawable(context, it.icon)
            }
            // Any other badge value adds no badge view.
            when (val badge = it.badgeObservable) {
                is BadgeObservable.Count -> addCountBadge(badge, itemId)

                is BadgeObservable.Dot -> addDotBadge(badge, itemId)

                null -> Unit
            }
        }
    }

    /**
     * Collects the Flow of Integers, and sets the contentDescription according to that count.
     */
    private fun collectBadgeCount(
        countFlow: Flow<Int>,
        badgeTextView: TextView,
        menuItemId: Int,
        itemView: BottomNavigationItemView,
    ) {
        // Lifecycle and scope come from the hosting activity, not this view. Updates arrive only
        // while the activity is at least started, and collection ends when the activity's scope
        // ends.
        val lifecycle = context.requireFragmentActivity().lifecycle
        countFlow.flowWithLifecycle(lifecycle)
            .onEach { count: Int ->
                updateBadgeView(badgeTextView, count, menuItemId, itemView)
            }
            .launchIn(context.requireFragmentActivity().lifecycleScope)
    }

    /**
     * Collect the Flow of Boolean, and sets the visibility according to that dot.
     */
    private fun collectDotVisibility(
        dotFlow: Flow<Boolean>,
        dotView: View,
    ) {
        val lifecycle = context.requireFragmentActivity().lifecycle
        dotFlow.flowWithLifecycle(lifecycle)
            .onEach(dotView::setVisibleOrGone)
            .launchIn(context.requireFragmentActivity().lifecycleScope)
    }

    /**
     * Updates the badge view.
     *
     * @param badgeTextView The badge text view
     *
     * @param count The items count
     *
     * @param menuItemId The bottom navigation menu item id
     *
     * @param itemView The bottom navigation item view
     */
    private fun updateBadgeView(
        badgeTextView: TextView,
        count: Int,
        menuItemId: Int,
        itemView: BottomNavigationItemView,
    ) {
        // The description uses the item title and the raw count, even when the badge shows the
        // overflow text or is hidden.
        itemView.contentDescription = context.getString(
            R.string.badge_content_description, menu.findItem(menuItemId).title.toString(),
            count
        )

        badgeTextView.apply {
            text = formatBadgeText(count)
            // A count of zero or less hides the badge text.
            visibility = if (count <= 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    companion object {

        @JvmField
        val ITEM_ONE_ID = R.id.bottom_navigation_item_one

        @JvmField
        val ITEM_TWO_ID = R.id.bottom_navigation_item_two

        @JvmField
        val ITEM_THREE_ID = R.id.bottom_navigation_item_three

        @JvmField
        val ITEM_FOUR_ID = R.id.bottom_navigation_item_four

        @JvmField
        val ITEM_FIVE_ID = R.id.bottom_navigation_item_five
    }
}
