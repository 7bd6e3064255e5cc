package com.obvador.app.platform.view.store

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * The marker that shows a store on the map.
 */
object StoreMarkerIcons {

    @JvmStatic
    fun createMarkerIcon(): BitmapDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)
}
