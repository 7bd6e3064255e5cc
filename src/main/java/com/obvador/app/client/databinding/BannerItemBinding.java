/*
 * Renders one promotional banner. setBannerViewModel stores the view model and requests a rebind.
 * executeBindings then pulls the banner LiveData from it and registers that LiveData as the single
 * observed field, so later value changes rebind again, and copies each banner property into its
 * view. Every text or image view is shown only when its value is non-null, the left icon follows
 * the dismissible flag, and the root carries the deeplink and takes clicks only when there is no
 * button text. Every read and write of the dirty flags happens inside synchronized(this).
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obvador.app.client.domain.model.QuatatoBanner;
import com.obvador.app.client.view.banners.viewmodel.QuatatoBannerViewModel;
import com.obvador.app.platform.databinding.ViewBindingAdapters;

/**
 * Binds one QuatatoBanner from the view model's LiveData. Bit 1 is the banner LiveData (field
 * 0), bit 2 the view model, and bit 4 invalidateAll. Mask 7 covers all three, so any change
 * rebinds every view.
 */
public class BannerItemBinding extends BannerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the flags to 4.
     */
    private long mDirtyFlags = -1;

    public BannerItemBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Collects the eight bound views of the inflated layout into an array, which the private
        // constructor hands to the base class. No included layouts or id-only views are mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Listener for local field 0. Any other property id is left unhandled and returns false, so no
     * rebind is requested for it.
     */
    private boolean onChangeBannerItem(LiveData<QuatatoBanner> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * A new model only marks bit 2. The banner LiveData is swapped at the next executeBindings,
     * when updateLiveDataRegistration moves observation from the old model's LiveData to the new
     * one.
     */
    public void setBannerViewModel(@Nullable QuatatoBannerViewModel quatatoBannerViewModel) {
        this.mBannerViewModel = quatatoBannerViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Tells observers of this binding that variable 11, the same id setVariable accepts, has
        // changed, then schedules executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 already falls inside mask 7, so any bits it replaces
            // would have caused the same full rebind.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        // Field 0 is the only local field, because the constructor passes a count of 1 to the base
        // class.
        return onChangeBannerItem((LiveData) obj, i2);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (11 != i) {
            return false;
        }
        // A non-null value of another type under id 11 fails this cast with a ClassCastException.
        setBannerViewModel((QuatatoBannerViewModel) obj);
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        // Reads and clears the flags in one locked step. A change that arrives while views are
        // being set then marks fresh bits and triggers another pass instead of being wiped.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuatatoBannerViewModel quatatoBannerViewModel = this.mBannerViewModel;
        long j2 = j & 7;
        String link = null;
        boolean clickable = false;
        boolean hasDescription;
        boolean hasButtonText;
        String title;
        String subtitle;
        boolean iconVisible;
        boolean hasSecondaryImage;
        boolean hasTitle;
        String description;
        boolean hasImage;
        String secondaryImageUrl;
        String imageUrl;
        String buttonText;
        boolean hasSubtitle;
        if (j2 != 0) {
            // A null view model gives a null LiveData, which unregisters field 0 and leaves every
            // value below null, so every view is hidden.
            LiveData<QuatatoBanner> banner = quatatoBannerViewModel != null ? quatatoBannerViewModel.getBanner() : null;
            updateLiveDataRegistration(0, banner);
            QuatatoBanner quatatoBanner;
            if (banner != null) {
                quatatoBanner = banner.getValue();
            } else {
                quatatoBanner = null;
            }
            Boolean showIcon;
            if (quatatoBanner != null) {
                link = quatatoBanner.getDeeplink();
                secondaryImageUrl = quatatoBanner.getTopImage();
                description = quatatoBanner.getDescription();
                buttonText = quatatoBanner.getButtonText();
                title = quatatoBanner.getTitle();
                subtitle = quatatoBanner.getSubtitle();
                showIcon = quatatoBanner.getDismissible();
                imageUrl = quatatoBanner.getBackgroundImage();
            } else {
                imageUrl = null;
                secondaryImageUrl = null;
                description = null;
                buttonText = null;
                title = null;
                subtitle = null;
                showIcon = null;
            }
            // Example: a banner with button text and a null subtitle gives hasButtonText true and
            // clickable false. The button shows, subtitleText is gone and the root ignores clicks.
            hasSecondaryImage = secondaryImageUrl != null;
            hasDescription = description != null;
            hasButtonText = buttonText != null;
            // the whole banner only reacts to clicks when it has no button
            clickable = buttonText == null;
            hasTitle = title != null;
            hasSubtitle = subtitle != null;
            // A null showIcon unboxes to false, which hides leftIcon.
            iconVisible = ViewDataBinding.safeUnbox(showIcon);
            hasImage = imageUrl != null;
        } else {
            buttonText = null;
            imageUrl = null;
            description = null;
            title = null;
            subtitle = null;
            secondaryImageUrl = null;
            hasImage = false;
            hasSubtitle = false;
            hasSecondaryImage = false;
            iconVisible = false;
            hasTitle = false;
            hasButtonText = false;
            hasDescription = false;
        }
        if (j2 != 0) {
            // The link is applied even when null, which is the case whenever there is no banner.
            ViewBindingAdapters.setLink(this.rootLayout, link);
            this.rootLayout.setClickable(clickable);
            // Focusable mirrors clickable, so the root takes focus only when it also takes clicks.
            this.rootLayout.setFocusable(clickable);
            // Visibility is set before each image load, so a null URL leaves the view gone.
            ViewBindingAdapters.setVisibleOrGone(this.imageView, hasImage);
            ViewBindingAdapters.loadImage(this.imageView, imageUrl, null, null, Boolean.TRUE, null, null, null, null);
            ViewBindingAdapters.setVisibleOrGone(this.actionButton, hasButtonText);
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
            ViewBindingAdapters.setVisibleOrGone(this.titleText, hasTitle);
            TextViewBindingAdapter.setText(this.titleText, title);
            ViewBindingAdapters.setVisibleOrGone(this.leftIcon, iconVisible);
            ViewBindingAdapters.setVisibleOrGone(this.rightIcon, hasSecondaryImage);
            ViewBindingAdapters.loadImage(this.rightIcon, secondaryImageUrl, null, null, Boolean.TRUE, null, null, null, null);
            ViewBindingAdapters.setVisibleOrGone(this.subtitleText, hasSubtitle);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            ViewBindingAdapters.setVisibleOrGone(this.descriptionText, hasDescription);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    /**
     * The base-class field count of 1 matches the single LiveData field. The array order from
     * mapBindings decides which view lands in which base field.
     */
    private BannerItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 1, (ConstraintLayout) objArr[0], (ImageView) objArr[2], (Button) objArr[7],
                (TextView) objArr[6], (ImageView) objArr[1], (ImageView) objArr[3], (TextView) objArr[5],
                (TextView) objArr[4]);
        // Clears the tags that mapBindings used to find each view. The root instead gets the
        // binding's own tag from setRootTag.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(view);
        // Sets bit 4 and requests the first full bind.
        invalidateAll();
    }
}
