/*
 * Image view that shows an image banner and sizes itself from the banner's padding, aspect ratio
 * and featured flag. setImageBanner runs a fixed order: dp paddings become pixel margins, the
 * margins go onto the layout params, the size is computed from the screen width minus those
 * margins, and Glide loads the URL last. A null banner leaves the view unchanged.
 */
package com.obvador.app.platform.presentation.main.banners.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.obvador.app.platform.util.DisplayUtils
import com.obvador.platform.core.ui.setButtonRole
import com.obvador.platform.view.content.banner.model.BannerItem

class ImageBannerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {
    private var marginLeft = 0
    private var marginTop = 0
    private var marginRight = 0
    private var marginBottom = 0

    /**
     * spanCount and updateSize read this, so they must only run after setImageBanner has set it.
     */
    private lateinit var imageBanner: BannerItem.Image

    init {
        setButtonRole()
    }

    private fun readMargins(banner: BannerItem.Image) {
        marginLeft = DisplayUtils.dpToPx(banner.paddingLeft, context)
        marginTop = DisplayUtils.dpToPx(banner.paddingTop, context)
        marginRight = DisplayUtils.dpToPx(banner.paddingRight, context)
        marginBottom = DisplayUtils.dpToPx(banner.paddingBottom, context)
    }

    // Sizes the image to its share of the screen width, keeping the banner's aspect ratio.
    private fun updateSize() {
        val screenWidth = DisplayUtils.screenWidth(context)
        val margins = marginLeft + marginRight
        // Integer math, e.g. 1080 px screen with 32 px of side margins: a featured banner gets
        // 1080 * 2 / 2 - 32 = 1048, any other gets 1080 / 2 - 32 = 508.
        val viewWidth = screenWidth * spanCount / 2 - margins
        // Keeps the banner's ratio with rounding down, e.g. a 600x300 banner at width 508 gives
        // 300 * 508 / 600 = 254.
        val viewHeight = imageBanner.height * viewWidth / imageBanner.width
        layoutParams.height = viewHeight
        layoutParams.width = viewWidth
        requestLayout()
    }

    /**
     * The cast needs FrameLayout.LayoutParams, so the view must sit in a FrameLayout-type parent.
     */
    private fun applyMargins() {
        (layoutParams as FrameLayout.LayoutParams).setMargins(marginLeft, marginTop, marginRight, marginBottom)
    }

    // Featured banners take the full width, others half of it.
    private val spanCount: Int
        get() = if (imageBanner.isFeatured) 2 else 1

    private fun setImage(banner: BannerItem.Image) {
        Glide.with(this).load(banner.url).into(this)
    }

    fun setImageBanner(banner: BannerItem.Image?) {
        banner?.let {
            this.imageBanner = it
            readMargins(it)
            applyMargins()
            updateSize()
            setImage(it)
        }
    }
}
