/*
 * Holds one order line in final fields of a serializable value that only its nested builder can
 * create. The builder collects values through chained setters, and build copies them one by one
 * into the item. On the way, productTitle becomes name and externalId becomes externalID. Any
 * field never set stays null, the numeric ones too, since all are boxed types. Only id, sku,
 * price, quantity, name and externalID have getters.
 */
package com.obvador.app.platform.domain.order.models;

import java.io.Serializable;

/**
 * One line of an order: the product bought, its size and sku, price, tax and quantity. The
 * product title is the item's name; values never set stay null.
 */
public class OrderItem implements Serializable {

    private final Integer id;
    private final Integer productId;
    private final String colorGroupId;
    private final String size;
    private final String sku;
    private final String eanCode;
    private final Float price;
    private final Float vatAmount;
    private final Integer quantity;
    private final String note;
    private final String name;
    private final Integer productSizeId;
    private final String externalID;
    private final String mpnCode;
    /**
     * customData must serialize all the way down for the item to serialize; the declared type
     * checks only the outer object.
     */
    private final Serializable customData;

    /**
     * Returns a fresh builder on each call, with every field null.
     */
    public static OrderItemBuilder builder() {
        return new OrderItemBuilder();
    }

    /**
     * Setters may be called in any order, and the last call wins.
     */
    public static final class OrderItemBuilder {
        private Integer id;
        private Integer productId;
        private String colorGroupId;
        private String size;
        private String sku;
        private String eanCode;
        private Float price;
        private Float vatAmount;
        private Integer quantity;
        private String note;
        /**
         * Kept as productTitle in the builder but copied into the item's name field, which getName
         * returns.
         */
        private String productTitle;
        private Integer productSizeId;
        private String externalId;
        private String mpnCode;
        private Serializable customData;

        /**
         * Private, so builders come only from OrderItem.builder().
         */
        private OrderItemBuilder() {
        }

        public OrderItemBuilder id(Integer id) {
            this.id = id;
            return this;
        }

        public OrderItemBuilder productId(Integer productId) {
            this.productId = productId;
            return this;
        }

        public OrderItemBuilder colorGroupId(String colorGroupId) {
            this.colorGroupId = colorGroupId;
            return this;
        }

        public OrderItemBuilder size(String size) {
            this.size = size;
            return this;
        }

        public OrderItemBuilder sku(String sku) {
            this.sku = sku;
            return this;
        }

        public OrderItemBuilder eanCode(String eanCode) {
            this.eanCode = eanCode;
            return this;
        }

        public OrderItemBuilder price(Float price) {
            this.price = price;
            return this;
        }

        public OrderItemBuilder vatAmount(Float vatAmount) {
            this.vatAmount = vatAmount;
            return this;
        }

        public OrderItemBuilder quantity(Integer quantity) {
            this.quantity = quantity;
            return this;
        }

        public OrderItemBuilder note(String note) {
            this.note = note;
            return this;
        }

        public OrderItemBuilder productTitle(String productTitle) {
            this.productTitle = productTitle;
            return this;
        }

        public OrderItemBuilder productSizeId(Integer productSizeId) {
            this.productSizeId = productSizeId;
            return this;
        }

        public OrderItemBuilder externalId(String externalId) {
            this.externalId = externalId;
            return this;
        }

        public OrderItemBuilder mpnCode(String mpnCode) {
            this.mpnCode = mpnCode;
            return this;
        }

        public OrderItemBuilder customData(Serializable customData) {
            this.customData = customData;
            return this;
        }

        /**
         * Reads the builder's current fields at each call, so one builder can build several items.
         * Later setter calls do not change items already built, because their fields were copied
         * at build time.
         */
        public OrderItem build() {
            return new OrderItem(this);
        }
    }

    public Integer getId() {
        return id;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Returns null when price was never set, so unboxing it to a float without a check throws
     * NullPointerException; the same holds for getId and getQuantity.
     */
    public Float getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getName() {
        return name;
    }

    public String getExternalID() {
        return externalID;
    }

    /**
     * Copies each builder field by reference with no validation, so a negative quantity, a null
     * sku or an empty name passes through unchanged.
     */
    private OrderItem(OrderItemBuilder builder) {
        id = builder.id;
        productId = builder.productId;
        colorGroupId = builder.colorGroupId;
        size = builder.size;
        sku = builder.sku;
        eanCode = builder.eanCode;
        price = builder.price;
        vatAmount = builder.vatAmount;
        quantity = builder.quantity;
        note = builder.note;
        name = builder.productTitle;
        productSizeId = builder.productSizeId;
        externalID = builder.externalId;
        mpnCode = builder.mpnCode;
        customData = builder.customData;
    }
}
