/*
 * Top-level helper, exposed to Java as ProductDetailsViewBindingsKt, that calls showShareContent
 * only when both content and layout id are non-null, so any null is ignored.
 */
@file:JvmName("ProductDetailsViewBindingsKt")

package com.obvador.platform.view.product.share.ui

import androidx.annotation.LayoutRes
import com.obvador.platform.view.product.share.model.ShareContent

fun ShareSectionView.shareContent(
    shareContent: ShareContent?,
    @LayoutRes shareViewAlias: Int?
) {
    if (shareContent != null && shareViewAlias != null) {
        showShareContent(shareContent = shareContent, layoutId = shareViewAlias)
    }
}
