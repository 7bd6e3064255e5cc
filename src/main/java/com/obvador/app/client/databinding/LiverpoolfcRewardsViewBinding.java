package com.obvador.app.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of liverpoolfc_rewards_view: the ComposeView that shows the rewards screen.
 */
public abstract class LiverpoolfcRewardsViewBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView rewardsComposeView;

    protected LiverpoolfcRewardsViewBinding(Object bindingComponent, View root, int localFieldCount,
            ComposeView rewardsComposeView) {
        super(bindingComponent, root, localFieldCount);
        this.rewardsComposeView = rewardsComposeView;
    }
}
