/*
 * Provides order history and single-order details as Observables of Result. Each method builds its
 * request on OrderService when called and passes it to the RepositoryNetwork executor's
 * executeSingle. The stream the caller receives is the one the executor returns.
 */
package com.obvador.app.platform.data.repository;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.apiservice.OrderService;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.order.models.Order;
import com.obvador.app.platform.domain.repository.OrderGateway;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class OrderRepository implements OrderGateway {

    @NotNull
    private final OrderService apiService;
    private final RepositoryNetwork requestExecutor;

    @Inject
    public OrderRepository(OrderService apiService, RepositoryNetwork requestExecutor) {
        this.apiService = apiService;
        this.requestExecutor = requestExecutor;
    }

    @NotNull
    @Override
    public Observable<Result<Order>> getOrderDetails(@NotNull Order order) {
        // The whole Order object is handed to the service to identify which details to fetch.
        return requestExecutor.executeSingle(apiService.getOrderDetails(order));
    }

    @NonNull
    @Override
    public Observable<Result<List<Order>>> getOrders() {
        return requestExecutor.executeSingle(apiService.getOrderHistory());
    }
}
