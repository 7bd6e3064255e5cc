/*
 * Drives a review list screen's state views from three LiveData<Boolean> values on
 * ReviewDetailViewModel: hasReviews, error and loading, in slots 0, 1 and 2. Change callbacks and
 * setViewModel OR bits into mDirtyFlags and request a rebind. executeBindings snapshots the bits,
 * reads the LiveData it needs and derives extra bits 0x20–0x100 within the pass. It then sets
 * visibility on the empty screen, error screen, shimmer, reviews list and footer. Static texts for
 * the empty and error screens are set only on a full rebind.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.core.ui.view.screen.EmptyScreen;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.platform.view.reviews.reviewdetail.ui.ShimmerReviewDetailView;
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewDetailViewModel;

public class ReviewDetailBinding extends AbstractReviewDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The sort Compose view, divider and write-review button are found by id rather than by
        // binding tag. They land at indexes 6, 7 and 8, keep their tags and are bound to no
        // expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.store.liverpoolfc.R.id.sort_compose_view, 6);
        sViewsWithIds.put(com.store.liverpoolfc.R.id.divider, 7);
        sViewsWithIds.put(com.store.liverpoolfc.R.id.write_review_button, 8);
    }

    @NonNull
    private final FrameLayout contentContainer;

    @NonNull
    private final FrameLayout footerContainer;
    /**
     * Bits: 0x1 hasReviews, 0x2 error, 0x4 loading, 0x8 view model, 0x10 full rebind. 0x20, 0x40,
     * 0x80 and 0x100 exist only in the local copy during executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ReviewDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 callback; as with the other two callbacks, only fieldId 0 marks its bit.
     */
    private boolean onHasReviewsChanged(LiveData<Boolean> ViewModelHasReviews, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onErrorChanged(LiveData<Boolean> ViewModelError, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onLoadingChanged(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlagsLocal;
        synchronized (this) {
            mDirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReviewDetailViewModel ViewModel = this.viewModel;
        LiveData<Boolean> ViewModelHasReviews = null;
        java.lang.Boolean ViewModelHasReviewsGet = null;
        boolean HasReviews = false;
        LiveData<Boolean> ViewModelError = null;
        java.lang.Boolean ViewModelErrorGet = null;
        boolean IsError = false;
        LiveData<Boolean> ViewModelLoading = null;
        java.lang.Boolean ViewModelLoadingGet = null;
        boolean IsLoading = false;
        boolean NotLoading = false;
        boolean ContentVisible = false;
        boolean HasReviewsAndNotLoading = false;
        boolean EmptyVisible = false;

        // 0x1f is any stored bit, so hasReviews is read on every pass that has work to do.
        if ((mDirtyFlagsLocal & 0x1fL) != 0) {
            if (ViewModel != null) {
                // read viewModel.hasReviews
                ViewModelHasReviews = ViewModel.getHasReviews();
            }
            updateLiveDataRegistration(0, ViewModelHasReviews);

            if (ViewModelHasReviews != null) {
                // read viewModel.hasReviews.get()
                ViewModelHasReviewsGet = ViewModelHasReviews.getValue();
            }
            HasReviews = ViewDataBinding.safeUnbox(ViewModelHasReviewsGet);
            // Records the outcome as a local bit: 0x40 when hasReviews is true, 0x20 otherwise.
            if ((mDirtyFlagsLocal & 0x1fL) != 0) {
                if (HasReviews) {
                    mDirtyFlagsLocal |= 0x40L;
                } else {
                    mDirtyFlagsLocal |= 0x20L;
                }
            }
            // 0x1a is the error bit, the view model bit or a full rebind.
            if ((mDirtyFlagsLocal & 0x1aL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.error
                    ViewModelError = ViewModel.getError();
                }
                updateLiveDataRegistration(1, ViewModelError);

                if (ViewModelError != null) {
                    // read viewModel.error.get()
                    ViewModelErrorGet = ViewModelError.getValue();
                }
                IsError = ViewDataBinding.safeUnbox(ViewModelErrorGet);
            }
            // 0x1c is the loading bit, the view model bit or a full rebind. Content is shown
            // exactly when loading is false, including when the LiveData holds null.
            if ((mDirtyFlagsLocal & 0x1cL) != 0) {
                if (ViewModel != null) {
                    // read viewModel.loading
                    ViewModelLoading = ViewModel.getLoading();
                }
                updateLiveDataRegistration(2, ViewModelLoading);

                if (ViewModelLoading != null) {
                    // read viewModel.loading.get()
                    ViewModelLoadingGet = ViewModelLoading.getValue();
                }
                IsLoading = ViewDataBinding.safeUnbox(ViewModelLoadingGet);
                NotLoading = !IsLoading;
                ContentVisible = ViewDataBinding.safeUnbox(NotLoading);
            }
        }
        // the loading state decides on the empty screen when the first flag is set
        if ((mDirtyFlagsLocal & 0x40L) != 0) {
            // Runs when hasReviews is true, so loading is read even when only hasReviews changed
            // and the 0x1c branch was skipped; the combined test below needs NotLoading.
            if (ViewModel != null) {
                ViewModelLoading = ViewModel.getLoading();
            }
            updateLiveDataRegistration(2, ViewModelLoading);

            if (ViewModelLoading != null) {
                ViewModelLoadingGet = ViewModelLoading.getValue();
            }
            IsLoading = ViewDataBinding.safeUnbox(ViewModelLoadingGet);
            NotLoading = !IsLoading;
        }
        if ((mDirtyFlagsLocal & 0x1fL) != 0) {
            // Example: hasReviews true and loading false give true and set 0x100; loading true
            // gives false and sets 0x80.
            HasReviewsAndNotLoading = HasReviews && NotLoading;
            if ((mDirtyFlagsLocal & 0x1fL) != 0) {
                if (HasReviewsAndNotLoading) {
                    mDirtyFlagsLocal |= 0x100L;
                } else {
                    mDirtyFlagsLocal |= 0x80L;
                }
            }
        }
        // the error state is only read for the empty screen while nothing is loading
        if ((mDirtyFlagsLocal & 0x100L) != 0) {
            // Reads error again because a hasReviews-only change skips the 0x1a branch, yet
            // EmptyVisible needs IsError.
            if (ViewModel != null) {
                ViewModelError = ViewModel.getError();
            }
            updateLiveDataRegistration(1, ViewModelError);

            if (ViewModelError != null) {
                ViewModelErrorGet = ViewModelError.getValue();
            }
            IsError = ViewDataBinding.safeUnbox(ViewModelErrorGet);
            EmptyVisible = !IsError;
        }
        // Final rule for the empty screen: visible only when hasReviews is true, loading is false
        // and error is false. For example, hasReviews true, loading false and error true leave it
        // hidden.
        if ((mDirtyFlagsLocal & 0x1fL) == 0 || !HasReviewsAndNotLoading) {
            EmptyVisible = false;
        }
        // Only a full rebind (0x10) sets these texts, since they come from fixed string resources.
        if ((mDirtyFlagsLocal & 0x10L) != 0) {
            // read @string/review_empty_results_message
            this.emptyScreen.setMessageText(this.emptyScreen.getResources().getString(com.store.liverpoolfc.R.string.review_empty_results_message));
            // read @string/review_empty_results_title
            this.emptyScreen.setTitleText(this.emptyScreen.getResources().getString(com.store.liverpoolfc.R.string.review_empty_results_title));
            // read @string/message_get_reviews_error
            this.errorScreen.setTitleText(this.errorScreen.getResources().getString(com.store.liverpoolfc.R.string.message_get_reviews_error));
        }
        if ((mDirtyFlagsLocal & 0x1fL) != 0) {
            // Recomputed on any stored bit, because EmptyVisible depends on all three LiveData
            // values.
            ViewBindingAdapters.setVisible(this.emptyScreen, EmptyVisible);
        }
        if ((mDirtyFlagsLocal & 0x1aL) != 0) {
            // The error screen follows the error LiveData directly.
            ViewBindingAdapters.setVisible(this.errorScreen, IsError);
        }
        if ((mDirtyFlagsLocal & 0x1cL) != 0) {
            // The shimmer shows while loading; the footer and the list get the opposite value
            // through setShown.
            ViewBindingAdapters.setVisible(this.shimmerView, IsLoading);
            ViewBindingAdapters.setShown(this.footerContainer, ContentVisible);
            ViewBindingAdapters.setShown(this.reviewsList, ContentVisible);
        }
    }

    /**
     * Marks 0x8, which is in every mask, so the next pass re-reads and re-registers all three
     * LiveData against the new model. A null model leaves all three values false.
     */
    public void setViewModel(@Nullable ReviewDetailViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 refreshes every view and also triggers the one-time text setup.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHasReviewsChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onErrorChanged((LiveData<Boolean>) object, fieldId);
            case 2:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 11 is accepted; any other id returns false.
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((ReviewDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Mapped array order: 0 content container, 1 reviews list, 2 empty screen, 3 footer, 4
     * shimmer, 5 error screen, 6–8 the id-mapped views. The local field count 3 matches the three
     * LiveData slots.
     */
    private ReviewDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (View) bindings[7]
                , (EmptyScreen) bindings[2]
                , (ErrorScreen) bindings[5]
                , (ShimmerReviewDetailView) bindings[4]
                , (RecyclerView) bindings[1]
                , (ComposeView) bindings[6]
                , (Button) bindings[8]
        );
        this.emptyScreen.setTag(null);
        this.errorScreen.setTag(null);
        this.shimmerView.setTag(null);
        this.contentContainer = (FrameLayout) bindings[0];
        this.contentContainer.setTag(null);
        this.footerContainer = (FrameLayout) bindings[3];
        this.footerContainer.setTag(null);
        this.reviewsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
