/*
 * Binds a country-switcher screen. It maps six slots from the inflated layout, one of them an
 * included item layout with its own binding. Each rebind feeds the view model's other-countries
 * loading flag and a system message object to a loading adapter, and passes the current-country
 * item view model to the nested binding. Setters and the observable callback only set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * applies only the parts whose bits are set, and then runs the nested binding in the same pass.
 */
package com.obvador.app.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.liverpoolfc.R;

public class CountrySwitcherBinding2 extends com.obvador.app.client.databinding.CountrySwitcherScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // The view in slot 2 (the content layout) contains an include whose binding lands in slot
        // 3, which is why bindings[3] is cast to the item binding and not to a view.
        includes.setIncludes(2, new String[]{"liverpoolfc_country_switcher_item"}, new int[]{3}, new int[]{R.layout.liverpoolfc_country_switcher_item});
        viewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression get fixed slots 4 and 5, matching the casts
        // passed to the superclass constructor.
        viewsWithIds.put(R.id.activity_country_switcher_change_country_recycler_view, 4);
        viewsWithIds.put(R.id.loading_update, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout loadingLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // included binding
    private final com.obvador.app.client.databinding.CountrySwitcherBinding3 itemBinding;

    public CountrySwitcherBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-slot array using the include and id tables.
        // The private constructor casts each slot by index, so the indices in both places must
        // stay in step.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));

    }

    private CountrySwitcherBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is registered: slot 0, the loading flag.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.obvador.core.ui.view.screen.UpdateScreen) bindings[5]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked this view for mapping.
        this.rootFrame.setTag(null);
        this.loadingLayout = (android.widget.LinearLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.itemBinding = (com.obvador.app.client.databinding.CountrySwitcherBinding3) bindings[3];
        // Registers the item binding as contained by this one, so its rebinds follow this binding.
        setContainedBinding(this.itemBinding);
        setRootTag(root);
        // Sets every bit before any variable exists, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit. Every mask tested in executeBindings (0xf, 0xa, 0x8)
            // includes it, so all branches run, and overwriting the other bits loses nothing.
            dirtyFlags = 0x8L;
        }
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock because setters and field callbacks write the flags under the
            // same lock.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested item binding also counts as pending here.
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this layout has no such variable.
        if (11 == variableId) {
            setCountrySwitcherViewModel((com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModel) variable);
        } else if (6 == variableId) {
            setSystemViewModel((com.obvador.app.platform.presentation.system.MessageBinding) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCountrySwitcherViewModel(@Nullable com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModel CountrySwitcherViewModel) {
        this.countrySwitcherViewModel = CountrySwitcherViewModel;
        synchronized (this) {
            // Bit 1 (0x2) is in both 0xf and 0xa, so a new switcher model re-reads both the
            // loading flag and the current-country item.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setSystemViewModel(@Nullable com.obvador.app.platform.presentation.system.MessageBinding SystemViewModel) {
        this.systemViewModel = SystemViewModel;
        synchronized (this) {
            // Bit 2 (0x4) is in 0xf only, so a new system object reruns the loading adapter but
            // leaves the item binding alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding's LiveData observers follow the same owner.
        itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the loading ObservableBoolean, is watched. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // An ObservableBoolean reports its value changes with fieldId 0. Bit 0 falls only in
            // 0xf, so only the loading adapter reruns. Returning true makes the base class
            // schedule a rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the bits and resetting them under the lock means changes that arrive during
            // binding set fresh bits for another pass and are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModel countrySwitcherViewModel = this.countrySwitcherViewModel;
        com.obvador.app.platform.presentation.system.MessageBinding systemViewModel = this.systemViewModel;

        boolean isLoading = false;
        com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModel viewModelCurrentCountryItemViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.ObservableBoolean viewModelOtherCountriesLoading = null;
            if (countrySwitcherViewModel != null) {
                // read countrySwitcherViewModel.otherCountriesLoading
                viewModelOtherCountriesLoading = countrySwitcherViewModel.getOtherCountriesLoading();
            }
            // Moves the slot-0 listener to the current loading flag, or drops it when there is
            // none.
            updateRegistration(0, viewModelOtherCountriesLoading);

            if (viewModelOtherCountriesLoading != null) {
                // If the view model or its flag is null, isLoading stays false.
                isLoading = viewModelOtherCountriesLoading.get();
            }
            // The item model is read only for bits 1 or 3. The push below uses the same mask, so a
            // null left here on other changes is never sent.
            if ((dirtyFlags & 0xaL) != 0) {

                if (countrySwitcherViewModel != null) {
                    // read countrySwitcherViewModel.currentCountryItemViewModel
                    viewModelCurrentCountryItemViewModel = countrySwitcherViewModel.getCurrentCountryItemViewModel();
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // For example, after setSystemViewModel alone dirtyFlags is 0x4. 0x4 & 0xf is nonzero,
            // so this adapter runs, while 0x4 & 0xa and 0x4 & 0x8 are both zero, so the item
            // binding is left alone.
            com.obvador.app.platform.databinding.LoadingBindingAdapter.bindLoading(this.loadingLayout, isLoading
                    , this.loadingLayout.getResources().getString(R.string.message_loading)
                    , systemViewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full rebind.
            this.itemBinding.setEnabled(true);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.itemBinding.setCountrySwitcherViewModel(viewModelCurrentCountryItemViewModel);
        }
        // Runs the nested binding's pending work now rather than in a later frame.
        ViewDataBinding.executeBindingsOn(itemBinding);
    }

    // bit 0: loading state, bit 1: country switcher view model, bit 2: system view model, bit 3: full rebind
    private long dirtyFlags = 0xffffffffffffffffL;
}
