package com.obvador.platform.view.reviews.reviewdetail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.view.reviews.R
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailArgs

/**
 * An activity hosting the review detail view for the product given in its intent.
 */
open class ReviewDetailActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_detail)
        requireViewById<ReviewDetailView>(R.id.review_detail_view)
            .setUp(intent.getParcelableExtra<ReviewDetailArgs>(ARGS)!!)
    }

    companion object Launcher {

        private const val ARGS = "args"

        /**
         * Creates a new [Intent] for this [ReviewDetailActivity].
         */
        fun createIntent(context: Context, args: ReviewDetailArgs): Intent =
            Intent(context, ReviewDetailActivity::class.java).putExtra(ARGS, args)
    }
}
