/*
 * Hosts a SwipeToLikeView. onCreate first registers the view as an observer of the activity's
 * lifecycle, then sets it up with a ListingReference rebuilt from the intent. newIntent writes the
 * reference as a single string extra and listingReference reads it back, so the two must use the
 * same keys.
 */
package com.obvador.platform.view.swipetolike.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obvador.platform.component.product.list.domain.model.ListingReference
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.view.swipetolike.R

/**
 * An activity hosting the swipe-to-like view for the listing given in its intent.
 */
open class SwipeToLikeActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_swipe_to_like)
        val swipeToLikeView = requireViewById<SwipeToLikeView>(R.id.swipe_to_like_view)
        lifecycle.addObserver(swipeToLikeView)
        swipeToLikeView.setUp(listingReference(intent))
    }

    companion object Launcher {

        private const val KEYWORD = "keyword"
        private const val CATEGORY_ID = "categoryId"
        private const val URL = "url"

        /**
         * Creates a new [Intent] for this [SwipeToLikeActivity]; the reference travels as one string extra
         * (a [ListingReference.CustomReference] has none).
         */
        fun newIntent(context: Context, listingReference: ListingReference): Intent =
            Intent(context, SwipeToLikeActivity::class.java).apply {
                when (listingReference) {
                    is ListingReference.KeywordReference -> putExtra(KEYWORD, listingReference.keyword)
                    is ListingReference.CategoryReference -> putExtra(CATEGORY_ID, listingReference.categoryId)
                    is ListingReference.UrlReference -> putExtra(URL, listingReference.url)
                    is ListingReference.CustomReference -> Unit
                }
            }

        /**
         * A category id wins over a url, and a url wins over a keyword. With none of the extras,
         * as after a CustomReference, the result is a keyword reference with an empty keyword.
         */
        private fun listingReference(intent: Intent): ListingReference {
            intent.getStringExtra(CATEGORY_ID)?.let { return ListingReference.CategoryReference(it) }
            intent.getStringExtra(URL)?.let { return ListingReference.UrlReference(it) }
            return ListingReference.KeywordReference(intent.getStringExtra(KEYWORD).orEmpty())
        }
    }
}
