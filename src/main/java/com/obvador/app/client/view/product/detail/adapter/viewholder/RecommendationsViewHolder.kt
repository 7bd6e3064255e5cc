package com.obvador.app.client.view.product.detail.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.client.databinding.RecommendationsCarouselListItemBinding
import com.obvador.app.client.domain.model.RecommendationsCarousel

/**
 * The ViewHolder for the RecommendationsAdapter
 */
class RecommendationsViewHolder(
    private val binding: RecommendationsCarouselListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds the recommendations carousel to its view holder
     * @param recommendationsCarousel The carousel to show
     */
    fun bind(recommendationsCarousel: RecommendationsCarousel) {
        // Called on every bind, including recycled holders, so setup must fully replace the
        // previous carousel.
        binding.carousel.setup(recommendationsCarousel)
    }

    companion object {
        /**
         * Creates a view holder
         * @param viewGroup Reference to the parent ViewGroup for this ViewHolder
         * @return The view holder created.
         */
        fun create(viewGroup: ViewGroup): RecommendationsViewHolder {
            // The parent is passed so the root's layout params are resolved, but not attached,
            // since RecyclerView attaches the view itself.
            val binding = RecommendationsCarouselListItemBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )

            return RecommendationsViewHolder(binding)
        }
    }
}
