/*
 * Declares a base binding for a banner layout that holds eight views already found in the layout,
 * each as a public final field, so subclasses and callers use them without lookups. The
 * constructor passes the component, root view and observed-field count to ViewDataBinding. It also
 * holds a protected banner view-model reference for subclasses to assign and bind from; nothing
 * here sets it.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    // variables
    protected com.obvador.app.client.view.banners.viewmodel.QuatatoBannerViewModel mBannerViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass will register. Each view
     * argument is stored exactly as passed.
     */
    protected BannerBindingBase(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , ImageView imageView
            , Button actionButton
            , TextView descriptionText
            , ImageView leftIcon
            , ImageView rightIcon
            , TextView subtitleText
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
