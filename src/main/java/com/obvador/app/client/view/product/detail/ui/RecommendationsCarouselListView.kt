/*
 * A frame layout that inflates its own layout and shows recommendation carousels in a recycler
 * view. Construction inflates the binding, then attaches a new adapter and turns off nested
 * scrolling; setup later hands lists to that adapter.
 */
package com.obvador.app.client.view.product.detail.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.app.client.view.product.detail.adapter.RecommendationsAdapter
import com.obvador.platform.core.ui.inflateBinding
import com.store.liverpoolfc.R

internal class RecommendationsCarouselListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val recyclerView: RecyclerView by lazy {
        binding.root.findViewById<RecyclerView>(R.id.recommendations_carousel_list)
    }

    private lateinit var binding: ViewDataBinding

    private lateinit var adapter: RecommendationsAdapter

    /**
     * Order matters: initRecyclerView reads recyclerView, whose lazy lookup needs binding to be
     * set first.
     */
    init {
        initBinding()
        initRecyclerView()
    }

    private fun initBinding() {
        binding = inflateBinding(R.layout.recommendations_carousel_list_view)
    }

    private fun initRecyclerView() {
        adapter = RecommendationsAdapter()
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
    }

    /**
     * The list, which may be null, goes unchanged to the adapter's submitList.
     */
    fun setup(list: List<RecommendationsCarousel>?) {
        adapter.submitList(list)
    }
}
