/*
 * Binds a review rating row to a ReviewViewModel through three LiveData sources: whether there is
 * a review, the average rating and the number of reviews. Setting the view model, or a LiveData
 * change, ORs a bit into mDirtyFlags and requests a rebind. executeBindings snapshots and clears
 * the bits, re-registers the sources in slots 0 to 2, and updates the container's visibility and
 * content description, the rating bar and the count text. Bits are 0x1 visibility, 0x2 rating, 0x4
 * count, 0x8 view model and 0x10 full invalidation.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.platform.view.reviews.review.viewmodel.ReviewViewModel;
import com.store.liverpoolfc.R;

public class ReviewRatingBinding extends AbstractReviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ReviewRatingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from views that carry binding tags; none is located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReviewRatingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
                , (LinearLayout) bindings[0]
                , (AppCompatRatingBar) bindings[1]
        );
        // Starts fully dirty; invalidateAll then sets 0x10, which every mask in executeBindings
        // includes.
        this.mDirtyFlags = -1L;
        this.ratingText.setTag(null);
        this.ratingContainer.setTag(null);
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setViewModel((ReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 is in every mask, so a new view model re-reads and re-registers all three sources.
     */
    public void setViewModel(ReviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls below: 0 is review presence, 1 the
        // rating and 2 the count. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeRatingVisible((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeRatingValue((LiveData<Float>) object, fieldId);
            case 2:
                return onChangeRatingCount((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRatingVisible(LiveData<Boolean> ratingVisible, int fieldId) {
        // Only fieldId 0, meaning the LiveData value changed, sets the bit; returning true lets
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRatingValue(LiveData<Float> ratingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRatingCount(LiveData<Integer> ratingCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a change during this pass sets new
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReviewViewModel viewModel = this.viewModel;
        boolean ratingVisible = false;
        String ratingCountText = null;
        float rating = 0F;
        String contentDescription;
        if ((dirtyFlags & 0x1fL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                LiveData<Boolean> ratingVisibleData;
                if (viewModel != null) {
                    ratingVisibleData = viewModel.getHasReview();
                } else {
                    ratingVisibleData = null;
                }
                updateLiveDataRegistration(0, ratingVisibleData);
                // A missing view model or a null value unboxes to false, which hides the
                // container.
                ratingVisible = ViewDataBinding.safeUnbox(ratingVisibleData != null ? ratingVisibleData.getValue() : null);
            } else {
                ratingVisible = false;
            }
            // Rating and count are read and registered together because the content description
            // needs both. Mask 0x1e covers a change to either one.
            if ((dirtyFlags & 0x1eL) != 0L) {
                LiveData<Integer> ratingCountValue;
                LiveData<Float> ratingValueValue;
                if (viewModel != null) {
                    ratingValueValue = viewModel.getRating();
                    ratingCountValue = viewModel.getNumberOfReviews();
                } else {
                    ratingCountValue = null;
                    ratingValueValue = null;
                }
                updateLiveDataRegistration(1, ratingValueValue);
                updateLiveDataRegistration(2, ratingCountValue);
                Float ratingValue;
                if (ratingValueValue != null) {
                    ratingValue = ratingValueValue.getValue();
                } else {
                    ratingValue = null;
                }
                Integer ratingCount;
                if (ratingCountValue != null) {
                    ratingCount = ratingCountValue.getValue();
                } else {
                    ratingCount = null;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    // The rating bar value is recomputed only when the rating itself, the view
                    // model or everything changed; otherwise it stays 0 and is not written.
                    rating = ViewDataBinding.safeUnbox(ratingValue);
                }
                contentDescription = ratingContainer.getResources()
                        .getString(R.string.content_description_average_review_rating, ratingValue, ratingCount);
                if ((dirtyFlags & 0x1cL) != 0L) {
                    ratingText.getResources()
                            .getQuantityString(R.plurals.pdp_review, ViewDataBinding.safeUnbox(ratingCount), ratingCount);
                    // The count both picks the plural form and serves as the format argument. A
                    // null count unboxes to 0 and so selects the quantity-0 form.
                    ratingCountText = ratingText.getResources()
                            .getQuantityString(R.plurals.pdp_review, ViewDataBinding.safeUnbox(ratingCount), ratingCount);
                }
            } else {
                ratingCountText = null;
                contentDescription = null;
            }
        } else {
            ratingCountText = null;
            contentDescription = null;
        }
        // Each view is written only under the mask that covers its inputs, so an unchanged part of
        // the row is not touched.
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.ratingText, ratingCountText);
        }
        if ((dirtyFlags & 0x1eL) != 0L) {
            // setContentDescription is guarded by a platform API level check of 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ratingContainer.setContentDescription(contentDescription);
            }
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // Visibility follows review presence: a hasReview value of true shows the row, and
            // false or missing hides it.
            ViewBindingAdapters.setVisible(this.ratingContainer, ratingVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
        }
    }
}
