package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.order.models.NetworkOrder;
import com.obvador.app.platform.domain.order.models.Order;

import java.util.List;

/**
 * Mapper for {@link Order} lists.
 */
public interface OrderMapper {

    /**
     * Maps a list of {@link NetworkOrder} models to a {@link List} of {@link Order} objects.
     *
     * @param orders instances to be mapped to {@link List} of {@link Order} objects.
     * @return a {@link List} of {@link Order} objects mapped from the supplied value. Never null.
     */
    @NonNull
    List<Order> toOrders(List<NetworkOrder> orders);

    /**
     * Maps a {@link NetworkOrder} entity into an {@link Order} instance.
     * @param order {@link NetworkOrder} instance to be mapped.
     * @return {@link Order} entity.
     */
    @NonNull Order toOrder(@NonNull NetworkOrder order);
}
