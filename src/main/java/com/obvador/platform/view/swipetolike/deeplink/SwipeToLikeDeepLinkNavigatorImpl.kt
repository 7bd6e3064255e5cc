/*
 * Opens SwipeToLikeActivity for category and keyword deep links, wrapping the value in the
 * matching ListingReference. Links of other types, and EmptyDeepLink, start nothing.
 */
package com.obvador.platform.view.swipetolike.deeplink

import android.content.Context
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.view.swipetolike.ui.SwipeToLikeActivity

internal class SwipeToLikeDeepLinkNavigatorImpl(private val applicationContext: Context) : SwipeToLikeDeepLinkNavigator {

    /**
     * Falls back to the application context when the caller passes null.
     */
    private fun resolveContext(context: Context?): Context {
        return context ?: applicationContext
    }

    private fun openSwipeToLike(context: Context?, listingReference: ListingReference) {
        // The same resolved context both builds the intent and starts the activity.
        val intent = SwipeToLikeActivity.newIntent(resolveContext(context), listingReference)
        resolveContext(context).startActivity(intent)
    }

    override fun navigate(context: Context?, deepLink: DeepLink.DefaultDeepLink) {
        // The outer check narrows the link to this feature's type; anything else returns without
        // doing anything.
        when (deepLink) {
            is SwipeToLikeDeepLink -> {
                // EmptyDeepLink reaches the else branch, so a link that carries no query value
                // opens no screen.
                when (deepLink) {
                    is SwipeToLikeDeepLink.Category -> {
                        openSwipeToLike(context, ListingReference.CategoryReference(deepLink.categoryId))
                    }
                    is SwipeToLikeDeepLink.Keyword -> {
                        openSwipeToLike(context, ListingReference.KeywordReference(deepLink.keyword))
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }
}
