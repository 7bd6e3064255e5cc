/*
 * Shows the saved addresses as a vertical list and lets the user start adding one. The activity is
 * the AddressBookView for the injected presenter: it attaches itself in onCreate, detaches in
 * onDestroy and asks for a reload in every onResume. The presenter then drives the screen through
 * the view methods, which toggle the progress bar, list and empty view and show errors in a
 * dialog.
 */
package com.obvador.app.platform.presentation.addressBook.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.domain.addressbook.models.Address;
import com.obvador.app.platform.presentation.addressBook.adapter.AddressBookAdapter;
import com.obvador.app.platform.presentation.addressBook.presenter.AddressBookPresenter;
import com.obvador.app.platform.util.DialogUtils;
import com.obvador.app.platform.view.base.BaseActivity;

import java.util.List;

import javax.inject.Inject;

public class PoqAddressBookActivity extends BaseActivity
        implements AddressBookView {
    @Inject
    AddressBookPresenter presenter;
    @Inject
    AddressBookAdapter adapter;
    private ProgressBar progressBar;
    private View addButton;
    private RecyclerView recyclerView;
    private View emptyView;

    /**
     * Must run after setContentView, since the views come from the activity layout. Every view
     * method below relies on these fields.
     */
    private void bindViews() {
        progressBar = (ProgressBar) findViewById(ViewIds.addressBookProgress);
        recyclerView = (RecyclerView) findViewById(ViewIds.addressBookList);
        addButton = findViewById(ViewIds.addressBookAddButton);
        emptyView = findViewById(ViewIds.addressBookEmptyView);
    }

    /**
     * Creates intent for activity.
     *
     * @param context context
     * @return created intent
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PoqAddressBookActivity.class);
    }

    private void onAddClicked(View view) {
        presenter.openAddAddress();
    }

    private void showList(List<Address> items) {
        // Adapter and a new LinearLayoutManager are set on each call, before the items reach the
        // adapter.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setItems(items);
    }

    @Override
    public void showAddresses(List<Address> items) {
        // The list is shown and the empty view hidden, but the progress bar is left as it is;
        // hideProgress hides it separately.
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        showList(items);
    }

    @Override
    public void hideProgress() {
        // Only the bar is hidden. Whether the list or the empty view shows is left to
        // showAddresses or showEmptyState.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        DialogUtils.showDialog(this, StringIds.errorDialogTitle, message, StringIds.errorDialogButton);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityAddressBook);
        presenter.attachView(this);
        bindViews();
        addButton.setOnClickListener(this::onAddClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, not just on first start, so the
        // list is reloaded after leaving this screen and coming back.
        presenter.loadAddresses();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // Progress hides both the list and the empty view, so a load starts from a screen showing
        // only the bar.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }
}
