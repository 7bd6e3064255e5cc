/*
 * Exposes one observable image URL for a single full-screen gallery page.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.viewmodel

import androidx.lifecycle.LiveData

interface ImageUrlSource {

  val imageUrl: LiveData<String>
}
