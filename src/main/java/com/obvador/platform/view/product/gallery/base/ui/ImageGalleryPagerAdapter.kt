/*
 * Supplies gallery pages to a ViewPager from a list of image URLs. setImages() replaces the list
 * and notifies the pager, instantiateItem() asks the factory for each page's view, and
 * destroyItem() removes that view from the container. On a refresh, getItemPosition() decides
 * which existing pages are kept and which are rebuilt.
 */
package com.obvador.platform.view.product.gallery.base.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.product.gallery.base.factory.GalleryItemFactory

open class ImageGalleryPagerAdapter(
    private val imageGalleryFactory: GalleryItemFactory
) : GalleryPagerAdapter() {

    private val images: ArrayList<String> = ArrayList()

    /**
     * The cast holds because instantiateItem() returns the page's View as its key object.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
        container.removeView(obj as View)

    override fun getCount() = images.size

    // Pages whose image is still in the list keep their position
    override fun getItemPosition(obj: Any): Int {
        // A page is kept only if its key is an ImageView whose transitionName matches a URL in the
        // list; any other view, such as a layout wrapping the image, gets POSITION_NONE and is
        // rebuilt.
        return if (obj is ImageView && images.contains(obj.transitionName)) {
            POSITION_UNCHANGED
        } else {
            POSITION_NONE
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = imageGalleryFactory.createGalleryItem(container, images[position]).view
        // Tags the inner gallery image with its page index when the page contains one.
        view.findViewById<View>(ProductDetailIds.galleryImage)?.apply { tag = position }
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun setImages(images: List<String>) {
        // The URLs are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the pager until setImages() is called again.
        this.images.clear()
        this.images.addAll(images)
        notifyDataSetChanged()
    }
}
