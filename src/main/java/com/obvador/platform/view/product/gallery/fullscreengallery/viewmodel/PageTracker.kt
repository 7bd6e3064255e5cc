/*
 * Declares the single action of reporting a gallery page view.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.viewmodel

interface PageTracker {

  fun trackPage()
}
