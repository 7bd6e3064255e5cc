/*
 * Binds one stock-form picker item: a container, a label and an overlay view are driven by a
 * StockFormPickerViewModel and the LiveData it exposes. Setting the view model, or a change in an
 * observed LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and recomputes only the outputs whose masks intersect them. The selected
 * flag, the label and the stock type's out-of-stock flag are each registered in a numbered slot,
 * and onFieldChange maps a slot back to its dirty bit. The out-of-stock LiveData is observed in
 * two slots: one feeds the overlay, the other feeds clickability and the content description.
 */
package com.obvador.app.client.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.platform.view.formselection.form.picker.view.FormPickerViewKt;
import com.obvador.platform.view.formselection.form.picker.viewmodel.StockFormPickerViewModel;
import com.obvador.platform.view.formselection.stock.StockRepository;

/**
 * The superclass FormPickerBinding holds the pickerContainer, pickerLabel and viewModel fields
 * that this class reads and writes.
 */
public class PickerItemBindingImpl extends FormPickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The third mapped view, held here rather than in the superclass; only its visibility is
     * bound, and it follows the out-of-stock flag.
     */
    @NonNull
    private final View mboundView2;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        StockFormPickerViewModel viewModelDataClass = viewModel;
        boolean bindingClickable = false;
        Boolean bindingOutOfStock = null;
        Boolean bindingSelected;
        String bindingLabel;
        Drawable bindingSelectedDrawable;
        boolean bindingOverlayVisible;

        // 0x3f is the four LiveData bits plus the view-model and invalidate-all bits; with none of
        // them set, every output mask below also misses and nothing is written.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x3e is every input except the overlay slot; for example, a label change (0x8) lands
            // here and rereads both the label and the selected value.
            if ((dirtyFlags & 0x3eL) != 0) {
                LiveData<Boolean> bindingSelectedLiveData;
                LiveData<String> bindingLabelLiveData;
                if (viewModelDataClass != null) {
                    bindingSelectedLiveData = viewModelDataClass.getSelected();
                    bindingLabelLiveData = viewModelDataClass.getValue();
                } else {
                    bindingSelectedLiveData = null;
                    bindingLabelLiveData = null;
                }

                // Fixed slots swap the observed LiveData when the view model changes, and a null
                // clears the slot, so onFieldChange only hears from the current sources.
                updateLiveDataRegistration(1, bindingSelectedLiveData);
                updateLiveDataRegistration(3, bindingLabelLiveData);

                if (bindingSelectedLiveData != null) {
                    bindingSelected = bindingSelectedLiveData.getValue();
                } else {
                    bindingSelected = null;
                }
                if (bindingLabelLiveData != null) {
                    bindingLabel = bindingLabelLiveData.getValue();
                } else {
                    bindingLabel = null;
                }

                // 0x32 is selected, view model or invalidate-all; safeUnbox turns a null selection
                // into false, so a missing value or view model gives the unselected background.
                if ((dirtyFlags & 0x32L) != 0) {
                    boolean bindingSelectedBoolean = ViewDataBinding.safeUnbox(bindingSelected);
                    if((dirtyFlags & 0x32L) != 0) {
                        dirtyFlags |= bindingSelectedBoolean ? 0x80L : 0x40L;
                    }

                    // background depends on whether the item is selected
                    bindingSelectedDrawable = bindingSelectedBoolean ? AppCompatResources.getDrawable(pickerLabel.getContext(), com.store.liverpoolfc.R.drawable.round_button_background_shape_selected) : AppCompatResources.getDrawable(pickerLabel.getContext(), com.store.liverpoolfc.R.drawable.round_button_background_shape);
                } else {
                    bindingSelectedDrawable = null;
                }
            } else {
                bindingSelected = null;
                bindingSelectedDrawable = null;
                bindingLabel = null;
            }

            // A null view model or a null stock type leaves every out-of-stock value below null.
            StockRepository viewModelStockType;
            if (viewModelDataClass != null) {
                viewModelStockType = viewModelDataClass.getStockType();
            } else {
                viewModelStockType = null;
            }

            // 0x31 is the overlay slot, view model or invalidate-all.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> bindingOverlayLiveData;
                if (viewModelStockType != null) {
                    bindingOverlayLiveData = viewModelStockType.getOutOfStock();
                } else {
                    bindingOverlayLiveData = null;
                }

                updateLiveDataRegistration(0, bindingOverlayLiveData);

                // safeUnbox maps null to false, so the overlay shows only when the out-of-stock
                // value is exactly true.
                bindingOverlayVisible = ViewDataBinding.safeUnbox(bindingOverlayLiveData != null ? bindingOverlayLiveData.getValue() : null);
            } else {
                bindingOverlayVisible = false;
            }
            // The same getOutOfStock LiveData is also registered in slot 2, so clickability and
            // the content description update apart from the overlay.
            if ((dirtyFlags & 0x3eL) != 0) {
                LiveData<Boolean> bindingOutOfStockLiveData;
                if (viewModelStockType != null) {
                    bindingOutOfStockLiveData = viewModelStockType.getOutOfStock();
                } else {
                    bindingOutOfStockLiveData = null;
                }

                updateLiveDataRegistration(2, bindingOutOfStockLiveData);

                // Without a LiveData, bindingOutOfStock stays null and is handed on as null to the
                // content description.
                if (bindingOutOfStockLiveData != null) {
                    bindingOutOfStock = bindingOutOfStockLiveData.getValue();
                }

                // Example: a null value unboxes to false and negates to true, so an item with
                // unknown stock stays clickable; a true value gives false.
                if ((dirtyFlags & 0x34L) != 0) {
                    // the item can only be picked while it is not out of stock
                    bindingClickable = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(bindingOutOfStock));
                }
            }
        } else {
            bindingOverlayVisible = false;
            bindingOutOfStock = null;
            bindingSelected = null;
            bindingSelectedDrawable = null;
            bindingLabel = null;
        }
        // Clickable and focusable are set together, so an out-of-stock item can neither be tapped
        // nor take focus.
        if ((dirtyFlags & 0x34L) != 0) {
            this.pickerContainer.setClickable(bindingClickable);
            this.pickerContainer.setFocusable(bindingClickable);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // The label, selected and out-of-stock values may each be null here; 0x3e is the union
            // of their bits.
            FormPickerViewKt.setFormContentDescription(this.pickerContainer, bindingLabel, bindingSelected, bindingOutOfStock);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.setBackground(this.pickerLabel, bindingSelectedDrawable);
        }
        // 0x38 is the label slot, view model or invalidate-all.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.pickerLabel, bindingLabel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapters.setVisible(this.mboundView2, bindingOverlayVisible);
        }
    }
    // Dirty bits: 0x1 out-of-stock (overlay), 0x2 selected, 0x4 out-of-stock (clickable),
    // 0x8 label, 0x10 view model, 0x20 invalidate all, 0x40/0x80 background choice
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public PickerItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the three views of this layout; there are no included layouts and no
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PickerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, 0 to 3, used with updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // mapBindings locates the views by their tags; once the views are found, the tags are
        // cleared.
        this.pickerContainer.setTag(null);
        this.pickerLabel.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit, which every mask includes, so the first pass writes
        // every output.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any other bits; 0x20 alone already selects every branch.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the viewModel variable id, also passed to notifyPropertyChanged; any other id
        // stores nothing and returns false.
        if (11 == variableId) {
            setViewModel((StockFormPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(StockFormPickerViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind requested below reads the new
        // view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStockAvailable((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSelected((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeClickable((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeLabel((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStockAvailable(LiveData<Boolean> viewModelStockTypeStockAvailable, int fieldId) {
        // Slot 0 maps to bit 0x1; only fieldId 0 marks it, and any other id is reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(LiveData<Boolean> viewModelSelected, int fieldId) {
        // Slot 1 maps to bit 0x2, the selected value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClickable(LiveData<Boolean> viewModelStockTypeStockAvailable, int fieldId) {
        // Slot 2 maps to bit 0x4, the out-of-stock value that drives clickability.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(LiveData<String> viewModelLabel, int fieldId) {
        // Slot 3 maps to bit 0x8, the label text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
