package com.obvador.platform.view.product.detail.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.DefaultLifecycleObserver
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.component.product.detail.domain.model.Reference

/**
 * The content of a product page: [bind] loads the product that the reference names into it, with the screen's
 * toolbar; it follows the lifecycle of its screen and keeps its scroll position across view recreation.
 */
abstract class ProductDetailView(context: Context, attrs: AttributeSet?) :
    BasePoqFrameLayoutView(context, attrs), DefaultLifecycleObserver {

    /**
     * Binds the product of [productDetailIds]; [sharedElement] is the source the page was opened from, [url] the
     * image that the opening transition animates (null when the page is restored).
     */
    fun bind(productDetailIds: Reference, toolbar: Toolbar, sharedElement: String, url: String?) =
        bindProductDetail(productDetailIds, toolbar, sharedElement, url)

    abstract fun bindProductDetail(productDetailIds: Reference, toolbar: Toolbar, source: String, url: String?)

    abstract fun getScrollState(): Int

    abstract fun setScrollState(position: Int)
}

/**
 * The scroll position of the page's content.
 */
var ProductDetailView.scrollState: Int
    get() = getScrollState()
    set(value) = setScrollState(value)
