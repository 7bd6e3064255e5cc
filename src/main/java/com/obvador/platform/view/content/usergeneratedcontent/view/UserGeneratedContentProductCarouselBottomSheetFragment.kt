package com.obvador.platform.view.content.usergeneratedcontent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.core.ui.buildSharedElements
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.content.usergeneratedcontent.UserGeneratedContentIds
import com.obvador.platform.view.content.usergeneratedcontent.UserGeneratedContentLayouts
import com.obvador.platform.view.content.usergeneratedcontent.UserGeneratedContentStrings
import com.obvador.platform.view.content.usergeneratedcontent.navigator.UserGeneratedContentNavigator
import com.obvador.platform.view.productdetailcarousel.ui.ProductDetailCarouselView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Bottom sheet fragment that displays a carousel
 * of user generated content products.
 */
open class UserGeneratedContentProductCarouselBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The product navigator of the fragment.
     */
    private val navigator: UserGeneratedContentNavigator by inject { parametersOf(requireActivity()) }

    /**
     * Defines the static content of the [UserGeneratedContentProductCarouselBottomSheetFragment].
     */
    companion object Factory {

        /**
         * Creates a new instance of [UserGeneratedContentProductCarouselBottomSheetFragment].
         *
         * @param productIdsList list of user generated content product ids
         */
        fun newInstance(productIdsList: List<String>): UserGeneratedContentProductCarouselBottomSheetFragment {
            val args = Bundle().apply {
                // Stored as an Array<String> under "keyProductIds"; onCreateView reads back the
                // same key and type, so both sides must change together.
                putSerializable("keyProductIds", productIdsList.toTypedArray())
            }
            return UserGeneratedContentProductCarouselBottomSheetFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Handles a click in a product card, opening the product details screen.
     *
     * @param productCard   the product information
     * @param view the clicked view, used to build the shared elements when navigating to the detail view
     */
    private fun handleClick(productCard: ProductCard, view: View) {
        // A card with no images falls back to an empty URL, which is then used both for navigation
        // and for building the shared elements.
        val image = productCard.images.getOrElse(0) { "" }
        with (navigator) {
            // Navigation starts from requireContext(), so a click after the fragment is detached
            // throws instead of navigating.
            openContent(
                context = requireContext(),
                productId = productCard.productId,
                listingId = productCard.listingId,
                imageUrl = image,
                sharedElements = buildSharedElements(
                    view.context,
                    image,
                    view,
                    view.findViewById<View>(UserGeneratedContentIds.productCardImage)
                )
            )
        }
    }

    /**
     * The onCreateView method of the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(UserGeneratedContentLayouts.bottomSheetItem, container, false)
        val carousel = rootView.findViewById<ProductDetailCarouselView>(UserGeneratedContentIds.fragmentBottomSheetItem)
        // If arguments are missing or the value is not a String array, setUp is skipped and the
        // carousel gets only its title and click handler.
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable("keyProductIds") as? Array<String>)?.let { productIds ->
            carousel.setUp(productIds.toList().map { Reference.Product(id = it) })
        }
        carousel.setTitle(getString(UserGeneratedContentStrings.fragmentBottomSheetTitle))
        // Set on every view creation, so a recreated view keeps opening product details on click.
        carousel.setOnProductClick(::handleClick)
        return rootView
    }
}
