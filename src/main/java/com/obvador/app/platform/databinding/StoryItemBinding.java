/*
 * Binds a StoryItemContract to a story item made of a clickable RelativeLayout root, a FrameLayout
 * whose background shows a checked or unchecked story icon, a CircleImageView loaded from the
 * subtitle string, and a TextView showing the title. Three observable fields of the view model
 * (subtitle, title and imageVisible) are registered in observer slots 0 to 2. A change in one sets
 * its own bit, and executeBindings rereads and rebinds only the views that depend on that bit.
 * Setting a new view model (0x8) or a full rebind (0x10) refreshes all three.
 */
package com.obvador.app.platform.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoryItemBinding extends StoriesFrameBinding implements com.obvador.app.platform.generated.callback.ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CircleImageView imageView;
    @NonNull
    private final TextView titleView;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public StoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: 0 root layout, 1 frame layout, 2 image, 3 title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots, one per observable field registered in executeBindings.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (CircleImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.frameLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.obvador.app.platform.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * @param index is data index
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: slot 0 holds viewModel.subtitle
        // (handled by onChangeImageUrl), slot 1 holds the title, and slot 2 holds imageVisible
        // (handled by onChangeSelected). Any other slot returns false.
        switch (index) {
            case 0 :
                return onChangeImageUrl((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeImageUrl(androidx.databinding.ObservableField<String> subtitle, int fieldId) {
        // Each of these handlers marks its bit only for a BindingIds.all change; returning true is
        // what asks for a rebind.
        if (fieldId == com.obvador.app.platform.BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<String> title, int fieldId) {
        if (fieldId == com.obvador.app.platform.BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(androidx.databinding.ObservableBoolean imageVisible, int fieldId) {
        if (fieldId == com.obvador.app.platform.BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes that arrive during the pass
        // set fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<String> viewModelSubtitle = null;
        androidx.databinding.ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelSubtitleGet = null;
        boolean viewModelImageVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelImageVisible = null;
        Drawable frameLayoutAndroidDrawableDrawableAppCompatAppCompatResourcesGetDrawableFrameLayoutGetContextViewModelImageVisibleGetTrueViewModelImageVisibleGetFalseViewModelImageVisibleGetViewModelImageVisibleGetFalse = null;
        com.obvador.app.platform.presentation.main.stories.viewmodel.StoryItemContract viewModel = mViewModel;

        // 0x1f is any of the five input bits, so the read phase runs whenever some expression may
        // be stale.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is subtitle (0x1), viewModel (0x8) and full rebind (0x10). Example: if only
                // the subtitle changed, dirtyFlags is 0x1. Then 0x1 & 0x19 is nonzero, but 0x1 &
                // 0x1a and 0x1 & 0x1c are zero, so only the image is reloaded.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    // Registering on each pass, even with null, moves the observer onto the
                    // current view model's field and drops the previous one.
                    updateRegistration(0, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleGet = viewModelSubtitle.get();
                    }
                }
                // 0x1a is title (0x2), viewModel and full rebind.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
                // 0x1c is imageVisible (0x4), viewModel and full rebind. A null view model or
                // field leaves imageVisible false.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.imageVisible
                        viewModelImageVisible = viewModel.getImageVisible();
                    }
                    updateRegistration(2, viewModelImageVisible);


                    if (viewModelImageVisible != null) {
                        // read viewModel.imageVisible.get()
                        viewModelImageVisibleGet = viewModelImageVisible.get();
                    }
                }
            if ((dirtyFlags & 0x1cL) != 0) {
                if(viewModelImageVisibleGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // The drawable is resolved with the frame layout's context: storyIconChecked when
            // imageVisible is true and storyIconUnchecked otherwise, so with no view model the
            // unchecked icon is shown.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.imageVisible.get() ? storyIconChecked : storyIconUnchecked
                    frameLayoutAndroidDrawableDrawableAppCompatAppCompatResourcesGetDrawableFrameLayoutGetContextViewModelImageVisibleGetTrueViewModelImageVisibleGetFalseViewModelImageVisibleGetViewModelImageVisibleGetFalse = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.frameLayout.getContext(), viewModelImageVisibleGet ? com.obvador.app.platform.DrawableIds.storyIconChecked : com.obvador.app.platform.DrawableIds.storyIconUnchecked);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is attached only on a full rebind (0x10), such as
            // the one requested by invalidateAll in the constructor.
            this.rootLayout.setOnClickListener(clickListener);
        }
        // The write masks match the read masks, so a view is updated only with a value that was
        // reread in this pass, never with a local default.
        if ((dirtyFlags & 0x1aL) != 0) {
            // setContentDescription exists from API level 4, so older builds get only the title
            // text.
            if (getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(viewModelTitleGet);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The subtitle string is the only value given to loadImage; its eight other arguments
            // are null.
            ViewBindingAdapters.loadImage(this.imageView, viewModelSubtitleGet, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.frameLayout, frameLayoutAndroidDrawableDrawableAppCompatAppCompatResourcesGetDrawableFrameLayoutGetContextViewModelImageVisibleGetTrueViewModelImageVisibleGetFalseViewModelImageVisibleGetViewModelImageVisibleGetFalse);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.obvador.app.platform.presentation.main.stories.viewmodel.StoryItemContract viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subtitle
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.imageVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): imageVisible is false
        flag 6 (0x40L): imageVisible is true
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
                // Only the full-rebind bit 0x10 is set. It lies inside every mask in
                // executeBindings, so the next pass rebinds all views and reattaches the click
                // listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; viewModel routes to setViewModel, which sets bit 0x8.
        if (com.obvador.app.platform.BindingIds.viewModel == variableId) {
            setViewModel((com.obvador.app.platform.presentation.main.stories.viewmodel.StoryItemContract) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.obvador.app.platform.presentation.main.stories.viewmodel.StoryItemContract ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.obvador.app.platform.BindingIds.viewModel);
        super.requestRebind();
    }

}
