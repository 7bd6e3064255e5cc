/*
 * Binds an account row's title, icon and count badge to an AccountContentViewModel, using the view
 * references held by the abstract AccountContentBinding. setViewModel, invalidateAll and the
 * LiveData change callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, re-reads only the LiveData whose bits are set, re-registers
 * them in slots 0 to 3, and pushes the values into the views. Bits 0x1, 0x2, 0x4 and 0x8 mark a
 * change in slots 0 to 3, 0x10 marks a new view model, and 0x20 marks a full refresh.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.app.client.utils.AccountViewModelKt;
import com.obvador.app.client.utils.TextViewKt;
import com.obvador.app.client.view.account.viewmodel.AccountContentViewModel;
import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.app.platform.view.modularBag.BagBadgeTextView;
import com.store.liverpoolfc.R;

public class AccountContentBadgeBinding extends AccountContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // The container is located by its resource id rather than by a binding tag, and lands in
        // slot 4 of the five-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.account_content_link_badge, 4);
    }

    // runtime
    private long dirtyFlags = -1L;

    public AccountContentBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns five views in the order the
        // super call below expects: 0 the content layout, 1 the icon, 2 the badge, 3 the title and
        // 4 the container.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AccountContentBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 4 reserves LiveData registration slots 0 to 3, one for each LiveData that
        // executeBindings observes.
        super(bindingComponent, root, 4
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (BagBadgeTextView) bindings[2]
        );
        // Only the views located through binding tags have those tags cleared; the container,
        // located by id, is left as it is.
        this.accountTitle.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones dirtyFlags with 0x20, which every update mask in
        // executeBindings includes, so the first pass fills every view.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 3, which executeBindings registers to the icon
     * resource LiveData, so bit 0x8 makes the next pass re-read the icon. Only fieldId 0 counts;
     * any other id leaves the flags alone and reports no change.
     */
    private boolean onChangeViewModelCount(LiveData<Integer> viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 2, which holds the badge count LiveData; bit 0x4 makes the next pass redo
     * both the badge text and its visibility.
     */
    private boolean onChangeViewModelCartCount(LiveData<Integer> viewModelCartCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 0, which holds the title style LiveData; bit 0x1 re-applies only the style.
     */
    private boolean onChangeViewModelBadge(LiveData<Integer> viewModelBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 1, which holds the title LiveData; bit 0x2 re-applies only the title text.
     */
    private boolean onChangeViewModelTitle(LiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        AccountContentViewModel viewModel = this.viewModel;
        String viewModelTitleValue;
        int viewModelIconResValue;
        String viewModelBadgeCountString;
        int viewModelTitleStyleValue;
        boolean viewModelBadgeCountPositive;

        // 0x3f is the union of all six bits; when none is set, every value keeps its default and
        // no view is written below.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 is the title-style bit plus the view-model and full-refresh bits, so a new view
            // model or a full refresh re-reads every LiveData, not only the changed one.
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData<Integer> viewModelTitleStyle;
                if (viewModel != null) {
                    viewModelTitleStyle = viewModel.getTitleStyle();
                } else {
                    viewModelTitleStyle = null;
                }
                // Each pass registers slot 0 to the LiveData that the current view model returns,
                // so a replaced view model's LiveData is observed from here on.
                updateLiveDataRegistration(0, viewModelTitleStyle);
                // safeUnbox turns a missing value into 0, so a null view model or an unset
                // LiveData gives title style 0.
                viewModelTitleStyleValue = ViewDataBinding.safeUnbox(viewModelTitleStyle != null ? viewModelTitleStyle.getValue() : null);
            } else {
                viewModelTitleStyleValue = 0;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData<Integer> viewModelBadgeCount;
                if (viewModel != null) {
                    viewModelBadgeCount = viewModel.getBadgeCount();
                } else {
                    viewModelBadgeCount = null;
                }
                updateLiveDataRegistration(2, viewModelBadgeCount);
                Integer viewModelBadgeCountValue;
                if (viewModelBadgeCount != null) {
                    viewModelBadgeCountValue = viewModelBadgeCount.getValue();
                } else {
                    viewModelBadgeCountValue = null;
                }
                // A null count leaves the badge text null, while a count of 7 becomes the text
                // "7".
                if (viewModelBadgeCountValue != null) {
                    viewModelBadgeCountString = viewModelBadgeCountValue.toString();
                } else {
                    viewModelBadgeCountString = null;
                }
                // the badge is only shown for a positive count
                if (ViewDataBinding.safeUnbox(viewModelBadgeCountValue) > 0) {
                    viewModelBadgeCountPositive = true;
                } else {
                    viewModelBadgeCountPositive = false;
                }
            } else {
                viewModelBadgeCountString = null;
                viewModelBadgeCountPositive = false;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                // getIconRes receives the view model even when it is null; a null LiveData or a
                // null value gives icon resource 0.
                LiveData<Integer> viewModelIconRes = AccountViewModelKt.getIconRes(viewModel);
                updateLiveDataRegistration(3, viewModelIconRes);
                viewModelIconResValue = ViewDataBinding.safeUnbox(viewModelIconRes != null ? viewModelIconRes.getValue() : null);
            } else {
                viewModelIconResValue = 0;
            }
        } else {
            viewModelTitleValue = null;
            viewModelBadgeCountString = null;
            viewModelIconResValue = 0;
            viewModelBadgeCountPositive = false;
            viewModelTitleStyleValue = 0;
        }
        // Each view is written only when one of its bits is set, so a badge change leaves the
        // title and icon untouched.
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewKt.setTitleStyle(this.accountTitle, viewModelTitleStyleValue);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountTitle, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            ViewBindingAdapters.setImageRes(this.iconView, viewModelIconResValue);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, viewModelBadgeCountString);
            // The text is written whatever the count, so a count of 0 still puts "0" into the
            // badge while setVisible receives false.
            ViewBindingAdapters.setVisible(this.badgeView, viewModelBadgeCountPositive);
        }
    }

    /**
     * The model is stored before bit 0x10 is set, so the rebind requested next reads the new
     * model; 11 is the same variable id that setVariable accepts.
     */
    public void setViewModel(AccountContentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x20 left by the constructor until the
            // first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so earlier bits are dropped; nothing is lost because 0x20 is
        // part of every update mask.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the first argument of each updateLiveDataRegistration call in
        // executeBindings; an unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBadge((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((LiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelCartCount((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelCount((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (11 == variableId) {
            setViewModel((AccountContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
