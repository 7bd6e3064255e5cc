/*
 * Serializable order line holding a ProductFilter and three int amounts: price, quantity and
 * discount. Instances are created only through OrderItemBuilder, whose setters may be called in
 * any order and in any subset. Unset ints stay 0 and an unset product stays null, a case
 * SummaryMapper checks before reading filter selections. The fields are final, so an item does not
 * change after build.
 */
package com.obvador.app.platform.domain.models;

import com.obvador.app.platform.domain.product.models.ProductFilter;

import java.io.Serializable;

/**
 * The order product
 */
public class OrderItem implements Serializable {

    private final ProductFilter product;
    private final int price;
    private final int quantity;
    private final int discount;

    public static OrderItemBuilder builder() {
        return new OrderItemBuilder();
    }

    public static final class OrderItemBuilder {
        private ProductFilter product;
        private int price;
        private int quantity;
        private int discount;

        private OrderItemBuilder() {
        }

        public OrderItemBuilder product(ProductFilter product) {
            this.product = product;
            return this;
        }

        public OrderItemBuilder price(int price) {
            this.price = price;
            return this;
        }

        public OrderItemBuilder discount(int discount) {
            this.discount = discount;
            return this;
        }

        public OrderItemBuilder quantity(int quantity) {
            this.quantity = quantity;
            return this;
        }

        public OrderItem build() {
            return new OrderItem(this);
        }
    }

    public ProductFilter getProduct() {
        return product;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscount() {
        return discount;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Copies each builder field once, so later setter calls on the same builder do not affect an
     * item already built.
     */
    private OrderItem(OrderItemBuilder builder) {
        product = builder.product;
        quantity = builder.quantity;
        discount = builder.discount;
        price = builder.price;
    }
}
