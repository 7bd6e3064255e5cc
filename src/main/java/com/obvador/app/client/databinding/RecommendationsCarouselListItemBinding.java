/*
 * Abstract binding for the recommendations carousel list item, exposing its single carousel view.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * recommendations_carousel_list_item layout and cast the result to this type.
 */
package com.obvador.app.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.client.view.recommendations.RecommendationsCarouselView;
import com.store.liverpoolfc.R;

public abstract class RecommendationsCarouselListItemBinding extends ViewDataBinding {

    @NonNull
    public final RecommendationsCarouselView carousel;

    protected RecommendationsCarouselListItemBinding(Object bindingComponent, View root,
            int localFieldCount
            , RecommendationsCarouselView carousel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.carousel = carousel;
    }

    /**
     * Overload that takes an explicit binding component; as with LayoutInflater, attachToParent
     * true adds the inflated view to parent.
     */
    @Deprecated
    public static @NonNull RecommendationsCarouselListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (RecommendationsCarouselListItemBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.recommendations_carousel_list_item, parent, attachToParent,
            component);
    }

    /**
     * Delegates to the overload above, passing the default component from DataBindingUtil.
     */
    public static @NonNull RecommendationsCarouselListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent,
            androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
