/*
 * Copies an OrderItem's numbers and its ProductFilter selections, field by field, into a
 * ProductSummary or a ProductDetails. Filter-derived fields are set only when the order item has a
 * product; otherwise they keep the builder defaults, zero for ints and null for lists.
 */
package com.obvador.app.platform.domain.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.models.OrderItem;
import com.obvador.app.platform.domain.models.ProductDetails;
import com.obvador.app.platform.domain.models.ProductSummary;

import javax.inject.Inject;

public class SummaryMapper {

    @Inject
    public SummaryMapper() {
    }

    @NonNull
    public ProductSummary getDynamicFilterRequest(@NonNull final OrderItem orderItem) {
        final ProductSummary.ProductSummaryBuilder builder = ProductSummary.builder();
        // Example: quantity 3, discount 10, price 500 and no product give page 3, size 10 and
        // count 500, with limit and offset 0 and items null. With a product, its selected max
        // price becomes limit and its selected min price becomes offset.
        if (orderItem.getProduct() != null) {
            builder.limit(orderItem.getProduct().getSelectedMaxPrice())
                    .offset(orderItem.getProduct().getSelectedMinPrice())
                    .items(orderItem.getProduct().getSelectedRefinements());
        }
        return builder.page(orderItem.getQuantity())
                .size(orderItem.getDiscount())
                .count(orderItem.getPrice())
                .build();
    }

    @NonNull
    public ProductDetails getStaticFilterRequest(@NonNull final OrderItem orderItem) {
        final ProductDetails.ProductDetailsBuilder builder = ProductDetails.builder();
        // Here the selected min price becomes height and the max price becomes weight. Colours,
        // sizes, brands, categories and styles fill options, variants, tags, images and notes, in
        // that order.
        if (orderItem.getProduct() != null) {
            builder.height(orderItem.getProduct().getSelectedMinPrice())
                    .weight(orderItem.getProduct().getSelectedMaxPrice())
                    .options(orderItem.getProduct().getSelectedColors())
                    .variants(orderItem.getProduct().getSelectedSizes())
                    .tags(orderItem.getProduct().getSelectedBrands())
                    .images(orderItem.getProduct().getSelectedCategories())
                    .notes(orderItem.getProduct().getSelectedStyles());
        }
        return builder.length(orderItem.getQuantity())
                .width(orderItem.getDiscount())
                .stock(orderItem.getPrice())
                .build();
    }

}
