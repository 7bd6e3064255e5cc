/*
 * Shows a paged review-detail list with three kinds of row: reviews, a number-of-items-and-sort
 * header, and custom items. getItemViewType turns each item into a view type, onCreateViewHolder
 * builds a holder for that type through the injected factories, and onBindViewHolder casts the
 * holder and item back by the same type. These three methods must agree on the mapping.
 * DIFF_CALLBACK decides how list updates are diffed.
 */
package com.obvador.platform.view.reviews.reviewdetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.pagination.adapter.DiffPagingAdapter
import com.obvador.platform.view.reviews.ReviewLayouts
import com.obvador.platform.view.reviews.reviewdetail.adapter.factory.CustomViewHolderFactory
import com.obvador.platform.view.reviews.reviewdetail.adapter.factory.NumberOfItemsViewHolderFactory
import com.obvador.platform.view.reviews.reviewdetail.adapter.factory.ReviewViewHolderFactory
import com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder.CustomViewHolder
import com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder.NumberOfItemsViewHolder
import com.obvador.platform.view.reviews.reviewdetail.adapter.viewholder.ReviewViewHolder
import com.obvador.platform.view.reviews.reviewdetail.model.ReviewDetailUiItem

internal class ReviewDetailAdapter(
        private val uiReviewDetailViewHolderFactory: ReviewViewHolderFactory,
        private val uiReviewDetailNumberOfItemsViewHolderFactory: NumberOfItemsViewHolderFactory,
        private val customViewHolderFactory: CustomViewHolderFactory)
    : DiffPagingAdapter<ReviewDetailUiItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows are matched by id, so an item that keeps its id counts as moved or changed rather
         * than removed and re-added. Contents are compared with equals, and a false result makes
         * the row rebind.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ReviewDetailUiItem> =
                object : DiffUtil.ItemCallback<ReviewDetailUiItem>() {
                    override fun areItemsTheSame(oldItem: ReviewDetailUiItem, newItem: ReviewDetailUiItem): Boolean =
                            oldItem.id == newItem.id

                    override fun areContentsTheSame(oldItem: ReviewDetailUiItem, newItem: ReviewDetailUiItem): Boolean =
                            oldItem == newItem
                }
    }

    /**
     * The holder was built in onCreateViewHolder for this same view type, so each cast matches its
     * branch. Every type other than 0 and 1 falls to the custom branch.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) = when (getItemViewType(position)) {
        ViewType.REVIEW -> (viewHolder as ReviewViewHolder)
                .bind(getItem(position) as ReviewDetailUiItem.Review)
        ViewType.NUMBER_OF_ITEMS -> (viewHolder as NumberOfItemsViewHolder)
                .bind(getItem(position) as ReviewDetailUiItem.NumberOfItemsAndSort)
        else -> (viewHolder as CustomViewHolder)
                .bind(getItem(position) as ReviewDetailUiItem.Custom)
    }

    /**
     * Custom types arrive shifted by CUSTOM_VIEW_TYPE_OFFSET, which is taken off before the
     * factory sees them: view type 5 reaches the factory as itemType 3.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ViewType.REVIEW -> createReviewViewHolder(parent)
        ViewType.NUMBER_OF_ITEMS -> createNumberOfItemsViewHolder(parent)
        else -> createCustomViewHolder(parent, viewType - CUSTOM_VIEW_TYPE_OFFSET)
    }

    /**
     * A custom item with itemType 3 gets view type 2 + 3 = 5. An itemType of 0 or more lands at 2
     * or above, clear of the review type 0 and the header type 1.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is ReviewDetailUiItem.Review -> ViewType.REVIEW
        is ReviewDetailUiItem.NumberOfItemsAndSort -> ViewType.NUMBER_OF_ITEMS
        is ReviewDetailUiItem.Custom -> CUSTOM_VIEW_TYPE_OFFSET + item.itemType
        // A null item has no row kind, so reaching one throws instead of returning a type.
        null -> throw UnsupportedOperationException("Unknown view")
    }

    /**
     * Creates a new instance of  [CustomViewHolder].
     *
     * @param parent: The Parent RecyclerView, [ViewGroup].
     * @param viewType: The [ReviewDetailUiItem.Custom.itemType] int.
     *
     * @return A new instance of a class who extends [CustomViewHolder].
     */
    private fun createCustomViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder =
            customViewHolderFactory.createViewHolder(parent, viewType)

    private fun createNumberOfItemsViewHolder(parent: ViewGroup): NumberOfItemsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val resources = parent.context.resources
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still gives the root its layout parameters.
        val layout = layoutInflater.inflate(
                resources.resolveResourceId(ReviewLayouts.NUMBER_OF_ITEMS_LAYOUT),
                parent, false)
        return uiReviewDetailNumberOfItemsViewHolderFactory.createViewHolder(layout)
    }

    /**
     * Inflated the same way as the header row, then wrapped by the review factory.
     */
    private fun createReviewViewHolder(parent: ViewGroup): ReviewViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val resources = parent.context.resources
        val layout = layoutInflater.inflate(
                resources.resolveResourceId(ReviewLayouts.REVIEW_LAYOUT),
                parent, false)

        return uiReviewDetailViewHolderFactory.createViewHolder(layout)
    }

    /**
     * Fixed view types for the two built-in rows; custom types start right after them, at
     * CUSTOM_VIEW_TYPE_OFFSET.
     */
    private object ViewType {
        const val REVIEW = 0
        const val NUMBER_OF_ITEMS = 1
    }
}

/**
 * Equals the count of fixed view types, so custom types never overlap them.
 */
private const val CUSTOM_VIEW_TYPE_OFFSET = 2
