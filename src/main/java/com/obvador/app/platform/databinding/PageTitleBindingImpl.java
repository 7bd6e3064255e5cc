package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.presentation.page.viewmodel.PageItemViewModel;

/**
 * Shows the view model's observable title in a text view inside a card.
 */
public class PageTitleBindingImpl extends PageTitleBinding  {
    @Nullable
    private static final ViewDataBinding.i sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CardView cardView;
    @NonNull
    private final TextView titleTextView;
    /**
     * Dirty bits: 1 means the title observable changed, 2 means a new view model, and 4 means a
     * full rebind.
     */
    private long mDirtyFlags = -1L;
    public PageTitleBindingImpl(@NonNull androidx.databinding.f bindingComponent, @NonNull View root) {
        // The 2 matches the two slots read below: the card at 0 and the text view at 1.
        this(bindingComponent, root, ViewDataBinding.n0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageTitleBindingImpl(@NonNull androidx.databinding.f bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One local observable field, id 0, the title, used by C0 and o0.
        super(bindingComponent, root, 1
        );

        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleTextView = (TextView) bindings[1];
        this.titleTextView.setTag(null);

        y0(root);
        k0();
    }
    @Override
    public boolean i0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void k0() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        s0();
    }

    @Override
    public boolean z0(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Other ids return false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((PageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PageItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        m(BindingIds.viewModel);
        super.s0();
    }

    @Override
    protected boolean o0(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.l<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.l<String> ViewModelTitle, int fieldId) {
        // Field ids other than _all are ignored and return false.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void F() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so changes made during this pass mark
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        PageItemViewModel viewModel = this.viewModel;
        androidx.databinding.l<String> viewModelTitle = null;

        // Every bit falls inside mask 7. A null view model or a null title sends null text to the
        // text view.
        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            C0(0, viewModelTitle);

            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.n();
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            androidx.databinding.adapters.f.c(this.titleTextView, viewModelTitleGet);
        }
    }
}
