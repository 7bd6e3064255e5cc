package com.obvador.platform.view.checkout.cart.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * The bag's view as its fragment sees it: the loading, content and error flags that the fragment's
 * menu follows, the edit mode, and a refresh. It follows the fragment's lifecycle; {@link #s} runs
 * each time the screen starts.
 */
public abstract class CartView extends FrameLayout implements DefaultLifecycleObserver, KoinComponent {

    public CartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract MutableLiveData<Boolean> getGetCartLoading();

    public abstract MutableLiveData<Boolean> getUpdateCartLoading();

    public abstract MutableLiveData<Boolean> getDisplayCartData();

    public abstract MutableLiveData<Boolean> getErrorScreenLiveData();

    public abstract void setEditMode(boolean editMode);

    public abstract void initView();

    public abstract void refreshCart();

    @NonNull
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        s(owner);
    }

    /**
     * Called when the screen starts.
     */
    public void s(@NonNull LifecycleOwner owner) {
    }
}
