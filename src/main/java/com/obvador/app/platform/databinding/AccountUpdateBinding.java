/*
 * Holds the views of an account update form, together with the UpdateViewModel they are bound to.
 * The views are a container, title and footer text, and three text inputs, each wrapped in a
 * TextInputLayout. A concrete subclass supplies setViewModel and does the actual binding.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obvador.app.platform.view.account.update.UpdateViewModel;

public abstract class AccountUpdateBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final TextInputLayout thirdInputLayout;
    @NonNull
    public final TextView footerView;
    /**
     * Null until a subclass assigns it; protected so the implementing subclass can read it while
     * binding views.
     */
    protected UpdateViewModel mViewModel;
    
    /**
     * Arguments must follow this parameter order, with each input before its layout; swapping two
     * views of the same type compiles but binds the wrong view to the field.
     */
    protected AccountUpdateBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , TextView titleView
        , EditText firstInput
        , TextInputLayout firstInputLayout
        , EditText secondInput
        , TextInputLayout secondInputLayout
        , EditText thirdInput
        , TextInputLayout thirdInputLayout
        , TextView footerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.footerView = footerView;
    }
    /**
     * Accepts null; the subclass decides how a new view model is stored and when the views are
     * rebound.
     */
    public abstract void setViewModel(@Nullable com.obvador.app.platform.view.account.update.UpdateViewModel ViewModel);

}
