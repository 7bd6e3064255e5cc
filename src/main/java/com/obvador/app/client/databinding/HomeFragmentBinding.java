/*
 * Binds a swipe-refresh home screen to a MainViewModel and a MessageBinding. Setters and
 * observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings snapshots
 * the bits, re-registers the view model's refresh and loading ObservableBooleans in slots 0 and 1,
 * and drives the refresh layout's enabled and refreshing state and its data stream. An included
 * placeholder binding is kept in step: invalidation, pending checks, the lifecycle owner and each
 * binding pass are forwarded to it. Bits are 0x1 refresh, 0x2 loading, 0x4 placeholder, 0x8 view
 * model, 0x10 system view model and 0x20 full invalidation.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.client.view.banners.ui.QuatatoBannerView;
import com.obvador.app.platform.databinding.LoadingBindingAdapter;
import com.obvador.app.platform.databinding.ShimmerContentBinding;
import com.obvador.app.platform.presentation.main.viewmodel.MainViewModel;
import com.obvador.app.platform.presentation.system.MessageBinding;
import com.obvador.app.platform.view.common.PoqSwipeRefreshLayout;
import com.store.liverpoolfc.R;

public class HomeFragmentBinding extends HomeBannersLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout bannersContainer;

    static {
        // Slot 1, the banners container, includes the placeholder layout, whose binding lands in
        // slot 2 of the five-slot array. Slots 3 and 4 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"home_banners_placeholder_view"}, new int[]{2}, new int[]{R.layout.home_banners_placeholder_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_home_banners_recycler_view, 3);
        sViewsWithIds.put(R.id.fragment_home_thunder_banner_view, 4);
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots: the two ObservableBooleans and the included
        // placeholder binding.
        super(bindingComponent, root, 3
                , (ShimmerContentBinding) bindings[2]
                , (RecyclerView) bindings[3]
                , (PoqSwipeRefreshLayout) bindings[0]
                , (QuatatoBannerView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        // Registers the included placeholder binding as a child of this one.
        setContainedBinding(this.bannersPlaceholder);
        this.refreshLayout.setTag(null);
        this.bannersContainer = (LinearLayout) bindings[1];
        this.bannersContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask in executeBindings, so the next pass rebinds everything. The
            // placeholder is invalidated too, because it binds separately.
            mDirtyFlags = 0x20L;
        }
        bannersPlaceholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included placeholder also counts, since its views are part of this
        // screen.
        if (bannersPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 sets the main view model and id 6 the system one; other ids return false.
        if (11 == variableId) {
            setViewModel((MainViewModel) variable);
        } else if (6 == variableId) {
            setSystemViewModel((MessageBinding) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 only feeds the data-stream mask 0x38, so a new system view model rebinds just the
     * stream hook.
     */
    public void setSystemViewModel(MessageBinding systemViewModel) {
        this.systemViewModel = systemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Bit 0x8 re-reads both ObservableBooleans, the data stream and the placeholder's view model.
     */
    public void setViewModel(MainViewModel viewModel) {
        this.mainViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRefreshState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeBannersPlaceholder((ShimmerContentBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Any fieldId other than 0 is ignored and returns false. Id 0 sets the refresh bit and asks
     * the base class to rebind.
     */
    private boolean onChangeRefreshState(ObservableBoolean refreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingState(ObservableBoolean loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBannersPlaceholder(ShimmerContentBinding BannersPlaceholder, int fieldId) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainViewModel viewModel = this.mainViewModel;
        MessageBinding systemViewModel = this.systemViewModel;
        boolean refreshEnabled;
        io.reactivex.Observable<String> systemViewModelDataStream;
        boolean refreshing;
        // 0x3b is every bit except the placeholder's 0x4. A change that only touches the
        // placeholder skips this block and leaves the values at their defaults.
        if ((dirtyFlags & 0x3bL) != 0) {
            // The stream is read only when the view model, system view model or full-invalidation
            // bit is set, and it is null without a view model.
            systemViewModelDataStream = (dirtyFlags & 0x38L) != 0 && viewModel != null ? viewModel.getDataStream() : null;
            if ((dirtyFlags & 0x29L) != 0) {
                ObservableBoolean refreshState;
                if (viewModel != null) {
                    refreshState = viewModel.getRefreshState();
                } else {
                    refreshState = null;
                }
                // Re-registering slot 0 swaps the listener to the current ObservableBoolean, so
                // later flips return through onChangeRefreshState.
                updateRegistration(0, refreshState);
                if (refreshState != null) {
                    refreshing = refreshState.get();
                } else {
                    refreshing = false;
                }
            } else {
                refreshing = false;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableBoolean loadingState;
                if (viewModel != null) {
                    loadingState = viewModel.getLoadingState();
                } else {
                    loadingState = null;
                }
                updateRegistration(1, loadingState);
                // Refresh is enabled only while not loading: a loading state of true disables it.
                // A missing view model or state counts as not loading, so refresh stays enabled.
                refreshEnabled = !(loadingState != null ? loadingState.get() : false);
            } else {
                refreshEnabled = false;
            }
        } else {
            refreshing = false;
            systemViewModelDataStream = null;
            refreshEnabled = false;
        }
        long dataStreamDirtyFlags = dirtyFlags & 0x38L;
        // The placeholder gets the same view model whenever the view model changes or everything
        // is invalidated.
        if ((dirtyFlags & 0x28L) != 0) {
            this.bannersPlaceholder.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.refreshLayout.setEnabled(refreshEnabled);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if (dataStreamDirtyFlags != 0) {
            LoadingBindingAdapter.bindDataStream(this.refreshLayout, systemViewModelDataStream, systemViewModel);
        }
        // Runs the included placeholder's own pending bindings on every pass, whatever bits were
        // set here.
        ViewDataBinding.executeBindingsOn(this.bannersPlaceholder);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData in the placeholder's layout observe with the same lifecycle.
        this.bannersPlaceholder.setLifecycleOwner(lifecycleOwner);
    }
}
