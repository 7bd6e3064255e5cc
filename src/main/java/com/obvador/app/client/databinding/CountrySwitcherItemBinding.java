/*
 * Binds one row of a country switcher list to a CurrentCountryItemViewModel: a flag image, a
 * formatted name-and-currency title, a divider and a clickable container. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the same lock and updates only the views whose bits are set. Four
 * observables are tracked in listener slots 0–3 (country flag, country name, loading visibility,
 * currency code). A click on the container goes through IndexedClickListener back to onItemClick.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.client.generated.callback.IndexedClickListener;
import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class CountrySwitcherItemBinding extends CountrySwitcherBinding3
        implements IndexedClickListener.ItemClickCallback {

    /**
     * There are no included layouts and no id-based lookups, so all four views are found by their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final CircleImageView flagImage;

    @NonNull
    private final View divider;
    /**
     * Built once in the constructor with id 1; executeBindings hands it to the container whenever
     * the enabled bit or a full rebind is pending.
     */
    private final View.OnClickListener clickCallback;
    /**
     * Bit map: 0x1 country flag, 0x2 country name, 0x4 loading visibility, 0x8 currency code, 0x10
     * enabled, 0x20 view model, 0x40 full rebind. It starts at -1, with all bits set, so work is
     * pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CountrySwitcherItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-slot array, indexed 0 container, 1 flag image, 2
        // title, 3 divider, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for slot 1. Only fieldId 0, a change of the whole observable,
     * marks bit 0x2; any other property id returns false.
     */
    private boolean onCountryNameChanged(ObservableField<String> ModelCountryName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 3 holds the currency code; bit 0x8 reformats the title together with the country name.
     */
    private boolean onCurrencyCodeChanged(ObservableField<String> ModelCurrencyCode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Reached for slot 0, which executeBindings registers to getCountryFlag(), so the 0x1 bit set
     * here makes the flag image reload.
     */
    private boolean onCountryLabelChanged(ObservableField<String> ModelCountryLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 2 holds getLoadingVisibility(); bit 0x4 drives only the divider's visibility.
     */
    private boolean onSelectedChanged(ObservableBoolean ModelSelected, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlagsLocal;
        // Snapshot and clear under the lock. A change that arrives mid-bind then sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            mDirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean Enabled = this.mEnabled;
        CurrentCountryItemViewModel CountrySwitcherViewModel = this.mCountrySwitcherViewModel;
        ObservableField<String> ModelCountryName = null;
        ObservableBoolean ModelSelected = null;
        ObservableField<String> ModelCurrencyCode = null;
        boolean ContainerClickable = false;
        ObservableField<String> ModelCountryFlag = null;
        java.lang.String CountrySwitcherViewModelCountryNameGet = null;
        java.lang.String CountrySwitcherViewModelCurrencyCodeGet = null;
        java.lang.String CountrySwitcherItemText = null;
        boolean ModelSelectedGet = false;
        java.lang.String CountrySwitcherViewModelCountryFlagGet = null;

        // Mask 0x50 is the enabled bit or a full rebind. Example: setEnabled(true) leaves only
        // 0x10, so ContainerClickable becomes false and only the container is rebound. A null
        // Enabled unboxes to false, which makes the row clickable.
        if ((mDirtyFlagsLocal & 0x50L) != 0) {
            // the item is clickable only while it is not enabled
            ContainerClickable = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(Enabled)));
        }
        // 0x6f covers every bit that feeds an observable read. Each inner mask also includes 0x20
        // and 0x40, so a new view model or a full rebind re-reads all of them.
        if ((mDirtyFlagsLocal & 0x6fL) != 0) {
            if ((mDirtyFlagsLocal & 0x61L) != 0) {
                if (CountrySwitcherViewModel != null) {
                    // read model.countryFlag
                    ModelCountryFlag = CountrySwitcherViewModel.getCountryFlag();
                }
                // Registered even when null, which drops any listener left over from an earlier
                // model in this slot.
                updateRegistration(0, ModelCountryFlag);

                if (ModelCountryFlag != null) {
                    // read model.countryFlag.get()
                    CountrySwitcherViewModelCountryFlagGet = ModelCountryFlag.get();
                }
            }
            if ((mDirtyFlagsLocal & 0x6aL) != 0) {
                if (CountrySwitcherViewModel != null) {
                    // read model.countryName
                    ModelCountryName = CountrySwitcherViewModel.getCountryName();
                    // read model.currencyCode
                    ModelCurrencyCode = CountrySwitcherViewModel.getCurrencyCode();
                }
                updateRegistration(1, ModelCountryName);
                updateRegistration(3, ModelCurrencyCode);

                if (ModelCountryName != null) {
                    // read model.countryName.get()
                    CountrySwitcherViewModelCountryNameGet = ModelCountryName.get();
                }
                if (ModelCurrencyCode != null) {
                    // read model.currencyCode.get()
                    CountrySwitcherViewModelCurrencyCodeGet = ModelCurrencyCode.get();
                }

                // Rebuilt whenever the name or the currency code changes, since both go into one
                // string. Values that are null because the model or its fields are absent are
                // passed to the format as they are.
                CountrySwitcherItemText = titleView.getResources().getString(com.store.liverpoolfc.R.string.country_switcher_item_text, CountrySwitcherViewModelCountryNameGet, CountrySwitcherViewModelCurrencyCodeGet);
            }
            if ((mDirtyFlagsLocal & 0x64L) != 0) {
                if (CountrySwitcherViewModel != null) {
                    // read model.loadingVisibility
                    ModelSelected = CountrySwitcherViewModel.getLoadingVisibility();
                }
                // The divider's visibility follows this ObservableBoolean.
                updateRegistration(2, ModelSelected);

                if (ModelSelected != null) {
                    // read model.loadingVisibility.get()
                    ModelSelectedGet = ModelSelected.get();
                }
            }
        }
        if ((mDirtyFlagsLocal & 0x6aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, CountrySwitcherItemText);
        }
        if ((mDirtyFlagsLocal & 0x50L) != 0) {
            // The listener is attached on every such pass; ContainerClickable only sets whether
            // the container is clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.container, this.clickCallback, ContainerClickable);
        }
        if ((mDirtyFlagsLocal & 0x61L) != 0) {
            ViewBindingAdapters.loadImage(this.flagImage, CountrySwitcherViewModelCountryFlagGet);
        }
        if ((mDirtyFlagsLocal & 0x64L) != 0) {
            ViewBindingAdapters.setVisible(this.divider, ModelSelectedGet);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        CurrentCountryItemViewModel CountrySwitcherViewModel = this.mCountrySwitcherViewModel;
        boolean ModelJavaLangObjectNull = false;

        ModelJavaLangObjectNull = (CountrySwitcherViewModel) != (null);
        if (ModelJavaLangObjectNull) {
            CountrySwitcherViewModel.selectCountry();
        }
    }

    @Override
    public void setCountrySwitcherViewModel(CurrentCountryItemViewModel CountrySwitcherViewModel) {

        this.mCountrySwitcherViewModel = CountrySwitcherViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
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
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCountryLabelChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onCountryNameChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onCurrencyCodeChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setEnabled((Boolean) variable);
        } else if (11 == variableId) {
            setCountrySwitcherViewModel((CurrentCountryItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Passes 4 local field slots for the four observables and the title from slot 2. It then casts
     * the remaining mapped views, clears the tags used to find them and finishes with
     * invalidateAll, so the first frame is fully bound.
     */
    private CountrySwitcherItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.flagImage = (CircleImageView) bindings[1];
        this.flagImage.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);
        // Created after the views are assigned; container clicks reach onItemClick on this
        // instance.
        this.clickCallback = new IndexedClickListener(this, 1);

        invalidateAll();
    }
}
