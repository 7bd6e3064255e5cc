/*
 * Binds the banner row. The constructor takes the three tagged views from the layout and clears
 * their tags. setViewModel and LiveData changes set dirty bits. executeBindings copies the view
 * model's title into the text view and loads its subtitle into the picture. Both LiveData are
 * observed, under local ids 0 and 1, and are registered again on every pass so they follow a
 * replaced view model.
 */
package com.obvador.platform.view.account.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.platform.view.account.account.AccountBindings;
import com.obvador.platform.view.account.account.viewmodel.AccountContentViewModel;

/**
 * Binds the account menu's banner row (layout banner) to its {@link AccountContentViewModel}: the picture, whose URL
 * the view model gives as its subtitle, and the title.
 */
public class BannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView pictureView;
    @NonNull
    public final TextView titleView;
    @Nullable
    private AccountContentViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public BannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads the three slots by index: slot 1 is the picture and slot 2
        // is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields, matching local ids 0 for the title and 1 for the
        // subtitle.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.pictureView = (ImageView) bindings[1];
        this.pictureView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        // The binding is attached to the root first, and then invalidateAll schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is left set. Bits 1 and 2 are the two LiveData and bit 4 is the view
            // model.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (AccountBindings.viewModel == variableId) {
            setViewModel((AccountContentViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AccountContentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(AccountBindings.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: the title, 1: the picture's URL
        synchronized (this) {
            // The shift uses the local id, so a title change sets 1 and a subtitle change sets 2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountContentViewModel viewModel = mViewModel;
        // Any dirty bit refreshes both views. For example, flags equal to 2, a subtitle change
        // only, still set the title text again.
        if (dirtyFlags != 0 && viewModel != null) {
            updateLiveDataRegistration(0, viewModel.getTitle());
            TextViewBindingAdapter.setText(titleView, viewModel.getTitle().getValue());
            updateLiveDataRegistration(1, viewModel.getSubtitle());
            // The subtitle's current value, which may be null, is passed to loadImage as the
            // picture's location.
            ViewBindingAdapters.loadImage(pictureView, viewModel.getSubtitle().getValue());
        }
    }
}
