package com.obvador.platform.view.reviews.reviewdetail.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obvador.platform.view.reviews.R
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailArgs as ReviewIdsArgs

/**
 * The action from the review list to the write review screen, with the ids of the product reviewed.
 */
data class WriteReviewNavigationArgs(private val args: ReviewIdsArgs) : NavDirections {

    override val actionId: Int get() = R.id.action_write_review

    override val arguments: Bundle get() = ReviewDetailArgs(args).toBundle()

    companion object {
        fun create(args: ReviewIdsArgs): NavDirections = WriteReviewNavigationArgs(args)
    }
}
