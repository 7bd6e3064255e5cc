/*
 * Binds a video banner layout to a BannerVideoViewModel. Setting the view model or a change to its
 * bannerVideo LiveData sets bits in mDirtyFlags. Later, executeBindings reads and clears those
 * bits under the object's lock, reads the current video and passes it to bindBanner. The
 * constructor starts with a full invalidate, so the first pass runs before any view model is set.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.presentation.main.banners.binding.VideoBannerBindingKtKt;
import com.obvador.app.platform.presentation.main.banners.view.VideoBannerView;
import com.obvador.app.platform.presentation.main.banners.viewmodel.BannerVideoViewModel;
import com.obvador.platform.view.content.banner.model.BannerItem;

/**
 * Binds a video banner's layout: the banner of a BannerVideoViewModel's bannerVideo LiveData is set
 * up on the layout's VideoBannerView (bindBanner).
 */
public class VideoBannerLayoutBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no included layouts and no views looked up only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    public final VideoBannerView videoBanner;
    // variables
    protected BannerVideoViewModel mViewModel;

    public VideoBannerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the frame layout and 1 is the video banner view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoBannerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 for the banner video.
        super(bindingComponent, root, 1);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.videoBanner = (VideoBannerView) bindings[1];
        this.videoBanner.setTag(null);
        setRootTag(root);
        // invalidateAll sets only the full-rebind bit 0x4, so the first executeBindings still
        // passes the 0x7 check; with no view model, bindBanner gets null.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                // Slot 0 is the only observed field, so any other index returns false and
                // schedules nothing.
                return onChangeBannerVideo((LiveData<BannerItem.Video>) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeBannerVideo(LiveData<BannerItem.Video> bannerVideo, int fieldId) {
        // Only a whole-object change of the LiveData sets bit 0x1; any other field id returns
        // false.
        if (fieldId == com.obvador.app.platform.BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<BannerItem.Video> viewModelBannerVideo = null;
        BannerItem.Video viewModelBannerVideoGetValue = null;
        BannerVideoViewModel viewModel = mViewModel;

        // 0x7 covers the banner video (0x1), the view model (0x2) and a full rebind (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bannerVideo
                    viewModelBannerVideo = viewModel.getBannerVideo();
                }
                // Registration also runs with null, which drops the observer of an earlier view
                // model's LiveData; a new LiveData's changes then reach onFieldChange as slot 0.
                updateLiveDataRegistration(0, viewModelBannerVideo);

                if (viewModelBannerVideo != null) {
                    // read viewModel.bannerVideo.getValue()
                    viewModelBannerVideoGetValue = viewModelBannerVideo.getValue();
                }
        }
        // This uses the same mask as the read above, so any set flag rebinds the banner; for
        // example, dirtyFlags 0x2 after setViewModel.
        if ((dirtyFlags & 0x7L) != 0) {
            VideoBannerBindingKtKt.bindBanner(this.videoBanner, viewModelBannerVideoGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bannerVideo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/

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
                // This assigns rather than ORs, replacing pending bits with 0x4, which still
                // matches the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returning false for other ids tells the caller the variable is not part of this layout.
        if (com.obvador.app.platform.BindingIds.viewModel == variableId) {
            setViewModel((BannerVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BannerVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is set before the rebind request, so the next executeBindings reads this view
        // model's bannerVideo again.
        notifyPropertyChanged(com.obvador.app.platform.BindingIds.viewModel);
        super.requestRebind();
    }

}
