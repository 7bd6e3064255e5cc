/*
 * Binds a form picker grid to a FormListViewModel, a RecommendedSize product and a size format
 * string. Setters and LiveData callbacks only OR bits into mDirtyFlags under the instance lock and
 * request a rebind. executeBindings then snapshots and clears those bits, reads only the values
 * whose bits are set, re-registers the five LiveData sources in slots 0 to 4, and pushes
 * visibility and text into the views. Bits 0x1 to 0x10 track the LiveData slots, 0x20 the product,
 * 0x40 the format, 0x80 the view model and 0x100 a full invalidation.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.client.domain.model.RecommendedSize;
import com.obvador.app.client.view.formselection.form.picker.view.bindings.RecommendedSizeBindingsKt;
import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.platform.view.formselection.form.picker.viewmodel.FormListViewModel;
import com.obvador.platform.view.formselection.stock.StockRepository;
import com.store.liverpoolfc.R;

public class FormPickerGridBinding extends AbstractFormPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Every read or write of these bits happens inside synchronized(this), because setters and
     * change callbacks write them while executeBindings reads and clears them.
     */
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout container;

    static {
        sIncludes = null;
        // These views carry ids rather than binding tags, so mapBindings places them at these
        // slots of the 11-element array. Slots 0 to 6 hold the views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.form_picker_grid_find_your_size_button, 8);
        sViewsWithIds.put(R.id.form_picker_grid_size_guide_button, 9);
        sViewsWithIds.put(R.id.form_picker_grid_size_guide, 10);
    }

    public FormPickerGridBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FormPickerGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, which matches the five LiveData sources
        // registered in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 5
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[1]
                , (RecyclerView) bindings[7]
        );
        // All bits start set, then invalidateAll below replaces them with 0x100. Every mask in
        // executeBindings includes 0x100, so the first pass binds every view.
        this.mDirtyFlags = -1L;
        // Tags are cleared once the views are mapped, so the layout's binding markers do not stay
        // on them.
        this.optionsContainer.setTag(null);
        this.titleView.setTag(null);
        this.selectedTitleView.setTag(null);
        this.selectedSubtitleView.setTag(null);
        this.selectedValueView.setTag(null);
        this.actionView.setTag(null);
        this.container = (ConstraintLayout) bindings[5];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids are numeric constants: 7, 9 and 11 reach the typed setters. Any other id
        // returns false, so a caller can tell the variable was not applied.
        if (7 == variableId) {
            setProduct((RecommendedSize) variable);
        } else if (9 == variableId) {
            setSizeFormat((String) variable);
        } else if (11 == variableId) {
            setViewModel((FormListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the product and sets bit 0x20, which only the product mask 0x120 reads. A new product
     * therefore rebinds the recommended-size view and the container, but not the LiveData-driven
     * views.
     */
    public void setProduct(RecommendedSize Product) {
        this.item = Product;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bit 0x40 rebinds both texts built from the format: the title under mask 0x140 and the
     * selected value under mask 0x1c4.
     */
    public void setSizeFormat(String SizeFormat) {
        this.title = SizeFormat;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Bit 0x80 is in the masks of all five LiveData reads, so swapping the view model re-reads and
     * re-registers every source. The title and product views are left as they are.
     */
    public void setViewModel(FormListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // slot sets its own bit, and an unknown slot returns false so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeFormPickerState((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeFormPickerEnabled((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeSizeText((LiveData<String>) object, fieldId);
            case 3:
                return onChangeSizeGuideVisible((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeSizeButtonVisible((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFormPickerState(LiveData<Boolean> formPickerState, int fieldId) {
        // fieldId 0 signals that the LiveData value itself changed; returning true tells the base
        // class to schedule a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFormPickerEnabled(LiveData<Boolean> formPickerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSizeText(LiveData<String> selectedSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSizeGuideVisible(LiveData<Boolean> sizeGuideButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSizeButtonVisible(LiveData<Boolean> sizeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared together under the lock. A change that arrives during
            // this pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecommendedSize product = this.item;
        String sizeFormat = this.title;
        FormListViewModel viewModel = this.viewModel;
        // Product outputs are recomputed only when the product changed or everything was
        // invalidated.
        long productDirtyFlags = 0x120L & dirtyFlags;
        String recommendedSize;
        boolean recommendedSizeVisible;
        boolean hasRecommendedSize;
        // A null product hides the container and clears the size. For example, a visible product
        // whose getRecommendedSize returns null keeps the container shown but hides the value
        // view.
        if (productDirtyFlags != 0L) {
            if (product != null) {
                recommendedSize = product.getRecommendedSize();
                recommendedSizeVisible = product.isVisible();
            } else {
                recommendedSizeVisible = false;
                recommendedSize = null;
            }
            hasRecommendedSize = recommendedSize != null;
        } else {
            recommendedSizeVisible = false;
            hasRecommendedSize = false;
            recommendedSize = null;
        }
        // Mask 0x1c4 covers the selected-value LiveData, the format, the view model and full
        // invalidation.
        long selectedValueDirtyFlags = 0x1c4L & dirtyFlags;
        String titleText = selectedValueDirtyFlags != 0L && (dirtyFlags & 0x140L) != 0L
                ? String.format(sizeFormat, titleView.getResources().getString(R.string.message_select_one))
                : null;
        boolean hasSelection;
        boolean noSelection;
        String selectedValueText;
        boolean sizeGuideVisible;
        boolean hasForms;
        boolean sizeButtonVisible;
        // 0x1df is every bit except the product bit, so this block is skipped when only the
        // product changed.
        if ((dirtyFlags & 0x1dfL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData<Boolean> hasSelectionData;
                if (viewModel != null) {
                    hasSelectionData = viewModel.getHasSelection();
                } else {
                    hasSelectionData = null;
                }
                // Re-registering swaps the observer in slot 0 to the current LiveData, or drops it
                // on null. Later value changes then come back through onFieldChange as slot 0.
                updateLiveDataRegistration(0, hasSelectionData);
                // safeUnbox turns a null value, or a missing LiveData, into false.
                hasSelection = ViewDataBinding.safeUnbox(hasSelectionData != null ? hasSelectionData.getValue() : null);
                // With no view model, hasSelection is false and noSelection true, so the title is
                // shown and the action view hidden.
                noSelection = ViewDataBinding.safeUnbox(!hasSelection);
            } else {
                hasSelection = false;
                noSelection = false;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData<Boolean> hasFormsData;
                if (viewModel != null) {
                    hasFormsData = viewModel.getHasForms();
                } else {
                    hasFormsData = null;
                }
                updateLiveDataRegistration(1, hasFormsData);
                hasForms = ViewDataBinding.safeUnbox(hasFormsData != null ? hasFormsData.getValue() : null);
            } else {
                hasForms = false;
            }
            if (selectedValueDirtyFlags != 0L) {
                LiveData<String> selectedValueData;
                if (viewModel != null) {
                    selectedValueData = viewModel.getSelectedValue();
                } else {
                    selectedValueData = null;
                }
                updateLiveDataRegistration(2, selectedValueData);
                // The selected value is inserted into the format; for example, a format of "Size
                // %s" and a value of "M" give "Size M".
                selectedValueText = String.format(sizeFormat, selectedValueData != null ? selectedValueData.getValue() : null);
            } else {
                selectedValueText = null;
            }
            // The stock repository is fetched once when either of its two LiveData bits (0x8 or
            // 0x10) is dirty. Each of its sources is then read only under its own mask.
            if ((dirtyFlags & 0x198L) != 0L) {
                StockRepository stockRepository;
                if (viewModel != null) {
                    stockRepository = viewModel.getStockRepository();
                } else {
                    stockRepository = null;
                }
                if ((dirtyFlags & 0x188L) != 0L) {
                    LiveData<Boolean> sizeGuideVisibleData;
                    if (stockRepository != null) {
                        sizeGuideVisibleData = stockRepository.getSizeGuideVisible();
                    } else {
                        sizeGuideVisibleData = null;
                    }
                    updateLiveDataRegistration(3, sizeGuideVisibleData);
                    sizeGuideVisible = ViewDataBinding.safeUnbox(sizeGuideVisibleData != null ? sizeGuideVisibleData.getValue() : null);
                } else {
                    sizeGuideVisible = false;
                }
                if ((dirtyFlags & 0x190L) != 0L) {
                    LiveData<Boolean> sizeButtonVisibleData;
                    if (stockRepository != null) {
                        sizeButtonVisibleData = stockRepository.getSizeButtonVisible();
                    } else {
                        sizeButtonVisibleData = null;
                    }
                    updateLiveDataRegistration(4, sizeButtonVisibleData);
                    sizeButtonVisible = ViewDataBinding.safeUnbox(sizeButtonVisibleData != null ? sizeButtonVisibleData.getValue() : null);
                } else {
                    sizeButtonVisible = false;
                }
            } else {
                sizeButtonVisible = false;
                sizeGuideVisible = false;
            }
        } else {
            sizeButtonVisible = false;
            sizeGuideVisible = false;
            hasForms = false;
            hasSelection = false;
            noSelection = false;
            selectedValueText = null;
        }

        // Each write is gated by the same mask that computed its value, so a view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x182L) != 0L) {
            ViewBindingAdapters.setVisible(this.optionsContainer, hasForms);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            ViewBindingAdapters.setVisible(this.titleView, noSelection);
            ViewBindingAdapters.setVisible(this.actionView, hasSelection);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            ViewBindingAdapters.setVisible(this.selectedTitleView, sizeGuideVisible);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            ViewBindingAdapters.setVisible(this.selectedSubtitleView, sizeButtonVisible);
        }
        // setRecommendedSize sets the value view's content, then the value view's visibility and
        // the container's visibility follow the product's values.
        if (productDirtyFlags != 0L) {
            RecommendedSizeBindingsKt.setRecommendedSize(this.selectedValueView, recommendedSize);
            ViewBindingAdapters.setVisible(this.selectedValueView, hasRecommendedSize);
            ViewBindingAdapters.setVisible(this.container, recommendedSizeVisible);
        }
        if (selectedValueDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.actionView, selectedValueText);
        }
    }
}
