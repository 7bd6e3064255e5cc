/*
 * Hosts an add-address form with the same wiring as AddAddressActivity, but without a createIntent
 * helper. onCreate starts the injected view model, passes it to the content binder, binds loading
 * and subtitle state, then registers two callbacks. Those callbacks forward the loading flag and
 * progress message to the dialog helper. onDestroy stops the view model and removes both
 * callbacks.
 */
package com.obvador.app.platform.presentation.addressBook.view;

import android.os.Bundle;

import androidx.databinding.Observable;

import com.obvador.app.platform.presentation.addressBook.viewModel.AddAddressViewModel;
import com.obvador.app.platform.util.ActivityDialogHelper;
import com.obvador.app.platform.view.ContentView;
import com.obvador.app.platform.view.base.BaseActivity;

import javax.inject.Inject;

/**
 * Activity that shows a form to add a new address.
 */
public class USAddAddressActivity extends BaseActivity {

    @Inject
    AddAddressViewModel viewModel;
    @Inject
    ActivityDialogHelper fieldErrorHelper;
    @Inject
    ContentView<AddAddressViewModel> binder;
    /**
     * A field rather than an inline object, so onDestroy can remove the same instance that
     * addObservers added.
     */
    private Observable.OnPropertyChangedCallback formStateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            fieldErrorHelper.showLoading(viewModel.getLoading().get());
        }
    };
    /**
     * Shows the progress value as a message on each change.
     */
    private Observable.OnPropertyChangedCallback summaryCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            fieldErrorHelper.showMessage(viewModel.getProgress().get());
        }
    };

    /**
     * Binds view state to UI.
     */
    private void bindState() {
        bindLoading(viewModel.getErrorVisible());
        bindSubtitle(viewModel.getMessage());
        bindViewModel();
    }

    private void addObservers() {
        viewModel.getLoading().addOnPropertyChangedCallback(formStateCallback);
        viewModel.getProgress().addOnPropertyChangedCallback(summaryCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.onCreate();
        binder.setViewModel(viewModel);
        bindState();
        addObservers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
        // Removal follows viewModel.onDestroy, so changes raised during that teardown are still
        // forwarded.
        viewModel.getLoading().removeOnPropertyChangedCallback(formStateCallback);
        viewModel.getProgress().removeOnPropertyChangedCallback(summaryCallback);
    }
}
