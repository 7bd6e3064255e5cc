/*
 * Data binding for video_view. The constructor maps the first-frame and sound-control image views,
 * marks everything dirty and requests a rebind. setViewModel, or a change in any of the three
 * observed LiveData values, sets a bit in mDirtyFlags. executeBindings takes and clears those bits
 * under the lock, registers the current LiveData again and recomputes both views from their
 * values.
 */
package com.obvador.platform.view.video.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.platform.view.video.VideoIds;
import com.obvador.platform.view.video.ui.VideoSoundControlKt;
import com.obvador.platform.view.video.viewmodel.VideoViewState;

/**
 * Binds a VideoViewState to the video view: the first frame image shows until the player renders
 * a frame, and the sound control shows once a frame is rendered for a video with audio whose sound
 * control is enabled.
 */
public class VideoViewBindingImpl extends ViewDataBinding {

    /**
     * Maps view ids to binding indices. mapBindings puts each view it finds at its index, which
     * the constructor reads back as bindings[1] and bindings[2].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(VideoIds.FIRST_FRAME_VIEW, 1);
        sViewsWithIds.put(VideoIds.SOUND_CONTROL, 2);
    }

    @NonNull
    private final ImageView mFirstFrameView;
    @NonNull
    private final ImageView mSoundControl;
    @Nullable
    private VideoViewState mViewModel;
    /**
     * Dirty bits: 0x1 first frame rendered, 0x2 has audio, 0x4 show sound control, 0x8 view model
     * replaced, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    public VideoViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 3 so that the indices 1 and 2 given in sViewsWithIds fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VideoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: slot 0 firstFrameRendered, slot 1 hasAudio, slot 2 showSoundControl.
        super(bindingComponent, root, 3);
        this.mFirstFrameView = (ImageView) bindings[1];
        this.mSoundControl = (ImageView) bindings[2];
        // The constructor clears the tag the mapper checked, and setRootTag then stores this
        // binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit, and the 0x1f mask in executeBindings treats it like any
            // other dirty bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted, and returning false tells the caller that any
        // other id is not handled here.
        if (BR.viewModel == variableId) {
            setViewModel((VideoViewState) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable VideoViewState viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (BR._all) in the three registered slots count. Slot n sets bit
        // 1 << n, so slot 2 (showSoundControl) sets 0x4.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock. A change that arrives during the
            // bind sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoViewState viewModel = mViewModel;
        // With no view model all three are null, and rendered then unboxes to false, so the first
        // frame stays visible.
        LiveData<Boolean> firstFrameRendered = viewModel == null ? null : viewModel.getFirstFrameRendered();
        LiveData<Boolean> hasAudio = viewModel == null ? null : viewModel.getHasAudio();
        LiveData<Boolean> showSoundControl = viewModel == null ? null : viewModel.getShowSoundControl();
        // Any of the five bits triggers the same full pass, and single fields are never updated on
        // their own.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Registered again on every pass, so a new view model's LiveData replaces the old ones.
            updateLiveDataRegistration(0, firstFrameRendered);
            updateLiveDataRegistration(1, hasAudio);
            updateLiveDataRegistration(2, showSoundControl);
            Boolean rendered = firstFrameRendered == null ? null : firstFrameRendered.getValue();
            // safeUnbox turns null into false, so the first frame shows until firstFrameRendered
            // holds true.
            ViewBindingAdapters.setVisible(mFirstFrameView, !ViewDataBinding.safeUnbox(rendered));
            VideoSoundControlKt.bindSoundControl(mSoundControl, rendered,
                hasAudio == null ? null : hasAudio.getValue(),
                showSoundControl == null ? null : showSoundControl.getValue());
        }
    }
}
