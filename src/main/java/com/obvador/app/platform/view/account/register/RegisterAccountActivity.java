/*
 * Hosts the registration screen. It attaches the injected state holder to its content view,
 * forwards two of the holder's observables to a dialog helper and hands two others to the base
 * toolbar bindings. Setup runs in onCreate in a fixed order and is undone in onDestroy. The form
 * work itself happens in the state holder.
 */
package com.obvador.app.platform.view.account.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;

import com.obvador.app.platform.util.ActivityDialogHelper;
import com.obvador.app.platform.view.base.BaseActivity;
import com.obvador.app.platform.view.ContentView;

import javax.inject.Inject;

public class RegisterAccountActivity extends BaseActivity {

    @Inject
    ContentView<RegisterAccountState> viewModelBinder;

    @Inject
    RegisterAccountState viewModel;

    @Inject
    ActivityDialogHelper messageDisplay;

    /**
     * Shows or hides the loading dialog whenever the holder's empty-visible flag changes, passing
     * the flag's current value.
     */
    private Observable.OnPropertyChangedCallback nameListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observableString, int i) {
            messageDisplay.showLoading(viewModel.getEmptyVisible().get());
        }
    };

    /**
     * Shows the message id the content state currently holds, for example the registering-account
     * string that register() sets before sending a request.
     */
    private Observable.OnPropertyChangedCallback emailListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observableString, int i) {
            messageDisplay.showMessage(viewModel.getContentState().get());
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, RegisterAccountActivity.class);
    }

    private void initializeBindings() {
        bindLoading(viewModel.getErrorVisible());
        bindSubtitle(viewModel.getMessage());
        bindViewModel();
    }

    private void registerListeners() {
        viewModel.getEmptyVisible().addOnPropertyChangedCallback(nameListener);
        viewModel.getContentState().addOnPropertyChangedCallback(emailListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, which reads it to pick the light back icon and the
        // modal transition and to skip the toolbar menu.
        isLightTheme = true;
        super.onCreate(savedInstanceState);
        viewModelBinder.setViewModel(viewModel);
        registerListeners();
        // Runs after setViewModel and registerListeners; bindViewModel attaches the base listeners
        // only to the values that bindLoading and bindSubtitle bound just before it.
        initializeBindings();
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors onCreate: the binder and holder are released and both dialog listeners
        // are removed before super.onDestroy removes the toolbar listeners.
        viewModelBinder.onDestroyed();
        viewModel.release();
        viewModel.getEmptyVisible().removeOnPropertyChangedCallback(nameListener);
        viewModel.getContentState().removeOnPropertyChangedCallback(emailListener);
        super.onDestroy();
    }
}
