/*
 * Turns network order items into domain OrderItem objects. toOrderItems walks the list and hands
 * each non-null element to toOrderItem. toOrderItem copies the fields one to one through the
 * OrderItem builder and asks the injected CustomMapper for the item's extra Serializable data. The
 * converter is the only state and is set once in the constructor.
 */
package com.obvador.app.platform.data.network.mapper;

import com.obvador.app.platform.data.network.api.order.models.NetworkOrderItem;
import com.obvador.app.platform.domain.order.models.OrderItem;
import com.obvador.app.platform.mapper.CustomMapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Default implementation for {@link NetworkToDomainOrderItemMapper}.
 */
public class OrderItemMapperImpl implements NetworkToDomainOrderItemMapper {

    /**
     * Mapper producing the custom {@link Serializable} data of an item.
     */
    private final CustomMapper<Serializable, NetworkOrderItem> itemConverter;

    /**
     * Creates a {@link NetworkToDomainOrderItemMapper} instance.
     * @param itemConverter {@link CustomMapper} instance.
     */
    @Inject
    public OrderItemMapperImpl(CustomMapper<Serializable, NetworkOrderItem> itemConverter) {

        this.itemConverter = itemConverter;
    }

    @Override
    public List<OrderItem> toOrderItems(List<NetworkOrderItem> networkOrderItems) {

        List<OrderItem> orderItems = new ArrayList<>();

        // A null list gives an empty list, and null elements are skipped: three inputs with one
        // null give two items.
        if (networkOrderItems != null) {

            for (NetworkOrderItem networkOrderItem : networkOrderItems) {

                if (networkOrderItem != null) {

                    orderItems.add(toOrderItem(networkOrderItem));
                }
            }
        }

        return orderItems;
    }

    /**
     * Expects a non-null item; the list method guards this, but direct callers must do so
     * themselves.
     */
    public OrderItem toOrderItem(NetworkOrderItem networkOrderItem) {

        // The converter receives the whole network item, not a single field, and its result is
        // stored as customData.
        return OrderItem.builder().id(networkOrderItem.getId()).productId(networkOrderItem.getProductID())
                .colorGroupId(networkOrderItem.getColorGroupId()).size(networkOrderItem.getSize())
                .sku(networkOrderItem.getSku()).eanCode(networkOrderItem.getEanCode())
                .price(networkOrderItem.getPrice()).vatAmount(networkOrderItem.getVatAmount())
                .quantity(networkOrderItem.getQuantity()).note(networkOrderItem.getNote())
                .productTitle(networkOrderItem.getProductTitle()).productSizeId(networkOrderItem.getProductSizeID())
                .externalId(networkOrderItem.getExternalID()).mpnCode(networkOrderItem.getMpnCode())
                .customData(itemConverter.map(networkOrderItem)).build();
    }
}
