/*
 * Image view whose width follows normal measurement but whose height is fixed to the category
 * banner height setting, converted from dp to pixels.
 */
package com.obvador.app.platform.view.category

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.app.platform.util.DisplayUtils
import com.obvador.categories.CategorySettings

/**
 * View to shows a categories list Banner
 */
open class CategoriesBannerImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val bannerHeight = AppSettingsHolder.default.getFloat(context, CategorySettings.bannerHeight)

        // Convert the dps to pixels, based on density scale
        val bannerHeightDp = DisplayUtils.dpToPx(bannerHeight, context)

        // Keeps the width from super.onMeasure and overrides only the height, so the parent's
        // height constraint is ignored.
        setMeasuredDimension(measuredWidth, bannerHeightDp)
    }
}
