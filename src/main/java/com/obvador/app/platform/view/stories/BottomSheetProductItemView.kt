/*
 * Inflates one product row for a bottom sheet and fills its image, favourite toggle, price and
 * title from a Product. The constructor inflates the layout and looks up the child views once.
 * bind stores the product and runs bindAll, which passes data to the injected favourite and price
 * view models and sets the row click. The favourite view is linked to its view model only once, in
 * init. recycle clears the favourite view model.
 */
package com.obvador.app.platform.view.stories

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obvador.app.platform.AppConfig2
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.view.common.ProgressImageViewAspectRatio
import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.core.presentation.viewmodel.price.PriceViewModel
import com.obvador.core.ui.view.price.PriceView
import com.obvador.platform.favouriteview.view.FavouriteView
import com.obvador.platform.favouriteview.viewmodel.FavouriteViewModel
import com.obvador.app.platform.presentation.system.SnackBarDisplay

class BottomSheetProductItemView(
    context: Context, parent: ViewGroup,
    private val listener: PlpBottomSheetProductItemView.ProductClickListener,
    private val favouriteViewModel: FavouriteViewModel,
    private val customSnackBar: SnackBarDisplay,
    private val priceViewModel: PriceView2,
) : PlpBottomSheetProductItemView {
    private val itemView: View = LayoutInflater.from(context).inflate(LayoutIds.bottomSheetProductItemView, parent, false)
    private val productImage = itemView.findViewById<ProgressImageViewAspectRatio>(ViewIds.bottomSheetProductImage)
    private val favouriteView = itemView.findViewById<View>(ViewIds.bottomSheetProductFavourite) as FavouriteView
    private val titleView = itemView.findViewById<TextView>(ViewIds.bottomSheetProductTitle)
    private val priceView = itemView.findViewById<View>(ViewIds.bottomSheetProductPrice) as PriceView

    /**
     * Set only by bind, and every bind helper and the click lambda read it, so none of them can
     * run before the first bind.
     */
    private lateinit var product: Product

    private fun setClickListener() {
        // The lambda reads the field when the click happens, so after a rebind it reports the
        // newest product; each bind also replaces the previous listener.
        itemView.setOnClickListener { listener.onProductClick(product) }
    }

    init {
        // Once per row: initialize adds the view's observers, which would pile up on each bind.
        favouriteView.initialize(favouriteViewModel, customSnackBar)
    }

    private fun bindFavourite() {
        // FavouriteView was given this same view model in init, so each bind only needs to pass
        // the new product to it.
        favouriteViewModel.setProduct(product)
    }

    private fun bindPrice() {
        // The constructor takes a PriceView2, but PriceView needs a PriceViewModel, so the
        // injected object must be both or this cast throws ClassCastException.
        priceView.setViewModel(priceViewModel as PriceViewModel)

        // The special price is passed only when isSpecialPriceShown() is true, and null otherwise.
        val productPrice = product.productPrice

        // Blank price ranges are passed on as null
        priceViewModel.showPrices(
            productPrice.price, if (productPrice.isSpecialPriceShown()) productPrice.specialPrice else null,
            if (productPrice.priceRange.isBlank()) null else productPrice.priceRange,
            if (productPrice.specialPriceRange.isBlank()) null else productPrice.specialPriceRange,
        )
    }

    private fun bindTitle() {
        titleView.text = product.title
        // The line count is read from the global config on every bind.
        titleView.setLines(AppConfig2.config().plpTitleLines)
    }

    private fun bindAll() {
        productImage.setImage(product.thumbnailUrl)
        bindFavourite()
        bindPrice()
        bindTitle()
        setClickListener()
    }

    override val view: View
        get() = itemView

    override fun recycle() {
        // Called for every created row when StoriesProductAdapter.recycleViewHolders runs.
        favouriteViewModel.onCleared()
    }

    override fun bind(product: Product) {
        this.product = product
        bindAll()
    }
}
