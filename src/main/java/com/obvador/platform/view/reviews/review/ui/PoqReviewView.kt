/*
 * Shows a product's review summary by inflating view_poq_review, binding it to a ReviewViewModel
 * and making its review_container clickable. The view model is created lazily by
 * ReviewViewModelProvider, which tries the current navigation child fragment's store, then the
 * hosting FragmentActivity's store, then Koin's root scope. Construction order matters: the
 * binding is inflated first, then the init block binds the view model, which is the point where
 * the view model is resolved. bind() passes each review to the view model and adds a click
 * listener only for non-null reviews.
 */
package com.obvador.platform.view.reviews.review.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.product.reviewdetail.domain.analytics.ReviewAnalytics
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.reviews.BR
import com.obvador.platform.view.reviews.R
import com.obvador.platform.view.reviews.review.ReviewDetailNavigator
import com.obvador.platform.view.reviews.review.model.UiReview
import com.obvador.platform.view.reviews.review.viewmodel.ReviewViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.java.KoinJavaComponent

/**
 * Represents a Review that displays a review of a product.
 *
 * @param context of the [PoqReviewView].
 * @param attrs of the [PoqReviewView].
 */
open class PoqReviewView(
    context: Context,
    attrs: AttributeSet?,
) : ReviewView(context, attrs) {

    /**
     * The provider is the lazy initializer, so no lookup happens until first access, which is
     * initBinding during construction; the qualifier and parameters are always null here.
     */
    protected val reviewViewModel: ReviewViewModel by lazy(ReviewViewModelProvider(context, null, null))

    private val reviewsTracker: ReviewAnalytics by inject()

    /**
     * Property initializers and init blocks run in source order, so this must stay above the init
     * block or initBinding would read a null binding.
     */
    protected val binding: ViewDataBinding = inflateBinding(this, R.layout.view_poq_review)

    init {
        initBinding()
    }

    private fun initBinding() {
        // Reading reviewViewModel here forces the provider lookup while the view is still being
        // constructed.
        binding.setBindingVariable(BR.viewModel, reviewViewModel)
        binding.executePendingBindings()
        // Without a lifecycle owner, the layout's LiveData bindings would not update when
        // bindReview changes the values.
        binding.lifecycleOwner = context.lifecycleOwner
    }

    private fun bindNavigationClick(
        review: UiReview,
        navigateToReviewDetailAction: ReviewDetailNavigator
    ) {
        binding.root.findViewById<View>(R.id.review_container).setOnClickListener {
            // The tracking call reads the review captured when bind was called and runs before
            // navigation.
            reviewsTracker.trackReadReviews(
                review.productId,
                review.listingId,
                review.productName,
                review.numberOfReviews,
                review.rating
            )
            navigateToReviewDetailAction.navigate()
        }
    }

    override fun bind(
        review: UiReview?,
        navigateToReviewDetailAction: ReviewDetailNavigator
    ) {

        // The listener is attached for every non-null review, so tracking and navigation use the
        // latest review and navigator. A null review attaches nothing.
        if (review != null) {
            bindNavigationClick(review, navigateToReviewDetailAction)
        }

        reviewViewModel.bindReview(review)
    }

    /**
     * Implements () -> ReviewViewModel so an instance can be passed straight to lazy.
     */
    private class ReviewViewModelProvider(
        private val context: Context,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
    ) : () -> ReviewViewModel {

        @Suppress("UNCHECKED_CAST")
        override fun invoke(): ReviewViewModel {
            return try {
                // Try current navigation fragment...
                val fragment = context.getCurrentNavChildFragment()!!
                // ViewModelProvider returns the instance already stored for this class, so every
                // PoqReviewView under the same fragment shares one view model.
                ViewModelProvider(
                    fragment.viewModelStore,
                    KoinViewModelFactory(
                        ReviewViewModel::class,
                        fragment.getKoinScope(),
                        qualifier,
                        context.contextParameters(parameters)
                    ),
                    fragment.defaultViewModelCreationExtras
                ).get(ReviewViewModel::class.java as Class<ViewModel>) as ReviewViewModel
            } catch (exception: Exception) {
                // Reached when the fragment lookup throws; if this lookup throws as well, the view
                // model is taken from Koin's root scope, which is not tied to any ViewModelStore.
                try {
                    // Try from Activity...
                    val activity = context.requireFragmentActivity()
                    ViewModelProvider(
                        activity.viewModelStore,
                        KoinViewModelFactory(
                            ReviewViewModel::class,
                            activity.getKoinScope(),
                            qualifier,
                            activity.contextParameters(parameters)
                        ),
                        activity.defaultViewModelCreationExtras
                    ).get(ReviewViewModel::class.java as Class<ViewModel>) as ReviewViewModel
                } catch (exception: Exception) {
                    // From root scope
                    KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(
                        ReviewViewModel::class,
                        qualifier,
                        context.contextParameters(parameters)
                    )
                }
            }
        }
    }
}
