/*
 * Bottom-sheet dialog fragment that shows a titled carousel of products built from product IDs.
 * newInstance stores the IDs as a serialized String array and the title in the fragment arguments.
 * onCreateView reads them back, wraps each ID as Reference.Product and passes the list to
 * ProductDetailCarouselView. Card clicks and dismissal go to optional callbacks set through
 * setClickFunction and setDismissFunction. These callbacks are plain fields and are not stored in
 * the arguments, so a fragment the system recreates has none until they are set again.
 */
package com.obvador.app.platform.view.stories

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvador.app.platform.LayoutIds
import com.obvador.app.platform.ViewIds
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.productdetailcarousel.ui.ProductDetailCarouselView

open class StoriesCarouselBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Null until setClickFunction is called, and clicks are dropped while it is null.
     */
    private var clickListener: ((productCard: ProductCard) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    companion object {
        private const val PRODUCT_IDS_KEY = "keyProductIds"
        private const val TITLE_KEY = "keyTitle"
        fun newInstance(productIdsList: List<String>, title: String?): StoriesCarouselBottomSheetFragment {
            val bundle = Bundle().apply {
                // toTypedArray yields an Array<String>, which can be serialized, and onCreateView
                // casts it back under the same key.
                putSerializable(PRODUCT_IDS_KEY, productIdsList.toTypedArray())
                putString(TITLE_KEY, title)
            }
            return StoriesCarouselBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Matches the carousel's click callback signature, and only the card is passed on.
     */
    private fun handleClick(productCard: ProductCard, view: View) {
        clickListener?.invoke(productCard)
    }

    fun setClickFunction(clickFunction: (productCard: ProductCard) -> Unit) {
        clickListener = clickFunction
    }

    fun setDismissFunction(dismissFunction: () -> Unit) {
        dismissListener = dismissFunction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.storiesCarouselBottomSheet, container, false)
        val carouselView = view.findViewById<ProductDetailCarouselView>(ViewIds.storiesCarousel)

        // The safe cast yields null when arguments are missing or hold no String array, and then
        // setUp is skipped.
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable(PRODUCT_IDS_KEY) as? Array<String>)?.let {
            // For example, ["a1", "b2"] becomes [Reference.Product("a1"),
            // Reference.Product("b2")].
            val productIds = it.toList()
                .map { item ->
                    Reference.Product(item)
                }
            carouselView.setUp(productIds)

        }


        // Null when the caller passed no title or the arguments are missing.
        carouselView.setTitle(arguments?.getString(TITLE_KEY))
        carouselView.setOnProductClick(::handleClick)
        return view

    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the normal dismissal first, then notifies the caller.
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }
}
