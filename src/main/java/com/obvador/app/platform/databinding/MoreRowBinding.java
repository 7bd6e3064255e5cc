/*
 * Shows a page view model's observable title on the row and calls its onClick when the row is
 * tapped. The title is registered as local observable 0. A change in it, a new view model or a
 * full rebind sets a dirty bit, and the next executeBindings pass reads the title again. The click
 * listener is attached only on a full rebind, because it reads mCms when the click happens.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.presentation.page.viewmodel.PageDetailViewModel;

/**
 * Binds one page row (layout more_row) to its {@link PageDetailViewModel} under the cms variable: the page's
 * title, and a tap that opens the page.
 */
public class MoreRowBinding extends ViewDataBinding implements com.obvador.app.platform.generated.callback.ClickCallback.ClickCallbackListener {

    @NonNull
    private final View rowView;
    @NonNull
    public final TextView titleView;
    @Nullable
    private PageDetailViewModel mCms;
    /**
     * One listener for the life of the binding; it hands clicks to onClick below.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 1 the title observable, 2 a new view model, 4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public MoreRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private MoreRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, id 0, the title.
        super(bindingComponent, root, 1);
        this.rowView = (View) bindings[0];
        this.rowView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll schedules the first pass, which attaches it to the row.
        mCallback1 = new com.obvador.app.platform.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value, so the first pass sees bit 4 and attaches the
            // click listener as well as setting the title.
            mDirtyFlags = 4L;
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
        if (BindingIds.cms == variableId) {
            setCms((PageDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setCms(@Nullable PageDetailViewModel cms) {
        this.mCms = cms;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.cms);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change marks the title dirty only when it comes from the title slot and is reported
        // under the all-properties id; anything else is ignored and returns false.
        if (localFieldId == 0 && fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageDetailViewModel cms = mCms;
        ObservableField<String> cmsTitle = null;
        String cmsTitleGet = null;
        // Mask 7 means any of the three bits rebinds the title; for example, a title change gives
        // 1 & 7 = 1. A null view model or a null title sets the text to null.
        if ((dirtyFlags & 7L) != 0) {
            if (cms != null) {
                cmsTitle = cms.getTitle();
            }
            // Re-registering moves the listener onto the new view model's title, so the old title
            // stops marking this row dirty.
            updateRegistration(0, cmsTitle);
            if (cmsTitle != null) {
                cmsTitleGet = cmsTitle.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cmsTitleGet);
        }
        if ((dirtyFlags & 4L) != 0) {
            this.rowView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // Reads the view model when the click happens. The callback id and the view are not used,
        // and with no view model a tap does nothing.
        PageDetailViewModel cms = mCms;
        if (cms != null) {
            cms.onClick();
        }
    }
}
