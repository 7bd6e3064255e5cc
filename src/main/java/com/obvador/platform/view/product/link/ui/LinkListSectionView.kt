package com.obvador.platform.view.product.link.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.obvador.platform.component.product.detail.domain.model.Link

/**
 * Abstract [LinearLayout] to define a Link section presentation.
 */
abstract class LinkListSectionView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    /**
     * Binds the given [Link] list information to related UI elements.
     *
     * @param links A list of [Link] to be shown.
     */
    abstract fun setUp(links: List<Link>)
}
