/*
 * Binds a BannerContentViewModel to a FrameLayout that holds an ImageBannerImageView. The banner
 * LiveData value goes to setImageBanner, and the title LiveData value becomes the image's content
 * description. Setting the view model, or a change in either LiveData, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears the flags under the lock and
 * refreshes only the parts whose bits are set, re-registering the two LiveData objects in observer
 * slots 0 and 1 each time.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.presentation.main.banners.view.ImageBannerImageView;

public class ImageBannerLayoutBinding extends ImageBannerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;

    public ImageBannerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates the two views of this layout: bindings[0] is the FrameLayout root
        // and bindings[1] is the banner image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageBannerLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageBannerImageView) bindings[1]
            );
        this.imageBanner.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // The constructor starts with only the full-rebind bit (0x8) set, so the first
        // executeBindings refreshes both the title and the banner, because 0x8 lies inside both
        // masks 0xd and 0xe.
        invalidateAll();
    }

    /**
     * @param index is data index
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the observer slot given to updateLiveDataRegistration: 0 for the title and 1
        // for the banner content. Any other slot returns false, so no rebind is requested.
        switch (index) {
            case 0 :
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeBanner((LiveData<com.obvador.platform.view.content.banner.model.BannerItem.Image>) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeTitle(LiveData<String> title, int fieldId) {
        // Only a change reported for the whole object (BindingIds.all) marks the title dirty; any
        // other field id leaves the flags untouched.
        if (fieldId == com.obvador.app.platform.BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner(LiveData<com.obvador.platform.view.content.banner.model.BannerItem.Image> banner, int fieldId) {
        if (fieldId == com.obvador.app.platform.BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the same lock the setters use means a change that
        // arrives during this run sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelTitle = null;
        LiveData<com.obvador.platform.view.content.banner.model.BannerItem.Image> viewModelBannerContent = null;
        java.lang.String viewModelTitleE = null;
        com.obvador.platform.view.content.banner.model.BannerItem.Image viewModelBannerContentE = null;
        com.obvador.app.platform.presentation.main.banners.viewmodel.BannerContentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is title (0x1), viewModel (0x4) and full rebind (0x8). Example: if only the
                // title LiveData changed, dirtyFlags is 0x1. Then 0x1 & 0xd is nonzero and the
                // title is reread, while 0x1 & 0xe is zero, so the banner is neither reread nor
                // rebound.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registering even a null LiveData drops the observer on a previous view
                    // model's title, so the old one stops marking this binding dirty.
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleE = viewModelTitle.getValue();
                    }
                }
                // 0xe covers banner content (0x2), viewModel and full rebind. With no view model,
                // both LiveData stay null and the views receive null values.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bannerContent
                        viewModelBannerContent = viewModel.getBannerContent();
                    }
                    updateLiveDataRegistration(1, viewModelBannerContent);


                    if (viewModelBannerContent != null) {
                        // read viewModel.bannerContent.getValue()
                        viewModelBannerContentE = viewModelBannerContent.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.imageBanner.setImageBanner(viewModelBannerContentE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setContentDescription exists from API level 4, so older builds skip it.
            if (getBuildSdkInt() >= 4) {
                this.imageBanner.setContentDescription(viewModelTitleE);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.bannerContent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/

    /**
     * @return is any Binding contains pending binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding expressions.
     */
        @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.obvador.app.platform.BindingIds.viewModel == variableId) {
            setViewModel((com.obvador.app.platform.presentation.main.banners.viewmodel.BannerContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.obvador.app.platform.presentation.main.banners.viewmodel.BannerContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.obvador.app.platform.BindingIds.viewModel);
        super.requestRebind();
    }

}
