/*
 * Base binding for a home banners screen. It keeps non-null references to an included shimmer
 * placeholder binding, the banners RecyclerView, the swipe-refresh root and a banner view, plus
 * the two models a subclass binds. The constructor stores what it is given after ViewDataBinding
 * records the root and the slot count.
 */
package com.obvador.app.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.client.view.banners.ui.QuatatoBannerView;
import com.obvador.app.platform.databinding.ShimmerContentBinding;
import com.obvador.app.platform.presentation.main.viewmodel.MainViewModel;
import com.obvador.app.platform.presentation.system.MessageBinding;
import com.obvador.app.platform.view.common.PoqSwipeRefreshLayout;

public abstract class HomeBannersLayoutBinding extends ViewDataBinding {

    protected MainViewModel mainViewModel;

    /**
     * Typed as MessageBinding; HomeFragmentBinding passes it, together with the main view model's
     * data stream, to LoadingBindingAdapter.bindDataStream.
     */
    protected MessageBinding systemViewModel;

    /**
     * This is a nested binding, not a view; HomeFragmentBinding forwards invalidation,
     * pending-binding checks and the lifecycle owner to it.
     */
    @NonNull
    public final ShimmerContentBinding bannersPlaceholder;

    @NonNull
    public final RecyclerView bannersRecycler;

    @NonNull
    public final PoqSwipeRefreshLayout refreshLayout;

    @NonNull
    public final QuatatoBannerView thunderBannerView;

    protected HomeBannersLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                       ShimmerContentBinding bannersPlaceholder,
                                       RecyclerView bannersRecycler,
                                       PoqSwipeRefreshLayout refreshLayout,
                                       QuatatoBannerView thunderBannerView) {
        super(bindingComponent, root, localFieldCount);
        this.bannersPlaceholder = bannersPlaceholder;
        this.bannersRecycler = bannersRecycler;
        this.refreshLayout = refreshLayout;
        this.thunderBannerView = thunderBannerView;
    }
}
