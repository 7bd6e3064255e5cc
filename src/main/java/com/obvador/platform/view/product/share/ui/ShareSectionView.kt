/*
 * Abstract frame-layout base for share sections, which receive share content together with the
 * layout resource used to show it; subclasses choose how to bind and present both.
 */
package com.obvador.platform.view.product.share.ui

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.view.product.share.model.ShareContent

abstract class ShareSectionView(
    context: Context,
    attrs: AttributeSet?
) : BasePoqFrameLayoutView(context, attrs) {

    abstract fun showShareContent(
        shareContent: ShareContent,
        @LayoutRes layoutId: Int
    )
}
