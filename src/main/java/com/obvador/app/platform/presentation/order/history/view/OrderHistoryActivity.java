/*
 * Loads the order list from OrderGateway when the screen is created. A non-empty list is shown in
 * a RecyclerView with a search box, and an empty one shows an empty view instead. A successful
 * Result goes to the list and a failed one to an error dialog, and the progress bar is hidden when
 * the stream ends. After a non-empty load the list is kept in orders, and each edit of the search
 * text filters it by order key and replaces the adapter's items.
 */
package com.obvador.app.platform.presentation.order.history.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.StringIds;
import com.obvador.app.platform.ViewIds;
import com.obvador.app.platform.domain.analytics.v1.load.ProductListLoadTracker;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.models.StringUtils;
import com.obvador.app.platform.domain.order.models.Order;
import com.obvador.app.platform.domain.repository.OrderGateway;
import com.obvador.app.platform.navigation.AppNavigator;
import com.obvador.app.platform.presentation.base.adapter.FactoryAdapter;
import com.obvador.app.platform.util.DialogUtils;
import com.obvador.app.platform.util.ResourceProvider;
import com.obvador.app.platform.view.base.BaseActivity;

import io.reactivex.disposables.Disposable;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderHistoryActivity extends BaseActivity {

    @Inject
    OrderGateway orderRepository;

    @Inject
    AppNavigator navigator;

    @Inject
    ResourceProvider utils;

    @Inject
    FactoryAdapter<Order> ordersAdapter;

    private ProductListLoadTracker analytics = KoinJavaComponent.get(ProductListLoadTracker.class);
    private ProgressBar progressBar;
    /**
     * Holds the full list from the last successful non-empty load; it stays null until then, and
     * the search watcher checks for that.
     */
    private List<Order> orders;
    private EditText searchField;
    private View emptyView;
    private List<Order> filteredOrders = new ArrayList<>();

    private void bindViews() {
        progressBar = (ProgressBar) findViewById(ViewIds.order_history_progress_bar);
        emptyView = findViewById(ViewIds.order_history_empty_view);
        searchField = (EditText) findViewById(ViewIds.order_history_search);
    }

    public static Intent createIntent(final Context context) {
        return new Intent(context, OrderHistoryActivity.class);
    }

    private void showError(final String error) {
        DialogUtils.showDialog(this, StringIds.error_dialog_title, StringUtils.nullIfEmpty(error), StringIds.error_dialog_button);
    }

    private void hideProgress() throws Exception { if (progressBar != null) { progressBar.setVisibility(View.GONE); } }

    private void onOrdersLoaded(Result result) throws Exception { if (result.isSuccessful()) { showOrdersOrEmpty((List<Order>) result.getValue()); } else { showError(result.getErrorMessage()); } }

    private void loadOrders() {
        // doOnTerminate fires on completion and on error, so the progress bar is hidden either
        // way; the disposable goes into the container inherited from BaseActivity.
        Disposable disposable = orderRepository.getOrders()
                .doOnTerminate(() -> hideProgress())
                .subscribe(result -> onOrdersLoaded(result));
        disposables.add(disposable);
    }

    private void showOrders(final List<Order> orders) {
        // Items are set before the adapter is attached, and the list gets a vertical
        // LinearLayoutManager.
        final RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.order_history_list);
        ordersAdapter.setItems(orders);
        recyclerView.setAdapter(ordersAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    // An empty term gives back the full order list; otherwise orders whose key contains the term.
    private List<Order> filterOrders(List<Order> orders, CharSequence term) {
        if(term.length() == 0) { return this.orders; }
        final String matcher = term.toString();
        final List<Order> filtered = new ArrayList<>();
        // String.contains is case-sensitive. For example, with keys "A100" and "B200", the term
        // "10" keeps only A100, while "a1" keeps none.
        for(Order order: orders) { if(order.getOrderKey().contains(matcher)) { filtered.add(order); } }
        return filtered;
    }

    private void addSearchListener() {
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, final int start, final int before, final int count) {
                // Edits made before a successful non-empty load have no list to filter, so they
                // are ignored.
                if(orders == null) {
                    return;
                }
                filteredOrders = filterOrders(orders, charSequence);
                if(!filteredOrders.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                ordersAdapter.setItems(filteredOrders);
            }

            @Override
            public void afterTextChanged(final Editable editable) {

            }
        });
    }

    private void showOrdersOrEmpty(final List<Order> orders) {
        // Only a non-empty list is stored, shown and given a search listener; an empty one hides
        // the search box and leaves orders null.
        if(!orders.isEmpty()) {
            searchField.setVisibility(View.VISIBLE);
            this.orders = orders;
            showOrders(orders);
            addSearchListener();
        } else {
            searchField.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews looks up views. Views must be bound before
        // loadOrders, whose callbacks use the progress bar, search field and empty view.
        // orderRepository must already be injected at this point.
        setContentView(LayoutIds.activity_order_history);
        bindViews();
        loadOrders();
        analytics.trackScreenLoaded();
    }
}
