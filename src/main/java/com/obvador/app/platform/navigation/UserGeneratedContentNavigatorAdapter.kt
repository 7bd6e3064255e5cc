/*
 * Opens product detail from user-generated content through AppNavigator and tags the navigation
 * with the "UGC" source.
 */
package com.obvador.app.platform.navigation

import android.content.Context
import android.view.View
import androidx.core.util.Pair
import com.obvador.platform.view.content.usergeneratedcontent.navigator.UserGeneratedContentNavigator

class UserGeneratedContentNavigatorAdapter(
    private val navigator: AppNavigator
) : UserGeneratedContentNavigator {

    override fun openContent(
        context: Context,
        productId: String,
        listingId: String,
        imageUrl: String?,
        sharedElements: List<Pair<View, String>>
    ) {
        // The context is non-null here. The shared-element list is converted to an array so it can
        // be spread into the vararg parameter.
        navigator.goToNewProductDetail(
            context = context,
            productId = productId,
            listingId = listingId,
            source = "UGC",
            url = imageUrl,
            sharedElements = *sharedElements.toTypedArray()
        )
    }
}
