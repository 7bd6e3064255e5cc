/*
 * Binds an order-detail row to an OrderDetailItemViewModel that has three observables, two strings
 * and a boolean. Each observable owns one dirty bit (1, 2 and 4), a new view model sets 8 and
 * invalidateAll sets 16. executeBindings uses masks to re-read and re-apply only the parts whose
 * bits are set. The boolean also decides whether the row is focusable and clickable, and a click
 * goes back through onClick to openOrderDetails on the current view model.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.generated.callback.ClickCallback;
import com.obvador.app.platform.presentation.order.detail.viewmodel.OrderDetailItemViewModel;

public class OrderDetailBindingImpl extends OrderDetailBinding implements ClickCallback.ClickCallbackListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;
    public OrderDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root ConstraintLayout, and 1 and 2 are the two TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Three local fields: id 0 is the title, 1 is descriptionVisible, and 2 is the subtitle,
        // as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Source id 1 is the root's click. onClick does not branch on it, because this is the only
        // callback.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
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
            // 16 alone is enough because every mask in executeBindings includes it.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((OrderDetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderDetailItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is part of every mask, so a new view model re-reads all three observables and
            // re-registers listeners on each one.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 match the ids passed to updateRegistration in executeBindings, and an unknown
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<String> Title, int fieldId) {
        // Only _all, which the observable reports when its value is set, marks bit 1. Other ids
        // return false and trigger no rebind.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        // Works like onChangeTitle, but for the boolean at local id 1 and bit 2.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change during the pass sets new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGet = null;
        boolean viewModelDescriptionVisibleGet = false;
        OrderDetailItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<String> viewModelTitle = null;
        androidx.databinding.ObservableBoolean viewModelDescriptionVisible = null;

        // 31 covers all five bits, so this outer test passes whenever any work is pending.
        if ((dirtyFlags & 31L) != 0) {

            // 25 is 16, 8 and 1: a full rebind, a new view model or a title change. For example,
            // after a subtitle change only bit 4 is set, and since 4 & 25 and 4 & 26 are 0 while 4
            // & 28 is 4, only the subtitle branch runs.
            if ((dirtyFlags & 25L) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    // When the view model or its title is null, null is registered, so the old
                    // observable stops notifying this binding.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // 26 is 16, 8 and 2, which selects the descriptionVisible branch.
            if ((dirtyFlags & 26L) != 0) {

                    if (viewModel != null) {
                        viewModelDescriptionVisible = viewModel.getDescriptionVisible();
                    }
                    updateRegistration(1, viewModelDescriptionVisible);

                    if (viewModelDescriptionVisible != null) {
                        viewModelDescriptionVisibleGet = viewModelDescriptionVisible.get();
                    }
            }
            // 28 is 16, 8 and 4, which selects the subtitle branch.
            if ((dirtyFlags & 28L) != 0) {

                    if (viewModel != null) {
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateRegistration(2, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
            }
        }
        if ((dirtyFlags & 28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 26L) != 0) {
            // A null view model or a null observable leaves this false. The same value goes with
            // clickListener to setOnClick.
            this.rootLayout.setFocusable(viewModelDescriptionVisibleGet);
            // ViewBindingAdapter.setOnClick sets the listener and then sets clickable to the given
            // flag. When the flag is false, the row keeps the listener but is neither clickable
            // nor focusable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, this.clickListener, viewModelDescriptionVisibleGet);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The field is read once, and with no view model a click does nothing.
        OrderDetailItemViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openOrderDetails();
        }
    }
}
