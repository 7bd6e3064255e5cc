package com.obvador.platform.view.product.link.ui

import android.content.Context
import android.util.AttributeSet
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.component.product.detail.domain.model.Link

/**
 * Abstract [com.obvador.core.ui.view.BasePoqFrameLayoutView]
 * to define a Link section presentation.
 */
abstract class LinkSectionView(context: Context, attr: AttributeSet?) :
    BasePoqFrameLayoutView(context, attr) {

    /**
     * Binds the given [Link] information to related UI elements.
     *
     * @param link A [Link] to be shown.
     */
    abstract fun setUp(link: Link)
}
