/*
 * Shows a list of recommendations carousels with one view holder per carousel, and ListAdapter
 * works out row updates from DIFF_CALLBACK whenever a new list is submitted.
 */
package com.obvador.app.client.view.product.detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.app.client.view.product.detail.adapter.viewholder.RecommendationsViewHolder

/**
 * An adapter that can hold recommendations carousels
 */
class RecommendationsAdapter :
    ListAdapter<RecommendationsCarousel, RecommendationsViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecommendationsViewHolder, position: Int) {
        // Passes the carousel at this position to the holder's bind.
        holder.bind(getItem(position))
    }

    /**
     * viewType is ignored, so every row uses the same holder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationsViewHolder =
        RecommendationsViewHolder.create(parent)

    companion object {
        // Two carousels count as the same row when their items lists are equal; the class's equals
        // then decides whether that row must be rebound, so a carousel with unchanged items but
        // another differing property keeps its row and is redrawn.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecommendationsCarousel>() {
            override fun areItemsTheSame(
                oldItem: RecommendationsCarousel,
                newItem: RecommendationsCarousel
            ): Boolean = oldItem.items == newItem.items

            override fun areContentsTheSame(
                oldItem: RecommendationsCarousel,
                newItem: RecommendationsCarousel
            ): Boolean = oldItem == newItem
        }
    }
}
