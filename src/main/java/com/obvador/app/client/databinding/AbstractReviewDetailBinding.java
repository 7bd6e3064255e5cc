/*
 * Base binding for a review list screen that holds every state view at once: an empty screen, an
 * error screen, a shimmer placeholder, the reviews RecyclerView, a Compose sort control, a divider
 * and a write-review button. Subclasses pass the views in and toggle their visibility from the
 * view model; ReviewDetailBinding does this from three LiveData flags.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.core.ui.view.screen.EmptyScreen;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.platform.view.reviews.reviewdetail.ui.ShimmerReviewDetailView;
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewDetailViewModel;

public abstract class AbstractReviewDetailBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final EmptyScreen emptyScreen;

    @NonNull
    public final ErrorScreen errorScreen;

    @NonNull
    public final ShimmerReviewDetailView shimmerView;

    @NonNull
    public final RecyclerView reviewsList;

    @NonNull
    public final ComposeView sortComposeView;

    @NonNull
    public final Button writeReviewButton;

    /**
     * Read by ReviewDetailBinding on each rebind; a null model leaves every LiveData-driven flag
     * false there.
     */
    protected ReviewDetailViewModel viewModel;

    /**
     * The order of the view arguments is fixed by the subclass call, which picks each view from
     * its mapped bindings array by index.
     */
    protected AbstractReviewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          View divider,
                                          EmptyScreen emptyScreen,
                                          ErrorScreen errorScreen,
                                          ShimmerReviewDetailView shimmerView,
                                          RecyclerView reviewsList,
                                          ComposeView sortComposeView,
                                          Button writeReviewButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.emptyScreen = emptyScreen;
        this.errorScreen = errorScreen;
        this.shimmerView = shimmerView;
        this.reviewsList = reviewsList;
        this.sortComposeView = sortComposeView;
        this.writeReviewButton = writeReviewButton;
    }
}
