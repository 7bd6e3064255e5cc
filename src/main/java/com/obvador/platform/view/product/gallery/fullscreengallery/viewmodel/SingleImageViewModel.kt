/*
 * Publishes a single image URL through live data, assigned once at construction.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.viewmodel

import androidx.lifecycle.MutableLiveData

class SingleImageViewModel(imageUrl: String) : ImageUrlSource {

  override val imageUrl = MutableLiveData<String>()

  init {
    this.imageUrl.value = imageUrl
  }
}
