/*
 * Hosts the add-address form. onCreate starts the injected view model, hands it to the content
 * binder, binds the base activity's loading and subtitle state to it, and then registers two
 * property callbacks. Those callbacks pass the view model's loading flag and progress message on
 * to the dialog helper. onDestroy stops the view model first and then removes both callbacks.
 */
package com.obvador.app.platform.presentation.addressBook.view;

import android.content.Context;
import android.content.Intent;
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
public class AddAddressActivity extends BaseActivity {

    @Inject
    AddAddressViewModel viewModel;
    @Inject
    ActivityDialogHelper fieldErrorHelper;
    @Inject
    ContentView<AddAddressViewModel> binder;
    /**
     * Kept in a field so onDestroy can remove the same instance that addObservers registered. Each
     * change of the loading observable is passed on as the helper's loading state.
     */
    private Observable.OnPropertyChangedCallback formStateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            fieldErrorHelper.showLoading(viewModel.getLoading().get());
        }
    };
    /**
     * Runs on each change of the progress value and shows it as a message.
     * DefaultAddAddressViewModel's save sets this value to a string resource just before it shows
     * loading.
     */
    private Observable.OnPropertyChangedCallback summaryCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            fieldErrorHelper.showMessage(viewModel.getProgress().get());
        }
    };

    /**
     * Creates intent to start activity.
     *
     * @param context context
     * @return created intent
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AddAddressActivity.class);
    }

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
        // Callbacks are added last, after the view model has run onCreate and been bound.
        addObservers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
        // Removal follows viewModel.onDestroy, so changes raised during that teardown still reach
        // the helper. Removing the callbacks drops this activity's references from the view
        // model's observables.
        viewModel.getLoading().removeOnPropertyChangedCallback(formStateCallback);
        viewModel.getProgress().removeOnPropertyChangedCallback(summaryCallback);
    }
}
