/*
 * Base binding for a loyalty-rewards layout. It passes the component, root and observed-field
 * count to ViewDataBinding and keeps five resolved views as public final fields: two text views, a
 * button, an icon and a rewards list view. It holds no variables, so it keeps no binding state of
 * its own.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.client.view.rewards.ui.LiverpoolFRewardsView;

public abstract class LoyaltyRewardsBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final TextView description;
    @NonNull
    public final Button downloadButton;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LiverpoolFRewardsView rewardsList;
    @NonNull
    public final TextView title;

    /**
     * Views are stored exactly as passed; the subclass decides which mapped slot fills each
     * parameter.
     */
    protected LoyaltyRewardsBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView description
            , Button downloadButton
            , ImageView icon
            , LiverpoolFRewardsView rewardsList
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.description = description;
        this.downloadButton = downloadButton;
        this.icon = icon;
        this.rewardsList = rewardsList;
        this.title = title;
    }
}
