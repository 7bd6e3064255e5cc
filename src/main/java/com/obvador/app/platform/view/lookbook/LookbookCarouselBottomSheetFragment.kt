/*
 * Shows a bottom sheet holding a product carousel, built from a list of product ids and an
 * optional title, and opens product detail when a card is tapped. newInstance stores both values
 * in the fragment arguments. onCreateView reads them back, passes the ids to the carousel as
 * product references and routes carousel clicks to handleClick. handleClick then builds
 * shared-element transitions from the tapped view and asks the navigator to open the product.
 */
package com.obvador.app.platform.view.lookbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.core.ui.buildSharedElements
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.productdetailcarousel.ui.ProductDetailCarouselView
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedIds
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class LookbookCarouselBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Resolved lazily from Koin with the host activity as a parameter. It must first be used while
     * the fragment is attached, because requireActivity throws otherwise.
     */
    private val navigation: AppNavigator by inject {
        parametersOf(requireActivity())
    }

    companion object {
        private const val BUNDLE_KEY_PRODUCT_IDS = "keyProductIds"
        private const val BUNDLE_KEY_TITLE = "keyTitle"

        fun newInstance(productIdsList: List<String>, title: String?) = LookbookCarouselBottomSheetFragment().apply {
            arguments = Bundle().apply {
                // Stored as an Array<String> because onCreateView casts it back to exactly that
                // type. Any other stored type makes the cast yield null.
                putSerializable(BUNDLE_KEY_PRODUCT_IDS, productIdsList.toTypedArray())
                putString(BUNDLE_KEY_TITLE, title)
            }
        }
    }



    private fun handleClick(product: ProductCard, carousel: View) {
        // Uses the first image, or an empty string when the card has no images. The same value is
        // used for navigation and for the shared elements.
        val primaryImage = product
            .images
            .getOrElse(0) { "" }
        val listingId = product
            .listingId

        val productId = product
            .productId

        navigation.goToProductDetail(
            0,
            listingId,
            productId,
            "lookbook",
            primaryImage,
            *buildSharedElements(
                carousel.context,
                        primaryImage,
                carousel,
                carousel.findViewById(RecentlyViewedIds.FavoriteButtonIconId)
            ).toTypedArray()
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.layout_lookup_carousel_bottom_sheet, container, false).apply {
            val productDetailCarouselView = findViewById<ProductDetailCarouselView>(ViewIds.ProductDetailCarouselView)

            // The safe cast gives null when the argument is missing or of another type. In that
            // case setUp is skipped and the carousel gets no products.
            val productIds = (arguments?.getSerializable(BUNDLE_KEY_PRODUCT_IDS) as? Array<String>)
                ?.map { Reference.Product(it) }
            if (productIds != null) {
                productDetailCarouselView.setUp(
                        productIds

                )
            }
            // The title may be null, either from newInstance or from missing arguments.
            productDetailCarouselView.setTitle((arguments?.getString(BUNDLE_KEY_TITLE)))
            productDetailCarouselView.setOnProductClick { product, view ->
                handleClick(product, view)
            }
        }
    }
}
