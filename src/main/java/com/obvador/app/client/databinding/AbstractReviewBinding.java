/*
 * Base binding for a rating row: it keeps final references to a rating text, its container and a
 * rating bar, passed in by a subclass, plus a slot for the review view model.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.reviews.review.viewmodel.ReviewViewModel;

public abstract class AbstractReviewBinding extends ViewDataBinding {

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final LinearLayout ratingContainer;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    /**
     * Null until a subclass stores a model; nothing in this class reads it.
     */
    protected ReviewViewModel viewModel;

    /**
     * Stores the three views exactly as the subclass picks them from its mapped bindings.
     */
    protected AbstractReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView ratingText,
                                    LinearLayout ratingContainer,
                                    AppCompatRatingBar ratingBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingText = ratingText;
        this.ratingContainer = ratingContainer;
        this.ratingBar = ratingBar;
    }
}
