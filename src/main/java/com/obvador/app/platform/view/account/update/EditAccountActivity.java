/*
 * Hosts the account edit screen. It attaches the injected update view model to its content view,
 * forwards two of its observables to a dialog helper and hands two others to the base toolbar
 * bindings. Once everything is wired, it starts loading the account details. Setup happens in
 * onCreate in a fixed order and is undone in onDestroy.
 */
package com.obvador.app.platform.view.account.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;

import com.obvador.app.platform.util.ActivityDialogHelper;
import com.obvador.app.platform.view.base.BaseActivity;
import com.obvador.app.platform.view.ContentView;

import javax.inject.Inject;

public class EditAccountActivity extends BaseActivity {

    @Inject
    ContentView<UpdateViewModel> viewModelBinder;

    @Inject
    UpdateViewModel viewModel;

    @Inject
    ActivityDialogHelper messageDisplay;

    /**
     * Shows or hides the loading dialog whenever the view model's empty-visible flag changes,
     * using the flag's current value.
     */
    private Observable.OnPropertyChangedCallback nameListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observableString, int i) {
            messageDisplay.showLoading(viewModel.getEmptyVisible().get());
        }
    };

    /**
     * Shows the message id that the content state currently holds, each time that state changes.
     */
    private Observable.OnPropertyChangedCallback emailListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observableString, int i) {
            messageDisplay.showMessage(viewModel.getContentState().get());
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, EditAccountActivity.class);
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
        // bindViewModel, called inside, attaches listeners only to the values bound just before
        // it, so the two bind calls come first.
        initializeBindings();

        // Loading starts only after the listeners and bindings are attached, so state changes made
        // while loading reach the dialog and the toolbar.
        this.viewModel.loadAccountDetails();
    }

    @Override
    protected void onDestroy() {
        viewModelBinder.onDestroyed();
        viewModel.release();
        viewModel.getEmptyVisible().removeOnPropertyChangedCallback(nameListener);
        viewModel.getContentState().removeOnPropertyChangedCallback(emailListener);
        super.onDestroy();
    }
}
