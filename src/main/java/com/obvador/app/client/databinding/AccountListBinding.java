/*
 * Holds the account list's RecyclerView, ErrorScreen and ShimmerAccountView for a concrete
 * subclass to bind. The constructor only stores the views it is given.
 */
package com.obvador.app.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.platform.view.account.account.ui.ShimmerAccountView;
import com.obvador.platform.view.account.account.viewmodel.AccountViewModel;

public abstract class AccountListBinding extends ViewDataBinding {
    /**
     * Not assigned here, so it stays null until a subclass sets it.
     */
    protected AccountViewModel mAccountViewModel;
    @NonNull
    public final ErrorScreen errorScreen;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerAccountView shimmerView;

    protected AccountListBinding(Object obj, View view, int i, RecyclerView recyclerView2, ErrorScreen errorScreen2, ShimmerAccountView shimmerAccountView) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
        this.errorScreen = errorScreen2;
        this.shimmerView = shimmerAccountView;
    }
}
