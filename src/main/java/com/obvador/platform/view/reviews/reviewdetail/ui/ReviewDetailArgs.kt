/*
 * Moves the write review destination's ids in and out of a Bundle. toBundle puts them under
 * "args", and fromBundle reads them back and throws if they are absent.
 */
package com.obvador.platform.view.reviews.reviewdetail.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailArgs as ReviewIdsArgs

/**
 * The arguments of the write review destination: the ids of the product reviewed, under "args".
 */
data class ReviewDetailArgs(val args: ReviewIdsArgs) : NavArgs {

    /**
     * The key must match the one fromBundle reads.
     */
    fun toBundle(): Bundle = Bundle().apply { putParcelable(ARGS, args) }

    companion object {
        internal const val ARGS = "args"

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ReviewDetailArgs {
            // The class loader is set before getParcelable so that the parcelable's class can be
            // found when it is read.
            bundle.classLoader = ReviewDetailArgs::class.java.classLoader
            // A bundle without "args" throws IllegalArgumentException with this message.
            val args = requireNotNull(bundle.getParcelable<ReviewIdsArgs>(ARGS)) {
                "Argument \"args\" is missing and does not have an android:defaultValue"
            }
            return ReviewDetailArgs(args)
        }
    }
}
