/*
 * Adapts products to a RecyclerView through factory-built view holders and remembers which
 * positions are expanded. Holders that implement ExpandableStateSource publish expanded changes,
 * which the adapter records in selectedPositions. It replays them on each bind, so expansion
 * survives view recycling. The set is emptied whenever a new list is set, and the per-holder
 * subscriptions live in disposables until clearSubscriptions.
 */
package com.obvador.app.platform.view.product.plp

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.ProductPage
import com.obvador.app.platform.presentation.base.adapter.BindingViewHolder
import com.obvador.app.platform.presentation.base.adapter.FactoryAdapter
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.view.product.thumbnail.ExpandableStateSource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

open class PlpAdapter @Inject constructor(viewHolderFactory: ItemViewHolderFactory<Product>) : FactoryAdapter<Product>(viewHolderFactory), PlpAdapterContract {


    private val disposables = CompositeDisposable()

    /**
     * Holds adapter positions, not product identities, so it is valid only for the current list;
     * setItems clears it.
     */
    private val selectedPositions: MutableSet<Int> = linkedSetOf()

    private fun setItemSelected(position: Int, selected: Boolean) {
        if (selected) selectedPositions.add(position)
        else selectedPositions.remove(position)
    }

    override fun setItems(adapterSource: List<Product>) {
        selectedPositions.clear()
        super.setItems(adapterSource)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<in Product>, position: Int) {
        super.onBindViewHolder(holder, position)

        (holder as? ExpandableStateSource)?.apply {
            setExpanded(selectedPositions.contains(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<Product> {
        val itemViewHolder = super.onCreateViewHolder(parent, viewType)

        (itemViewHolder as? ExpandableStateSource)?.apply {

            // One subscription is added per created holder, not per bind, so they accumulate until
            // clearSubscriptions.
            disposables.add(
                expandedChanges.subscribe { (position, selected) ->
                    setItemSelected(position, selected)
                }
            )
        }

        return itemViewHolder
    }

    override fun clearSubscriptions() {
        disposables.clear()
        super.clearSubscriptions()
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = this

    override fun updateFilteredProducts(filteredResult: ProductPage) {
        // Reference comparison: a page carrying the very same list instance is skipped, which
        // keeps the current expansion states. An equal but distinct list is reset.
        if (filteredResult.products !== getItems()) {
            setItems(filteredResult.products)
        }
    }

    override fun getViewTypeForPosition(position: Int): Int {
        return 1
    }

    override fun retry() {
        notifyDataSetChanged()
    }
}
