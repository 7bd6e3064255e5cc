package com.obvador.platform.view.reviews.reviewdetail.model

import com.obvador.platform.component.product.reviewdetail.domain.model.ReviewCustomData
import com.obvador.platform.component.sort.domain.model.SortOption

/**
 * [ReviewDetailUiItem] represents the different items that will be shown into
 * the list of reviews
 */
sealed class ReviewDetailUiItem {

    /**
     * Each item supplies its own id. The count-and-sort header always uses "numberOfItemsId".
     */
    abstract val id: String

    /**
     * [Review] represents a single review of a product
     */
    data class Review(
        override val id: String,
        val title: String?,
        val reviewText: String?,
        val rating: Float,
        val username: String,
        val usernameInitial: String,
        val isRecommended: Boolean,
        val isIncentivized: Boolean,
        val customData: ReviewCustomData? = null
    ) : ReviewDetailUiItem()

    /**
     * [NumberOfItemsAndSort] represents the total information of the current sorted list
     */
    data class NumberOfItemsAndSort(
        override val id: String,
        val count: Int?,
        val selectedSortOption: SortOption?,
        val customData: Any? = null
    ) : ReviewDetailUiItem()

    /**
     * [Custom] represents an item of a custom type with its own data
     */
    data class Custom(
        override val id: String,
        val itemType: Int,
        val customData: Any?
    ) : ReviewDetailUiItem()
}
