/*
 * Holds typed, non-null references to a logged-in account screen's views (three buttons and a
 * RecyclerView) and to the LoggedInAccountContentViewModel that a concrete subclass binds into
 * them. The constructor stores the views it is given after ViewDataBinding records the root and
 * the observable-slot count.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.client.view.account.viewmodel.LoggedInAccountContentViewModel;

public abstract class AccountViewBinding2 extends ViewDataBinding {

    /**
     * Nothing in this class assigns it; subclasses read it when they bind.
     */
    protected LoggedInAccountContentViewModel viewModel;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final RecyclerView accountRecycler;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button tertiaryButton;

    protected AccountViewBinding2(Object bindingComponent, View root, int localFieldCount, Button primaryButton, RecyclerView accountRecycler, Button secondaryButton, Button tertiaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.accountRecycler = accountRecycler;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }
}
