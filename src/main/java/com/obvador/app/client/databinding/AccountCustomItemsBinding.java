/*
 * Binds an account section to a LoggedInAccountContentViewModel, switching its views on the
 * boolean loggedInState LiveData and routing four clicks back to the model. In dirtyFlags, 0x1
 * marks a change in that LiveData, 0x2 a new view model and 0x4 a full refresh. executeBindings
 * takes and clears these bits, re-reads the state, and sets visibilities and the background. Click
 * listeners are attached on a full refresh, and each listener reports a fixed index to
 * onItemClick, which calls the matching view-model method.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.client.generated.callback.IndexedClickListener;
import com.obvador.app.client.view.account.viewmodel.LoggedInAccountContentViewModel;
import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.store.liverpoolfc.R;

public class AccountCustomItemsBinding extends AccountViewBinding2 implements IndexedClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // The RecyclerView is located by id into slot 7 of the eight-slot array, so unlike the
        // other views its tag is not cleared below.
        sViewsWithIds.put(R.id.account_custom_items, 7);
    }

    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final LinearLayout footerLayout;
    // listeners
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener4;
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener2;
    // runtime
    private long dirtyFlags = -1L;

    public AccountCustomItemsBinding(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AccountCustomItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One LiveData slot, slot 0, which executeBindings uses for loggedInState.
        super(bindingComponent, root, 1
                , (Button) bindings[6]
                , (RecyclerView) bindings[7]
                , (Button) bindings[4]
                , (Button) bindings[5]
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        // These four views are private to this class; executeBindings drives their visibility and
        // the content layout's background.
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.footerLayout = (LinearLayout) bindings[3];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener3 = new IndexedClickListener(this, 3);
        onClickListener4 = new IndexedClickListener(this, 4);
        onClickListener1 = new IndexedClickListener(this, 1);
        onClickListener2 = new IndexedClickListener(this, 2);
        // Runs after the listeners are created, so the pass it requests with bit 0x4, the only bit
        // that attaches them, has them ready to attach.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0, the loggedInState LiveData; only fieldId 0 sets
     * bit 0x1.
     */
    private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets a change during this pass set fresh
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        LoggedInAccountContentViewModel viewModel = this.viewModel;
        boolean viewModelLoadingValue = false;
        LiveData<Boolean> viewModelLoading = null;
        boolean viewModelLoadingInvertedValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingColorContentLayout = 0;

        // 0x7 covers all three bits, so a state change, a new model and a full refresh each
        // re-read the state and re-apply every visual.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (viewModel != null) {
                // read viewModel.loggedInState
                viewModelLoading = viewModel.getLoggedInState();
            }
            // With a null view model, slot 0 is registered with null and the state reads as false.
            updateLiveDataRegistration(0, viewModelLoading);

            // read viewModel.loggedInState.value
            viewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelLoadingValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read !viewModel.loggedInState.value
            viewModelLoadingInvertedValue = ViewDataBinding.safeUnbox(!viewModelLoadingValue);

            // background: black when the state is set, the primary base colour otherwise
            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingColorContentLayout = ViewDataBinding.getColorFromResource(this.contentLayout, viewModelLoadingValue ? R.color.black : R.color.color_primary_base);
        }

        // With true, setVisible receives true only for the primary button and the background is
        // black. With false, the primary button gets false, while the secondary and tertiary
        // buttons, icon, label and footer get true on the primary base colour.
        if ((dirtyFlags & 0x7L) != 0L) {
            ViewBindingAdapters.setVisible(this.primaryButton, viewModelLoadingValue);
            ViewBindingAdapters.setVisible(this.secondaryButton, viewModelLoadingInvertedValue);
            ViewBindingAdapters.setVisible(this.tertiaryButton, viewModelLoadingInvertedValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingColorContentLayout));
            ViewBindingAdapters.setVisible(this.iconView, viewModelLoadingInvertedValue);
            ViewBindingAdapters.setVisible(this.labelView, viewModelLoadingInvertedValue);
            ViewBindingAdapters.setVisible(this.footerLayout, viewModelLoadingInvertedValue);
        }
        // The listeners depend only on bit 0x4, so setViewModel does not re-attach them; the
        // handler reads this.viewModel at click time instead.
        if ((dirtyFlags & 0x4L) != 0L) {
            primaryButton.setOnClickListener(onClickListener4);
            secondaryButton.setOnClickListener(onClickListener2);
            tertiaryButton.setOnClickListener(onClickListener3);
            // The footer layout itself takes clicks, under index 1.
            footerLayout.setOnClickListener(onClickListener1);
        }
    }

    /**
     * The model is stored before flag 0x2 is set, so on the next pass the new model's
     * loggedInState replaces the old one in slot 0.
     */
    public void setViewModel(LoggedInAccountContentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int pos, View v) {
        // Each case copies this.viewModel once and skips the call when it is null, so a click
        // before a model is set does nothing; an index outside 1 to 4 is ignored.
        switch (pos) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoggedInAccountContentViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onFooterClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoggedInAccountContentViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSecondaryButtonClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoggedInAccountContentViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTertiaryButtonClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                LoggedInAccountContentViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onPrimaryButtonClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x4 left by the constructor until the first pass, counts
            // as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the pending bits with 0x4; the state is still re-read because 0x4 lies
            // inside the 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setViewModel((LoggedInAccountContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
