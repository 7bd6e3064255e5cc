/*
 * Keeps the link section in step with a ProductLinkViewModel and hands clicks on to it. Setting
 * the view model, or a change in its title LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the flags, registers the title LiveData again in slot 0
 * and writes its value into the inherited text view. A single OnClickListener wraps this binding
 * and is attached to the inherited frame only on a full rebind. Each click comes back to onClick
 * here, which calls publishLink on whichever view model is set at that moment.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.platform.view.product.detail.BR;
import com.obvador.platform.view.product.detail.generated.callback.OnClickListener;
import com.obvador.platform.view.product.link.viewmodel.ProductLinkViewModel;

/**
 * Binds a ProductLinkViewModel to the link section: the text shows the link's title, and a click on
 * the frame publishes the link.
 */
public class ProductLinkBindingImpl extends ProductLinkBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The listener is created once in the constructor, so every full rebind sets the same listener
     * object on the frame.
     */
    private final View.OnClickListener mClickListener;
    /**
     * Dirty bits: 0x1 title changed, 0x2 view model replaced, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ProductLinkBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the frame at 0 and the text at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ProductLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 tracks viewModel.title.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
        );
        this.mLayout.setTag(null);
        this.mTextView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in onClick, which does not check it.
        mClickListener = new OnClickListener(this, 1);
        // This replaces the -1 start flags with 0x4, which passes both checks in executeBindings,
        // so the first pass sets the title and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ProductLinkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProductLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 lies in mask 0x7 but not in 0x4. A new view model refreshes the title and its
            // registration, while the frame keeps its listener, because onClick reads mViewModel
            // itself.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the title, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        // Only a BR._all report, as LiveData observers send, marks the title dirty and returns
        // true so that a rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelTitle = null;
        String viewModelTitleGetValue = null;
        ProductLinkViewModel viewModel = this.mViewModel;

        // 0x7 covers all three bits, so any dirty state fetches the title again. The value is read
        // here, before the listener step, and is written to the text after it.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            // Registering null when no view model is set stops the observation of the previous
            // title.
            updateLiveDataRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        // The listener is set only on a full rebind. For example, flags of 0x2 give 0x2 & 0x4 = 0,
        // so the frame keeps the listener it already has.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mLayout.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, viewModelTitleGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the view model at click time. With none set, the click does nothing.
        ProductLinkViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.publishLink();
        }
    }
}
