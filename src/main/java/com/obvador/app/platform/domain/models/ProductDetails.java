/*
 * Serializable model with final fields: five lists of filter selections and five ints, created
 * only through ProductDetailsBuilder. SummaryMapper.getStaticFilterRequest fills height, weight
 * and the five lists from the order item's ProductFilter when one exists. Fields the builder never
 * sets stay at Java defaults, 0 for the ints and null for the lists, and the getters then return
 * those values.
 */
package com.obvador.app.platform.domain.models;

import com.obvador.app.platform.domain.product.models.FilterColour;
import com.obvador.app.platform.domain.product.models.FilterSize;

import java.io.Serializable;
import java.util.List;

/**
 * The product details
 */
public class ProductDetails implements Serializable {

    /**
     * getStaticFilterRequest fills tags from the filter's selected brands, and notes from its
     * selected styles.
     */
    private final List<String> tags;
    private final List<String> notes;
    /**
     * SummaryMapper.getStaticFilterRequest fills length, width and stock from the order item's quantity,
     * discount and price.
     */
    private final int length;
    private final int width;
    /**
     * In getStaticFilterRequest, height and weight receive the filter's selected min and max price
     * respectively.
     */
    private final int height;
    private final int weight;
    /**
     * There, images holds the filter's selected categories, options holds the colours and variants
     * holds the sizes, typed as FilterColour and FilterSize lists.
     */
    private final List<String> images;
    private final List<FilterColour> options;
    private final List<FilterSize> variants;
    private final int stock;

    public static ProductDetailsBuilder builder() {
        return new ProductDetailsBuilder();
    }

    /**
     * Mutable collector: each setter overwrites its field and returns the builder, so calls chain
     * in any order. A builder can be built more than once, and each ProductDetails takes the field
     * values of that moment.
     */
    public static final class ProductDetailsBuilder {
        private List<String> tags;
        private List<String> notes;
        private int length;
        private int width;
        private int height;
        private int weight;
        private List<String> images;
        private List<FilterColour> options;
        private List<FilterSize> variants;
        private int stock;

        private ProductDetailsBuilder() {
        }

        public ProductDetailsBuilder tags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public ProductDetailsBuilder notes(List<String> notes) {
            this.notes = notes;
            return this;
        }

        public ProductDetailsBuilder length(int length) {
            this.length = length;
            return this;
        }

        public ProductDetailsBuilder weight(int weight) {
            this.weight = weight;
            return this;
        }

        public ProductDetailsBuilder height(int height) {
            this.height = height;
            return this;
        }

        public ProductDetailsBuilder width(int width) {
            this.width = width;
            return this;
        }

        public ProductDetailsBuilder options(List<FilterColour> options) {
            this.options = options;
            return this;
        }

        public ProductDetailsBuilder variants(List<FilterSize> variants) {
            this.variants = variants;
            return this;
        }

        public ProductDetailsBuilder images(List<String> images) {
            this.images = images;
            return this;
        }

        public ProductDetailsBuilder stock(int stock) {
            this.stock = stock;
            return this;
        }

        public ProductDetails build() {
            return new ProductDetails(this);
        }
    }

    public int getStock() {
        return stock;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getImages() {
        return images;
    }

    public List<FilterColour> getOptions() {
        return options;
    }

    public int getWeight() {
        return weight;
    }

    public int getHeight() {
        return height;
    }

    public List<FilterSize> getVariants() {
        return variants;
    }

    public List<String> getNotes() {
        return notes;
    }

    public int getWidth() {
        return width;
    }

    public int getLength() {
        return length;
    }

    /**
     * Copies every builder field. List references are taken as they are, so later changes to a
     * list passed to the builder are visible through the getters.
     */
    private ProductDetails(ProductDetailsBuilder builder) {
        length = builder.length;
        width = builder.width;
        height = builder.height;
        weight = builder.weight;
        options = builder.options;
        variants = builder.variants;
        tags = builder.tags;
        images = builder.images;
        notes = builder.notes;
        stock = builder.stock;
    }
}
