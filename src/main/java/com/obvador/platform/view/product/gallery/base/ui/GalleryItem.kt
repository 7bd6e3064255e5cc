/*
 * Wraps the view that a gallery adapter returns as a pager page.
 */
package com.obvador.platform.view.product.gallery.base.ui

import android.view.View

interface GalleryItem {

    val view: View
}
