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
 * Story carousel item. It binds the image and shows the title view only while the image-visible
 * observable is false.
 */
public class StoriesCarouselItemBindingImpl extends StoriesTitleBinding  {
    @Nullable
    private static final ViewDataBinding.i sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final StoriesCarouselItemImageView imageView;
    /**
     * Dirty bits: 1 is the title observable, 2 is the image-visible observable, 4 is a new view
     * model, and 8 is a full rebind.
     */
    private long mDirtyFlags = -1L;
    public StoriesCarouselItemBindingImpl(@NonNull androidx.databinding.f bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.n0(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StoriesCarouselItemBindingImpl(@NonNull androidx.databinding.f bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two local fields: id 0 for the title and id 1 for image visibility, matching C0 and o0
        // below.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
        );

        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (StoriesCarouselItemImageView) bindings[1];
        this.imageView.setTag(null);

        this.titleView.setTag(null);
        y0(root);
        k0();
    }
    @Override
    public boolean i0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void k0() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        s0();
    }

    @Override
    public boolean z0(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags |= 4L;
        }
        m(BindingIds.viewModel);
        super.s0();
    }

    @Override
    protected boolean o0(int localFieldId, Object object, int fieldId) {
        // Any other local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.l<String>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.databinding.j) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.l<String> Title, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.j Loading, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void F() {
        long dirtyFlags = 0;
        // Flags are cleared under the lock, so a change made during this pass is kept for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGet = null;
        androidx.databinding.j loading = null;
        StoryItemContract viewModel = this.viewModel;
        androidx.databinding.l<String> title = null;
        boolean viewModelImageVisibleGet = false;
        boolean notViewModelImageVisibleGet = false;

        // 15 covers every bit.
        if ((dirtyFlags & 15L) != 0) {

            // Mask 13 is 1|4|8. For example, if only the image-visible observable changed, the
            // flags are 2 and 2 & 13 is 0, so the title is not re-read and the image is not
            // rebound.
            if ((dirtyFlags & 13L) != 0) {

                    if (viewModel != null) {
                        title = viewModel.getTitle();
                    }
                    C0(0, title);

                    if (title != null) {
                        titleGet = title.n();
                    }
            }
            // Mask 14 is 2|4|8.
            if ((dirtyFlags & 14L) != 0) {

                    if (viewModel != null) {
                        loading = viewModel.getImageVisible();
                    }
                    C0(1, loading);

                    if (loading != null) {
                        viewModelImageVisibleGet = loading.n();
                    }

                    // A null view model or a null observable leaves the read value false, so
                    // setVisible gets true.
                    notViewModelImageVisibleGet = !viewModelImageVisibleGet;
            }
        }
        if ((dirtyFlags & 13L) != 0) {
            ViewBindingAdapters.bindImage(this.imageView, titleGet, null,
                null, null, null, null, null, null);
        }
        if ((dirtyFlags & 14L) != 0) {
            ViewBindingAdapters.setVisible(this.titleView, notViewModelImageVisibleGet);
        }
    }
}
