/*
 * Serializable model with final fields, five ints and a Refinement list, created only through
 * ProductSummaryBuilder. SummaryMapper.getDynamicFilterRequest takes page, size and count from the
 * order item's quantity, discount and price. It takes limit, offset and items from the
 * ProductFilter's max price, min price and refinements.
 */
package com.obvador.app.platform.domain.models;

import com.obvador.app.platform.domain.product.models.Refinement;

import java.io.Serializable;
import java.util.List;

/**
 * The product summary
 */
public class ProductSummary implements Serializable {

    private final int page;
    private final int size;
    private final int offset;
    private final int limit;
    /**
     * Null when the summary is built without a product filter or when items is never set; the list
     * passed in is kept, not copied.
     */
    private final List<Refinement> items;
    private final int count;

    public static ProductSummaryBuilder builder() {
        return new ProductSummaryBuilder();
    }

    /**
     * Setters overwrite their field and return the builder, so they chain in any order; unset ints
     * build as 0.
     */
    public static final class ProductSummaryBuilder {
        private int page;
        private int size;
        private int offset;
        private int limit;
        private List<Refinement> items;
        private int count;

        private ProductSummaryBuilder() {
        }

        public ProductSummaryBuilder count(int count) {
            this.count = count;
            return this;
        }

        public ProductSummaryBuilder limit(int limit) {
            this.limit = limit;
            return this;
        }

        public ProductSummaryBuilder offset(int offset) {
            this.offset = offset;
            return this;
        }

        public ProductSummaryBuilder items(List<Refinement> items) {
            this.items = items;
            return this;
        }

        public ProductSummaryBuilder size(int size) {
            this.size = size;
            return this;
        }

        public ProductSummaryBuilder page(int page) {
            this.page = page;
            return this;
        }

        public ProductSummary build() {
            return new ProductSummary(this);
        }
    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public List<Refinement> getItems() {
        return items;
    }

    public int getSize() {
        return size;
    }

    public int getPage() {
        return page;
    }

    /**
     * Takes every builder field at build time, so later setter calls on the builder do not alter
     * this summary.
     */
    private ProductSummary(ProductSummaryBuilder builder) {
        page = builder.page;
        size = builder.size;
        offset = builder.offset;
        limit = builder.limit;
        items = builder.items;
        count = builder.count;
    }
}
