package com.obvador.platform.view.reviews.reviewdetail.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.obvador.platform.core.ui.CoreActivity
import com.obvador.platform.view.reviews.R
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailArgs

/**
 * An activity hosting the review graph: the review list for the product given in its intent (the args in its intent
 * are the start arguments of its graph), and the write review screen that the list's button opens.
 */
open class ReviewDetailActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_detail)
        Navigation.findNavController(this, R.id.review_detail_nav_host)
            .setGraph(R.navigation.review_detail_graph, intent.extras)
    }

    companion object Launcher {

        private const val ARGS = "args"

        /**
         * Creates a new [Intent] for this [ReviewDetailActivity]; "args" is the argument name of its graph.
         */
        fun createIntent(context: Context, args: ReviewDetailArgs): Intent =
            Intent(context, ReviewDetailActivity::class.java).putExtra(ARGS, args)
    }
}
