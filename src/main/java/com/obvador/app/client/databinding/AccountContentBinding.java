/*
 * Abstract base that holds the account row's five views as final fields, plus the view model that
 * a subclass binds. A subclass constructor passes in the views it located, as
 * AccountContentBadgeBinding does from mapBindings.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.client.view.account.viewmodel.AccountContentViewModel;
import com.obvador.app.platform.view.modularBag.BagBadgeTextView;

public abstract class AccountContentBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountTitle;
    @NonNull
    public final RelativeLayout accountContainer;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final BagBadgeTextView badgeView;
    // variables
    protected AccountContentViewModel viewModel;

    /**
     * localFieldCount is forwarded to ViewDataBinding and sets how many LiveData slots the
     * subclass may register.
     */
    protected AccountContentBinding(Object bindingComponent, View root, int localFieldCount
            , TextView accountTitle
            , RelativeLayout accountContainer
            , ConstraintLayout contentLayout
            , ImageView iconView
            , BagBadgeTextView badgeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.accountTitle = accountTitle;
        this.accountContainer = accountContainer;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.badgeView = badgeView;
    }
}
