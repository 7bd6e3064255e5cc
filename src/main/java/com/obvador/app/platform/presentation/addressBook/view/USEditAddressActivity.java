/*
 * Hosts an edit-address form wired like USAddAddressActivity, but with the edit view model and an
 * address passed in. createIntent stores the address under the intentAddress extra and getAddress
 * reads it back. onCreate starts the view model, gives it to the content binder, binds loading and
 * subtitle state, and registers callbacks that forward the loading flag and progress message to
 * the dialog helper. onDestroy undoes this.
 */
package com.obvador.app.platform.presentation.addressBook.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.Observable;

import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.presentation.addressBook.viewModel.EditAddressViewModel;
import com.obvador.app.platform.util.ActivityDialogHelper;
import com.obvador.app.platform.view.ContentView;
import com.obvador.app.platform.view.base.BaseActivity;

import javax.inject.Inject;

/**
 * Activity that shows a form to edit an address.
 */
public class USEditAddressActivity extends BaseActivity {

    @Inject
    EditAddressViewModel viewModel;
    @Inject
    ActivityDialogHelper fieldErrorHelper;
    @Inject
    ContentView<EditAddressViewModel> binder;

    /**
     * Stored in a field so that the same instance can be removed in onDestroy.
     */
    private Observable.OnPropertyChangedCallback formStateCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            fieldErrorHelper.showLoading(viewModel.getLoading().get());
        }
    };
    private Observable.OnPropertyChangedCallback summaryCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            fieldErrorHelper.showMessage(viewModel.getProgress().get());
        }
    };

    /**
     * Creates intent to start the activity.
     *
     * @param context context
     * @param address address to edit
     * @return created intent
     */
    public static Intent createIntent(Context context, Address address) {
        // Targets this class, so the extra is read by this activity's getAddress rather than by
        // EditAddressActivity's.
        Intent intent = new Intent(context, USEditAddressActivity.class);
        // This key is shared with getAddress; changing one without the other makes getAddress
        // return null.
        intent.putExtra("intentAddress", address);
        return intent;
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

    public Address getAddress() {
        // Null if the intent carries no such extra. The cast relies on the value having been put
        // as a Serializable Address.
        return (Address) getIntent().getSerializableExtra("intentAddress");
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
        viewModel.getLoading().removeOnPropertyChangedCallback(formStateCallback);
        viewModel.getProgress().removeOnPropertyChangedCallback(summaryCallback);
    }
}
