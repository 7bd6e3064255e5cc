/*
 * Builds a product thumbnail card from an inflated layout and fills it from a Product. The
 * constructor inflates the layout, looks up the child views and attaches the supplied price view
 * model to the price view. Each setupPromotion call stores the product and rebinds the image,
 * brand, title, price and rating from it.
 */
package com.obvador.app.platform.view.product.thumbnail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.obvador.app.platform.databinding.loadImage
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.view.common.BrandTextView
import com.obvador.app.platform.view.common.ProductImageView
import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.core.presentation.viewmodel.price.PriceViewModel
import com.obvador.core.ui.view.price.PriceView
import com.obvador.plp.PlpColors
import com.obvador.plp.PlpIds
import com.obvador.plp.PlpLayouts

class ProductThumbnailView(
    private val context: Context,
    parent: ViewGroup,
    private val priceViewModel: PriceView2
) : PromotionBarDisplay {

    /**
     * Inflating with attachToRoot false uses the parent only for layout params, so the caller must
     * add rootView itself.
     */
    private val inflatedView: View = LayoutInflater.from(context).inflate(PlpLayouts.productThumbnail, parent, false)

    private lateinit var pictureImageView: ProductImageView

    private lateinit var brandTextView: BrandTextView

    private lateinit var titleTextView: TextView

    private lateinit var priceView: PriceView

    private lateinit var ratingBar: RatingBar

    private var product: Product? = null

    /**
     * bindViews must run first, because the lateinit priceView would otherwise throw when accessed
     * on the next line.
     */
    init {
        bindViews()
        // The PriceView2 passed in must also be a PriceViewModel, or this cast throws.
        priceView.setViewModel(priceViewModel as PriceViewModel)
    }

    override val rootView: View
        get() = inflatedView

    private fun bindViews() {
        pictureImageView = inflatedView.findViewById(PlpIds.progressImageView)
        brandTextView = inflatedView.findViewById(PlpIds.bodyBrandTextView)
        titleTextView = inflatedView.findViewById(PlpIds.bodyTitleTextView)
        priceView = inflatedView.findViewById<View>(PlpIds.bodyPriceView) as PriceView
        ratingBar = inflatedView.findViewById(PlpIds.bodyRatingBar)
    }

    private fun bindPrice() {
        // When there is no product or price, showPrices is not called and the price view keeps its
        // last values.
        product?.productPrice?.let { productPrice ->
            val price = productPrice.price
            // The special price is forwarded only when isSpecialPriceShown is true, so a stored
            // special price alone does not display.
            val specialPrice = if (productPrice.isSpecialPriceShown()) productPrice.specialPrice else null
            // Blank ranges are passed on as null
            val priceRange = productPrice.priceRange.takeUnless { it.isBlank() }
            val specialPriceRange = productPrice.specialPriceRange.takeUnless { it.isBlank() }
            priceViewModel.showPrices(price, specialPrice, priceRange, specialPriceRange)
        }
    }

    private fun bindRating() {
        DrawableCompat.setTint(ratingBar.progressDrawable, ContextCompat.getColor(context, PlpColors.ratingBarTint))
        // A missing product or rating shows as zero stars rather than leaving the previous rating.
        ratingBar.rating = product?.productRating?.rating ?: 0F
    }

    private fun bindProduct() {
        // use view binding adapter
        pictureImageView.loadImage(product?.thumbnailUrl, null, null, null, null, null)
        brandTextView.setupBrand(product?.brand)
        titleTextView.text = product?.title
        bindPrice()
        bindRating()
    }

    /**
     * Each call replaces the stored product and redraws every bound field.
     */
    override fun setupPromotion(product: Product) {
        this.product = product
        bindProduct()
    }

}
