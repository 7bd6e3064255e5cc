/*
 * Inflates a store row without attaching it, caches its text views, and in bind writes a Store's
 * name, address, formatted info, optional distance label and click action into them. The caller
 * must add view to a hierarchy itself. Clicks send the bound Store to the StoreDispatcher given at
 * construction.
 */
package com.obvador.app.platform.view.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.PluralsResources
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.domain.models.Store
import com.obvador.app.platform.presentation.store.StoreDispatcher
import com.obvador.app.platform.util.DisplayUtils
import com.obvador.app.platform.view.contentBlocks.models.ContentBlockSpacing
import kotlin.math.ceil

class InflatedStoreItemView(
        context: Context,
        parent: ViewGroup,
        private val selectedListener: StoreDispatcher
) : StoreItemView {

    override val view: View =
            LayoutInflater.from(context).inflate(LayoutIds.storeItem, parent, false)
    private val context = view.context
    /**
     * Each lookup throws at construction if the inflated layout lacks that id.
     */
    private val nameView: TextView = view.findViewById(ViewIds.storeItemName)!!
    private val addressView: TextView = view.findViewById(ViewIds.storeItemAddress)!!
    private val infoView: TextView = view.findViewById(ViewIds.storeItemInfo)!!
    private val priceView: TextView = view.findViewById(ViewIds.storeItemPrice)!!
    /**
     * The item container. It receives the padding and the click listener.
     */
    private val container: View = view.findViewById(ViewIds.storeItemContainer)!!

    init {
        // padding is computed with the constructor's context
        container.setPadding(DisplayUtils.dpToPx(40f, context),
                DisplayUtils.dpToPx(ContentBlockSpacing.resolveSpacing(context).toFloat(), context),
                0,
                0)
    }

    override fun bind(store: Store) {
        nameView.text = store.name
        addressView.text = store.address
        infoView.text = Store.formatAddress(store)

        bindPrice(store)
        bindClick(store)
    }

    private fun bindPrice(store: Store) {
        when {
            // Both branches set visibility, so a reused view never keeps the previous store's
            // distance label.
            store.distance == null -> priceView.visibility = View.GONE
            else -> {
                priceView.visibility = View.VISIBLE
                // The plural form is picked from the distance rounded up, and the text shows it
                // with two decimals. For example, 1.2 selects the quantity-2 form and shows 1.20,
                // in the default locale's number format.
                priceView.text =
                        context.resources.getQuantityString(
                                PluralsResources.distanceQuantity, ceil(store.distance!!).toInt(),
                                "%.2f".format(store.distance))
            }
        }
    }

    private fun bindClick(store: Store) =
            container.setOnClickListener { selectedListener.setStore(store) }
}
