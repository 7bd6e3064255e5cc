package com.obvador.platform.view.content.usergeneratedcontent.navigator

import android.content.Context
import android.view.View
import androidx.core.util.Pair

/**
 * Opens a product of a post; imageUrl may be null; sharedElements pairs each View with a String, and
 * the list may be empty.
 */
interface UserGeneratedContentNavigator {
    fun openContent(
        context: Context,
        productId: String,
        listingId: String,
        imageUrl: String?,
        sharedElements: List<Pair<View, String>>
    )
}
