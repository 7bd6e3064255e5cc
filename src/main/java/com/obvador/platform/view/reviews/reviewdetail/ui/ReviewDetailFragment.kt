package com.obvador.platform.view.reviews.reviewdetail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obvador.platform.view.reviews.R

/**
 * The review list destination of the review graph: the review list view, set up with the ids in its "args".
 */
open class ReviewDetailFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_review_detail, container, false)
        view.findViewById<ReviewDetailView>(R.id.review_detail_view)
            .setUp(ReviewDetailArgs.fromBundle(requireArguments()).args)
        return view
    }
}
