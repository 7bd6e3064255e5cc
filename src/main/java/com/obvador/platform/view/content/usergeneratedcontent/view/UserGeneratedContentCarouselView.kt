package com.obvador.platform.view.content.usergeneratedcontent.view

import android.content.Context
import android.util.AttributeSet
import com.obvador.platform.component.usergeneratedcontent.domain.model.UserGeneratedContentRequest
import com.obvador.platform.core.ui.compose.PoqAbstractComposeView
import org.koin.core.component.KoinComponent

/**
 * Abstract view used for user generated content carousels
 */
abstract class UserGeneratedContentCarouselView(context: Context, attrs: AttributeSet?) :
    PoqAbstractComposeView(context, attrs), androidx.lifecycle.DefaultLifecycleObserver, KoinComponent {

    /**
     * Method used for setting up the view
     *
     * @param productId the product id used for the carousel
     * @param listingId the listing id used for the carousel
     */
    abstract fun setUp(
        productId: String,
        listingId: String? = null,
        brand: String? = null,
        request: UserGeneratedContentRequest,
        onBooleanChanged: (Boolean) -> Unit = {},
        onIntChanged: (Int) -> Unit
    )
}
