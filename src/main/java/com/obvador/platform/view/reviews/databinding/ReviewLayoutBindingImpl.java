/*
 * Binds a review row's five views to the LiveData of a ReviewDetailItemViewModel. setViewModel
 * raises bit 0x20 and requests a rebind. executeBindings then registers the five LiveData as local
 * fields 0 to 4, so a new value from any of them goes to onFieldChange, raises that field's bit
 * and leads to another bind. The flags are read and cleared under the binding's lock, so a change
 * that arrives during a bind is kept for the next one.
 */
package com.obvador.platform.view.reviews.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.platform.view.reviews.BR;
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewDetailItemViewModel;

/**
 * Binds a review row to its ReviewDetailItemViewModel: the reviewer's initial and name, the rating, the title and
 * the review's text.
 */
public class ReviewLayoutBindingImpl extends ViewDataBinding {

    @NonNull
    public final TextView usernameInitial;
    @NonNull
    public final TextView username;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView reviewText;
    /**
     * Replaced only through setViewModel or setVariable.
     */
    private ReviewDetailItemViewModel mViewModel;
    /**
     * Dirty bits: 0x1 to 0x10 the five observed fields (local fields 0 to 4), 0x20 view model replaced, 0x40 full
     * rebind. Any of them rebinds the whole row.
     */
    private long mDirtyFlags = -1L;

    public ReviewLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the row at 0 and its views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ReviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed local fields, matching ids 0 to 4 in onFieldChange and executeBindings.
        super(bindingComponent, root, 5);
        ((View) bindings[0]).setTag(null);
        this.usernameInitial = (TextView) bindings[1];
        this.username = (TextView) bindings[2];
        this.rating = (RatingBar) bindings[3];
        this.title = (TextView) bindings[4];
        this.reviewText = (TextView) bindings[5];
        this.usernameInitial.setTag(null);
        this.username.setTag(null);
        this.rating.setTag(null);
        this.title.setTag(null);
        this.reviewText.setTag(null);
        // Runs after the child tags are cleared, so the root tag is the binding's own.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because a full rebind covers every bit set before it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, so the row counts as pending until the first executeBindings
            // clears it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ReviewDetailItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ReviewDetailItemViewModel ViewModel) {
        // The model is stored before the flag is raised, so the bind that the flag starts reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding's viewModel property about the change, then asks for a
        // bind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) on fields 0 to 4 count. For example, local field 3
        // (the title) sets 1 << 3 = 0x8.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 5) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under one lock. A change after this point raises bits again and
            // requests another bind, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewDetailItemViewModel viewModel = this.mViewModel;
        // 0x7f covers all seven bits. Because any bit rebinds the whole row, this skips only when
        // nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {
            LiveData<String> usernameInitialData = viewModel != null ? viewModel.getUsernameInitial() : null;
            LiveData<String> usernameData = viewModel != null ? viewModel.getUsername() : null;
            LiveData<Float> ratingData = viewModel != null ? viewModel.getRating() : null;
            LiveData<String> titleData = viewModel != null ? viewModel.getTitle() : null;
            LiveData<String> reviewTextData = viewModel != null ? viewModel.getReviewText() : null;
            // Each registration replaces the LiveData held in its slot, so an earlier view model's
            // data stops being observed. A null view model unregisters all five.
            updateLiveDataRegistration(0, usernameInitialData);
            updateLiveDataRegistration(1, usernameData);
            updateLiveDataRegistration(2, ratingData);
            updateLiveDataRegistration(3, titleData);
            updateLiveDataRegistration(4, reviewTextData);
            // A null view model or a null value clears the text.
            TextViewBindingAdapter.setText(this.usernameInitial, usernameInitialData != null ? usernameInitialData.getValue() : null);
            TextViewBindingAdapter.setText(this.username, usernameData != null ? usernameData.getValue() : null);
            // safeUnbox turns a null rating into 0f, so the bar shows no stars.
            RatingBarBindingAdapter.setRating(this.rating, ViewDataBinding.safeUnbox(ratingData != null ? ratingData.getValue() : null));
            TextViewBindingAdapter.setText(this.title, titleData != null ? titleData.getValue() : null);
            TextViewBindingAdapter.setText(this.reviewText, reviewTextData != null ? reviewTextData.getValue() : null);
        }
    }
}
