/*
 * Inflates one full screen gallery page and connects it to its image source. The source is bound
 * into the layout as the gallery variable. Its imageUrl is observed, so ImageBindingCallback loads
 * each emitted URL into the page's image view and passes imageReadyAction to the loader.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.view.product.detail.DetailBindingVariables
import com.obvador.platform.view.product.detail.DetailLayouts
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.product.gallery.base.ui.GalleryItem
import com.obvador.platform.view.product.gallery.fullscreengallery.viewmodel.ImageUrlSource

/**
 * Gallery item that holds a full screen view.
 */
open class FullScreenGalleryItem(
    private val parent: ViewGroup,
    viewModelProduct: ImageUrlSource,
    imageReadyAction: (() -> Unit)?
) : GalleryItem {

    /**
     * Initialised before view, which reads binding.root, so the declaration order of these two
     * properties matters.
     */
    private val binding: ViewDataBinding =
        parent.inflateBinding(DetailLayouts.FULL_SCREEN_GALLERY_PAGE_ITEM)

    final override val view: View = binding.root

    init {
        binding.setBindingVariable(DetailBindingVariables.GALLERY_VIEW_MODEL, viewModelProduct)
        // The observer is registered against the image view's own context, and the callback keeps
        // a reference to that image view.
        view.findViewById<ImageView>(ProductDetailIds.FULL_SCREEN_IMAGE_VIEW).let { image ->
            viewModelProduct.imageUrl.observe(image.context, ImageBindingCallback(image, imageReadyAction))
        }
        // Applies the bound variable now instead of on the next frame, so the page has its data
        // before its first layout.
        binding.executePendingBindings()
        // A lifecycle owner taken from the view's context lets LiveData used in the layout
        // expressions keep updating the page.
        binding.lifecycleOwner = view.context.lifecycleOwner
    }
}
