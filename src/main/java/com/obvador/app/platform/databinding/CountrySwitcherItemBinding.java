/*
 * Binds one row of a country switcher to a CurrentCountryItemViewModel and a hideCurrency flag.
 * The row loads the country flag image, shows a formatted currency line, sets the divider from
 * loadingVisibility and is clickable to select the country. Five observable fields are registered
 * in slots 0 to 4, and their callbacks and the two setters only set bits in mDirtyFlags and
 * request a rebind. executeBindings groups the bits into masks. Each view is rewritten only when a
 * field it reads changes, the view model changes or everything is invalidated.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public class CountrySwitcherItemBinding extends CountrySwitcherItemBindingBase  implements com.obvador.app.platform.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout layoutContainer;
    @NonNull
    private final CircleImageView avatarView;
    @NonNull
    private final View divider;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public CountrySwitcherItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots from the layout's tags: 0 is the row container, 1 the
        // avatar, 2 the currency text and 3 the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CountrySwitcherItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 matches the five observable slots that executeBindings registers.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[2]
            );
        this.currencyView.setTag(null);
        this.layoutContainer = (android.widget.LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.avatarView = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obvador.app.platform.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 falls in every mask executeBindings checks, so the next pass rewrites all
                // four views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number, not the handler's name, decides which bit is set. executeBindings
        // registers slot 0 to countryFlag, slot 1 to currencySign, slot 2 to getCountryName(),
        // slot 3 to loadingVisibility and slot 4 to currencyCode.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCurrencySign((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCurrencyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHiddenFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCurrencyCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        // Like every handler below, it sets its bit only for a whole-object change
        // (BindingIds._all); other field ids return false and trigger no rebind.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrencySign(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrencySign, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrencyName(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrencyName, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds loadingVisibility, so this bit (0x8) drives only the divider.
     */
    private boolean onChangeHiddenFlag(androidx.databinding.ObservableBoolean ViewModelHiddenFlag, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrencyCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrencyCode, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is in the 0xa0 mask only. Changing hideCurrency therefore re-evaluates the row's
     * click setup without re-reading any view-model field.
     */
    @Override
    public void setHideCurrency(@Nullable java.lang.Boolean HideCurrency) {
        this.mHideCurrency = HideCurrency;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.hideCurrency);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CurrentCountryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every view-model mask (0xc1, 0xd6, 0xc8), so a new view model
            // re-reads and re-registers all five fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only hideCurrency and viewModel are accepted; any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (BindingIds.hideCurrency == variableId) {
            setHideCurrency((java.lang.Boolean) variable);
        } else {
            if (BindingIds.viewModel != variableId) {
                return false;
            }
            setViewModel((CurrentCountryItemViewModel) variable);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Bits set by changes arriving during the
        // pass stay in mDirtyFlags for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notHideCurrency = false;
        java.lang.String currencyText = null;
        com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModel viewModel = mViewModel;
        java.lang.String viewModelCurrencySign = null;
        java.lang.String viewModelCurrencyName = null;
        java.lang.String viewModelCurrencyCode = null;
        java.lang.Boolean hideCurrency = mHideCurrency;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrencyName1 = null;
        boolean viewModelLoadingVisibility = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrencyCode1 = null;
        java.lang.String viewModelCountryFlag = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountryFlag1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrencySign2 = null;
        androidx.databinding.ObservableBoolean ViewModelLoadingVisibility1 = null;

        // 0xdf is every bit except hideCurrency (0x20), so all view-model reads are skipped when
        // only hideCurrency changed.
        if ((dirtyFlags & 0xdfL) != 0) {



                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.countryFlag
                            viewModelCountryFlag1 = viewModel.getCountryFlag();
                        }
                        // updateRegistration moves the slot's observer to the current field
                        // object, or drops it when there is none. In that case the value stays
                        // null.
                        updateRegistration(0, viewModelCountryFlag1);


                        if (viewModelCountryFlag1 != null) {
                            // read viewModel.countryFlag.get()
                            viewModelCountryFlag = viewModelCountryFlag1.get();
                        }
                }
                // 0xd6 combines currencySign, currencyName, currencyCode, the view model and
                // invalidate-all. All three strings are re-read together because the one formatted
                // text needs every one of them. For example, a currencyCode change sets 0x10. Then
                // 0x10 & 0xd6 is nonzero, so the text is rebuilt, while 0x10 & 0xc1 and 0x10 &
                // 0xc8 are zero, so the image and divider are left alone.
                if ((dirtyFlags & 0xd6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currencySign
                            viewModelCurrencySign2 = viewModel.getCurrencySign();
                            // read viewModel.currencyName
                            viewModelCurrencyName1 = viewModel.getCountryName();
                            // read viewModel.currencyCode
                            viewModelCurrencyCode1 = viewModel.getCurrencyCode();
                        }
                        updateRegistration(1, viewModelCurrencySign2);
                        updateRegistration(2, viewModelCurrencyName1);
                        updateRegistration(4, viewModelCurrencyCode1);


                        if (viewModelCurrencySign2 != null) {
                            // read viewModel.currencySign.get()
                            viewModelCurrencySign = viewModelCurrencySign2.get();
                        }
                        if (viewModelCurrencyName1 != null) {
                            // read viewModel.currencyName.get()
                            viewModelCurrencyName = viewModelCurrencyName1.get();
                        }
                        // After this read, the three values go to StringIds.currency_format in the
                        // order name, sign, code, so the resource's placeholders must take them in
                        // that order. A missing field is passed as null.
                        if (viewModelCurrencyCode1 != null) {
                            // read viewModel.currencyCode.get()
                            viewModelCurrencyCode = viewModelCurrencyCode1.get();
                        }

                        // read @string/currency_format (viewModelCurrencyName) (viewModelCurrencySign) (viewModelCurrencyCode)
                        currencyText = currencyView.getResources().getString(StringIds.currency_format, viewModelCurrencyName, viewModelCurrencySign, viewModelCurrencyCode);
                }
                // 0xc8 re-reads loadingVisibility; without a view model or field the value stays
                // false.
                if ((dirtyFlags & 0xc8L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.loadingVisibility
                            ViewModelLoadingVisibility1 = viewModel.getLoadingVisibility();
                        }
                        updateRegistration(3, ViewModelLoadingVisibility1);


                        if (ViewModelLoadingVisibility1 != null) {
                            // read viewModel.loadingVisibility.get()
                            viewModelLoadingVisibility = ViewModelLoadingVisibility1.get();
                        }
                }
        }
        // safeUnbox turns a null hideCurrency into false, so an unset flag gives notHideCurrency
        // true. The row stays clickable unless hideCurrency is explicitly true.
        if ((dirtyFlags & 0xa0L) != 0) {
                // read !hideCurrency
                notHideCurrency = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewDataBinding.safeUnbox(hideCurrency)));
        }

        if ((dirtyFlags & 0xd6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyView, currencyText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // notHideCurrency is passed as the clickable argument together with the click
            // callback.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.layoutContainer, mCallback1, notHideCurrency);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ViewBindingAdapters.setImageUrl(this.avatarView, viewModelCountryFlag);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            ViewBindingAdapters.setVisible(this.divider, (boolean) viewModelLoadingVisibility);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModel viewModel = mViewModel;
        // Clicks that arrive before a view model is set are ignored.
        if (viewModel != null) {
            viewModel.selectCountry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.countryFlag
        flag 1 (0x2L): ViewModel.currencySign
        flag 2 (0x4L): ViewModel.currencyName
        flag 3 (0x8L): ViewModel.loadingVisibility
        flag 4 (0x10L): ViewModel.currencyCode
        flag 5 (0x20L): hideCurrency
        flag 6 (0x40L): ViewModel
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
