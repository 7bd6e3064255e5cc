/*
 * Shows a carousel from an inflated data-binding layout: a title and button set through binding
 * variables, and a horizontal RecyclerView fed by an injected adapter. The first call to setUp
 * connects the RecyclerView and registers this view as a lifecycle observer. Every call to setUp
 * then hands the list to the adapter, and onDestroy detaches the adapter again. The product click
 * listener wraps the caller's callback so that each tap is tracked with the current title before
 * the callback runs.
 */
package com.obvador.platform.uicomponents.productcarousel.ui

import com.obvador.platform.core.ui.lifecycle
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.domain.analytics.v2.CarouselTracker
import com.obvador.core.presentation.BindingVariables
import com.obvador.core.presentation.R
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcarousel.adapter.BaseProductCarouselAdapter
import com.obvador.platform.uicomponents.productcarousel.model.ProductCarouselButtonConfig
import org.koin.core.component.inject

/**
 * Product carousel view with a title, a button and a horizontal list of product cards
 */
open class PoqProductCarouselView(
    context: Context,
    attrs: AttributeSet?
) : ProductCarouselView(context, attrs) {

    /**
     * Keeps the recycler setup and observer registration to the first setUp call, so later calls
     * only submit new lists.
     */
    private var carouselSetUp = false

    protected val binding: ViewDataBinding = inflateBinding(this, R.layout.product_carousel_view)
    protected val carouselAdapter: BaseProductCarouselAdapter<Any, *> by inject()

    private val buttonView: TextView? = binding.root.findViewById(R.id.product_carousel_button)
    private val recyclerView: RecyclerView? = binding.root.findViewById(R.id.product_carousel_recycler_view)

    private var title: String? = null

    private val uiComponentsTracker: CarouselTracker by inject()

    @SuppressLint("NotifyDataSetChanged")
    override fun setOnProductCardClickListener(listener: ((ProductCard, View) -> Unit)?) {
        if (listener != null) {
            // The title is read at tap time, so a later setUpTitle changes what gets tracked.
            carouselAdapter.itemClickListener = { productCard, view ->
                uiComponentsTracker.trackCarouselProductTap(title, productCard.productId)
                listener.invoke(productCard, view)
            }
        } else {
            carouselAdapter.itemClickListener = null
        }
        // Forces every item to be rebound, so items already on screen can receive the new
        // listener.
        carouselAdapter.notifyDataSetChanged()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Detaches the adapter so the RecyclerView stops holding it once the lifecycle owner is
        // destroyed.
        recyclerView?.adapter = null
        super.onDestroy(owner)
    }

    override fun setUp(productCardList: List<ProductCard>) {
        if (!carouselSetUp) {
            carouselSetUp = true

            setUpRecyclerView()

            // Without this registration onDestroy is never called; the guard above keeps it from
            // being added twice.
            context.lifecycle.addObserver(this)
        }

        // Update adapter's items
        carouselAdapter.submitList(productCardList)
    }

    override fun setUpButton(buttonConfig: ProductCarouselButtonConfig?) {
        // A null config sets a null button title, and clicks then do nothing;
        // executePendingBindings applies the value at once instead of on the next frame.
        binding.setBindingVariable(BindingVariables.buttonTitle, buttonConfig?.title)
        binding.executePendingBindings()
        buttonView?.setOnClickListener {
            onButtonClicked(buttonConfig, it)
        }
    }

    private fun onButtonClicked(buttonConfig: ProductCarouselButtonConfig?, view: View) =
        buttonConfig?.clickAction?.invoke() ?: Unit

    override fun setUpTitle(title: String?) {
        this.title = title
        binding.setBindingVariable(BindingVariables.title, title)
        binding.executePendingBindings()
    }

    /**
     * Does nothing when the layout has no view with the recycler id.
     */
    private fun setUpRecyclerView() = recyclerView?.run {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = carouselAdapter
    }
}
