/*
 * Abstract base for the product description section view; subclasses render a Description, which
 * may be null, through setUp.
 */
package com.obvador.platform.view.product.description.ui

import android.content.Context
import android.util.AttributeSet

import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.component.product.detail.domain.model.Description

internal abstract class DescriptionSectionView(context: Context, attrs: AttributeSet?) :
    BasePoqFrameLayoutView(context, attrs) {

    abstract fun setUp(productDetail: Description?)
}
