/*
 * RecyclerView holder for a store row. It caches the row's views at construction, sets divider
 * visibility once, and on each bind writes the Store's texts, the distance label and the click
 * action. The activity supplies resources for the plural distance text, and clicks send the bound
 * Store to the StoreDispatcher.
 */
package com.obvador.app.platform.view.store

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.obvador.app.platform.PluralsResources
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.databinding.setDividerVisibility
import com.obvador.app.platform.domain.models.Store
import com.obvador.app.platform.presentation.store.StoreDispatcher
import kotlin.math.ceil

class StoreViewHolder(
        private val activity: Activity,
        itemView: View,
        showDivider: Boolean,
        private val storeSelectedListener: StoreDispatcher
) : BaseStoreViewHolder(itemView) {

    private val container = itemView.findViewById<View>(ViewIds.storeItemContainer)
    private val nameView = itemView.findViewById<TextView>(ViewIds.storeItemName)
    private val addressView = itemView.findViewById<TextView>(ViewIds.storeItemAddress)
    private val infoView = itemView.findViewById<TextView>(ViewIds.storeItemInfo)
    private val priceView = itemView.findViewById<TextView>(ViewIds.storeItemPrice)

    init {
        // Set only here, not in bind, so the divider choice stays with the holder for every store
        // it later shows.
        itemView.findViewById<View>(ViewIds.storeItemDivider).setDividerVisibility(showDivider)
    }

    override fun bind(store: Store) {
        nameView.text = store.name
        addressView.text = store.address
        infoView.text = Store.formatAddress(store)

        bindPrice(store)
        bindClick(store)
    }

    private fun bindPrice(store: Store) {
        store.distance?.let { distance ->
            priceView.visibility = View.VISIBLE
            // The distance rounded up picks the plural form, so 2.3 gives quantity 3. The shown
            // number has two decimals: 2.30.
            priceView.text = activity.resources.getQuantityString(
                    PluralsResources.distanceQuantity,
                    ceil(distance).toInt(),
                    "%.2f".format(distance))
        } ?: run { priceView.visibility = View.GONE }
    }

    private fun bindClick(store: Store) {
        container.setOnClickListener { storeSelectedListener.setStore(store) }
    }
}
