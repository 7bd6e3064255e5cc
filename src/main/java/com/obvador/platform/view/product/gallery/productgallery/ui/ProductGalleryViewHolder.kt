/*
 * Inflates one gallery page, binds it to an image URL source, and wires its image for loading and
 * click navigation. The URL LiveData drives both the image's transition name and its load, while a
 * click hands the image view and the current URL to the navigate action.
 */
package com.obvador.platform.view.product.gallery.productgallery.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.databinding.loadImage
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.product.detail.DetailBindingVariables
import com.obvador.platform.view.product.detail.DetailLayouts
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.product.gallery.base.ui.GalleryItem
import com.obvador.platform.view.product.gallery.productgallery.viewmodel.ImageUrlSource

/**
 * Elements of the product gallery.
 */
internal open class ProductGalleryViewHolder(
    private val parent: ViewGroup,
    viewModelProduct: ImageUrlSource,
    private val navigateAction: (ImageView, String) -> Unit,
    imageReadyAction: (() -> Unit)?
) : GalleryItem {

    private val binding = inflateBinding<ViewDataBinding>(parent, DetailLayouts.PRODUCT_GALLERY)

    final override val view: View = binding.root

    init {
        binding.setBindingVariable(DetailBindingVariables.viewModel, viewModelProduct)
        val imageView = binding.root.findViewById<ImageView>(ProductDetailIds.GALLERY_IMAGE)
        imageView.setOnClickListener {
            // A URL that has no value yet becomes an empty string, so navigation still runs.
            val url = viewModelProduct.imageUrl.value.orEmpty()
            navigateAction.invoke(imageView, url)
        }
        // Each emitted URL becomes the transition name and triggers a cropped reload; the ready
        // callback, possibly null, is passed through.
        viewModelProduct.imageUrl.observe(context = imageView.context) {
            imageView.transitionName = it
            imageView.loadImage(it, isCropped = true, onImageReady = imageReadyAction)
        }
        binding.executePendingBindings()
        // The lifecycle owner comes from the view's context, so bound LiveData expressions can
        // update.
        binding.lifecycleOwner = view.context.lifecycleOwner
    }
}
