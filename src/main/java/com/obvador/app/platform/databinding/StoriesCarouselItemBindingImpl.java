/*
 * Binds a story carousel item from a StoryItemContract. An image view takes its image from one
 * string observable, and a title view takes its visibility from a boolean observable. The dirty
 * bits are 1 for the string, 2 for the boolean, 4 for a new view model and 8 for invalidateAll.
 * Setters and observable callbacks set bits and request a rebind, and executeBindings clears them,
 * re-registers on the current observables and updates only what the masks select.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.presentation.main.stories.view.StoriesCarouselItemImageView;
import com.obvador.app.platform.presentation.main.stories.viewmodel.StoryItemContract;

/**
 * The title view and the viewModel field live in StoriesTitleBinding, and this class adds the root
 * frame and the image view.
 */
public class StoriesCarouselItemBindingImpl extends StoriesTitleBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final StoriesCarouselItemImageView imageView;
    private long mDirtyFlags = -1L;
    public StoriesCarouselItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root frame, 1 the image view and 2 the title TextView handed to the
        // parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoriesCarouselItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two local fields: id 0 for the title and id 1 for image visibility, matching updateRegistration and onFieldChange
        // below.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
        );

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (StoriesCarouselItemImageView) bindings[1];
        this.imageView.setTag(null);

        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Bit 8 is in both masks, 13 and 14, so this alone refreshes the image and the title
            // visibility.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((StoryItemContract) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StoryItemContract ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 is also in both masks, so a new view model re-reads both observables.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<String> Title, int fieldId) {
        // Only _all, sent when the string's value is set, marks bit 1. Other ids return false.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // Works the same way for the boolean at local id 1, marking bit 2.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGet = null;
        androidx.databinding.ObservableBoolean loading = null;
        StoryItemContract viewModel = this.viewModel;
        androidx.databinding.ObservableField<String> title = null;
        boolean viewModelImageVisibleGet = false;
        boolean notViewModelImageVisibleGet = false;

        if ((dirtyFlags & 15L) != 0) {

            // 13 is 8, 4 and 1. For example, a change to the boolean sets only bit 2, and 2 & 13
            // is 0, so the image is not bound again.
            if ((dirtyFlags & 13L) != 0) {

                    // The image's URL is the view model's subtitle (the story's imageUrl).
                    if (viewModel != null) {
                        title = viewModel.getSubtitle();
                    }
                    // If the view model or its observable is null, null is registered, which drops
                    // the old listener.
                    updateRegistration(0, title);

                    if (title != null) {
                        titleGet = title.get();
                    }
            }
            // 14 is 8, 4 and 2, which selects the visibility branch.
            if ((dirtyFlags & 14L) != 0) {

                    if (viewModel != null) {
                        loading = viewModel.getImageVisible();
                    }
                    updateRegistration(1, loading);

                    if (loading != null) {
                        viewModelImageVisibleGet = loading.get();
                    }

                    // The title shows when the image does not. True hides the title, and false,
                    // including the case of a null view model or observable, leaves it visible.
                    notViewModelImageVisibleGet = !viewModelImageVisibleGet;
            }
        }
        if ((dirtyFlags & 13L) != 0) {
            // A null string reaches bindImage when the view model or observable is null. Every
            // other argument is passed as null.
            ViewBindingAdapters.bindImage(this.imageView, titleGet, null,
                null, null, null, null, null, null);
        }
        if ((dirtyFlags & 14L) != 0) {
            ViewBindingAdapters.setVisible(this.titleView, notViewModelImageVisibleGet);
        }
    }
}
