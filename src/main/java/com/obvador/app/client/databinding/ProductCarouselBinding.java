/*
 * Binds a product carousel section made of a root frame, a shimmer placeholder and the carousel
 * view, driven by a carousel view model's error and loading LiveData. The root frame is visible
 * only while there is no error, and the shimmer and carousel switch visibility on the loading
 * value. The setter and LiveData changes set bits in dirtyFlags. executeBindings reads and clears
 * them, re-reads only the LiveData whose bits are set, and applies visibility through a shared
 * adapter.
 */
package com.obvador.app.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.databinding.ViewBindingAdapters;

public class ProductCarouselBinding extends com.obvador.app.client.databinding.RecommendationsCarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // No id-only views; all three slots come from binding tags.
        viewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ProductCarouselBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root frame, 1 the carousel, 2 the shimmer.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));

    }

    private ProductCarouselBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: the error LiveData in slot 0 and the loading LiveData in slot 1.
        super(bindingComponent, root, 2
                , (com.obvador.platform.uicomponents.productcarousel.ui.ProductCarouselShimmerView) bindings[2]
                , (com.obvador.platform.uicomponents.productcarousel.ui.PoqProductCarouselView) bindings[1]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.shimmerView.setTag(null);
        this.carouselView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and lies in every mask used: 0xf, 0xd and 0xe.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setCarouselViewModel((com.obvador.platform.view.productdetailcarousel.viewmodel.ProductDetailCarouselViewModelContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCarouselViewModel(@Nullable com.obvador.platform.view.productdetailcarousel.viewmodel.ProductDetailCarouselViewModelContract CarouselViewModel) {
        this.carouselViewModel = CarouselViewModel;
        synchronized (this) {
            // Bit 2 (0x4) lies in both 0xd and 0xe, so a new view model re-reads both error and
            // loading.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings.
                return onChangeError((androidx.lifecycle.LiveData<com.obvador.platform.poqresult.PoqError>) object, fieldId);
            case 1:
                return onChangeVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeError(androidx.lifecycle.LiveData<com.obvador.platform.poqresult.PoqError> Error, int fieldId) {
        switch (fieldId) {
            // Bit 0 lies in 0xd but not in 0xe, so an error change updates only the root frame's
            // visibility.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> Visibility, int fieldId) {
        switch (fieldId) {
            // Bit 1 lies in 0xe but not in 0xd, so a loading change only switches the shimmer and
            // the carousel.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obvador.platform.view.productdetailcarousel.viewmodel.ProductDetailCarouselViewModelContract carouselViewModel = this.carouselViewModel;

        com.obvador.platform.poqresult.PoqError viewModelErrorGet = null;
        java.lang.Boolean viewModelVisibilityGet = null;
        boolean viewModelErrorNull = false;
        boolean viewModelVisibilityGetSafe = false;
        boolean viewModelVisibilityGetBoolean = false;
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers bits 0, 2 and 3: an error change, a new view model or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.LiveData<com.obvador.platform.poqresult.PoqError> viewModelError = null;
                if (carouselViewModel != null) {
                    // read carouselViewModel.error
                    viewModelError = carouselViewModel.getError();
                }
                // LiveData changes reach this binding only after a lifecycle owner has been set on
                // it.
                updateLiveDataRegistration(0, viewModelError);

                if (viewModelError != null) {
                    // With no view model or no value yet, this stays null and the frame is shown.
                    viewModelErrorGet = viewModelError.getValue();
                }

                // true when there is no error
                viewModelErrorNull = (viewModelErrorGet) == (null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibility = null;
                if (carouselViewModel != null) {
                    viewModelVisibility = carouselViewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelVisibility);

                if (viewModelVisibility != null) {
                    viewModelVisibilityGet = viewModelVisibility.getValue();
                }

                // safeUnbox turns a null Boolean into false. For example, loading null hides the
                // shimmer and shows the carousel; loading true shows the shimmer and hides the
                // carousel.
                viewModelVisibilityGetSafe = ViewDataBinding.safeUnbox(viewModelVisibilityGet);
                viewModelVisibilityGetBoolean = ViewDataBinding.safeUnbox(!viewModelVisibilityGetSafe);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Shown only when the error read above was null.
            ViewBindingAdapters.setVisible(this.rootFrame, viewModelErrorNull);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapters.setVisible(this.shimmerView, viewModelVisibilityGetSafe);
            ViewBindingAdapters.setVisible(this.carouselView, viewModelVisibilityGetBoolean);
        }
    }

    // bit 0: error, bit 1: loading, bit 2: carousel view model, bit 3: full rebind
    private long dirtyFlags = 0xffffffffffffffffL;
}
