/*
 * Binds a RegisterAccountState to a registration form made of a FormValidatorScrollView root, a
 * LinearLayout holding two included layouts (user information and newsletter), and a button whose
 * click calls register() on the view model. Setting the view model marks bit 0x4. executeBindings
 * then passes the view model's loading ObservableBoolean to setScrollTo, hands the view model and
 * its account state to the included bindings, and runs those child bindings in the same pass.
 * Lifecycle owner, invalidation and pending-binding checks are forwarded to both children, so the
 * form acts as one binding.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.view.common.FormValidatorScrollView;

public class RegisterAccountBinding extends RegisterAccountBindingBase implements com.obvador.app.platform.generated.callback.ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots in all. Inside the view at slot 1 (the content layout), the
        // two named include layouts fill slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"register_account_user_information_view", "register_account_newsletter_view"},
                new int[]{3, 4},
                new int[]{com.obvador.app.platform.LayoutIds.registerAccountUserInformationView,
                        com.obvador.app.platform.LayoutIds.registerAccountNewsletterView});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout contentLayout;
    private final NewsletterBinding newsletterBinding;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public RegisterAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order after mapping: 0 scroll view, 1 content layout, 2 button, 3 user information
        // binding, 4 newsletter binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RegisterAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (Button) bindings[2]
                , (FormValidatorScrollView) bindings[0]
                , (UserInformationBinding) bindings[3]
                );
        this.button.setTag(null);
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.newsletterBinding = (NewsletterBinding) bindings[4];
        // Each included binding is registered as contained in this one, so its rebind requests go
        // through this binding's schedule instead of running on their own.
        setContainedBinding(this.newsletterBinding);
        setContainedBinding(this.userInformationBinding);
        setRootTag(root);
        // listeners
        clickListener = new com.obvador.app.platform.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * @param index is data index
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Slot 0 belongs to the user information binding and slot 1 to the loading
        // ObservableBoolean registered in executeBindings. Each marks its bit only for a
        // BindingIds.all change.
        switch (index) {
            case 0 :
                return onChangeUserInformationBinding((UserInformationBinding) object, fieldId);
            case 1 :
                return onChangeScrollState((androidx.databinding.ObservableBoolean) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeUserInformationBinding(UserInformationBinding UserInformationBinding, int fieldId) {
        if (fieldId == com.obvador.app.platform.BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollState(androidx.databinding.ObservableBoolean scrollState, int fieldId) {
        if (fieldId == com.obvador.app.platform.BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean scrollStateGetModel0LoadingGetModel2 = null;
        com.obvador.app.platform.view.account.register.RegisterAccountState viewModel = mViewModel;
        boolean scrollStateGetModel0LoadingGetModel2N = false;
        com.obvador.app.platform.view.account.AccountFormViewModel viewModelAccountState = null;

        // 0xe is scrollState (0x2), viewModel (0x4) and full rebind (0x8). A null view model
        // leaves the observable null and the scroll flag false.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    scrollStateGetModel0LoadingGetModel2 = viewModel.getLoading2();
                }
                // Re-registering slot 1 on every pass moves the observer onto the current view
                // model's observable, or drops it when that observable is null.
                updateRegistration(1, scrollStateGetModel0LoadingGetModel2);


                if (scrollStateGetModel0LoadingGetModel2 != null) {
                    // read viewModel.loading.get()
                    scrollStateGetModel0LoadingGetModel2N = scrollStateGetModel0LoadingGetModel2.get();
                }
            // 0xc is viewModel plus full rebind, so a loading change alone (0x2) does not hand the
            // view models to the children again.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.accountState
                    viewModelAccountState = viewModel.getAccountState();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind (0x8),
            // such as the one the constructor's invalidateAll requests.
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.scrollView.setScrollTo(scrollStateGetModel0LoadingGetModel2N);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.newsletterBinding.setViewModel(viewModelAccountState);
            // The user information layout gets the whole RegisterAccountState, while the
            // newsletter layout gets only its accountState.
            this.userInformationBinding.setViewModel(viewModel);
        }
        // The child bindings run here, after their view models were set above, so they show the
        // new values in this same pass.
        ViewDataBinding.executeBindingsOn(userInformationBinding);
        ViewDataBinding.executeBindingsOn(newsletterBinding);
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.obvador.app.platform.view.account.register.RegisterAccountState viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.register();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInformationBinding
        flag 1 (0x2L): scrollState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): full rebind
    flag mapping end*/

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.userInformationBinding.setLifecycleOwner(lifecycleOwner);
        this.newsletterBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @return is any Binding contains pending binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this one.
        if (this.userInformationBinding.hasPendingBindings()) {
            return true;
        }
        if (this.newsletterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates all binding expressions, including those of the included layouts.
     */
        @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so all of their own expressions are refreshed when
        // this binding next runs them.
        this.userInformationBinding.invalidateAll();
        this.newsletterBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.obvador.app.platform.BindingIds.viewModel == variableId) {
            setViewModel((com.obvador.app.platform.view.account.register.RegisterAccountState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.obvador.app.platform.view.account.register.RegisterAccountState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.obvador.app.platform.BindingIds.viewModel);
        super.requestRebind();
    }

}
