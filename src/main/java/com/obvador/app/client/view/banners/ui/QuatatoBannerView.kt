/*
 * Shows one CMS banner. On construction it inflates a data-bound layout and subscribes to the view
 * model's banner and link streams; setup later binds the view model and requests the banner by id.
 * Each banner emission resizes the top image to screen width and attaches a click handler. A click
 * passes the deep link to the view model, and links it emits go to the injected navigator.
 */
package com.obvador.app.client.view.banners.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.obvador.app.client.domain.model.FeaturedBanner
import com.obvador.app.client.domain.model.QuatatoBanner
import com.obvador.app.client.view.banners.viewmodel.QuatatoBannerViewModel
import com.obvador.app.platform.util.DisplayUtils
import com.obvador.core.ui.view.BasePoqFrameLayoutView
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import com.store.liverpoolfc.R
import org.koin.core.component.inject

/**
 * Observers are wired in init; no banner data arrives until setup() asks the view model for the banner.
 */
class QuatatoBannerView(context: Context, attrs: AttributeSet?) : BasePoqFrameLayoutView(context, attrs) {

    private val itemViewModel: QuatatoBannerViewModel by inject()
    /**
     * Koin's inject is lazy, so the parameters factory, and with it the FragmentActivity lookup,
     * runs only on first use of the navigator.
     */
    private val linksNavigator: DeepLinkNavigator by inject(parameters = BannerParametersFactory(this))

    private var dataBinding: ViewDataBinding? = null

    /**
     * Makes sure binding and the banner request happen only once per view instance.
     */
    private var setupDone = false

    init {
        dataBinding = inflateBinding(this, R.layout.quatato_banner_view)
        observeBanner()
        observeLinks()
        bindDismissButton()
    }

    private fun bindDataBinding() {
        dataBinding?.let {
            // 11 is the generated binding variable id of the item view model
            it.setVariable(11, itemViewModel)
            // The binding needs a lifecycle owner to observe LiveData used in layout expressions.
            it.lifecycleOwner = context.lifecycleOwner
            it.executePendingBindings()
        }
    }

    private fun bindDismissButton() {
        val view = dataBinding?.root
        view?.findViewById<ImageView>(R.id.quatato_banner_dismiss)?.setOnClickListener {
            // Hides the whole binding root, and nothing in this class makes it visible again.
            dataBinding?.root?.visibility = GONE
        }
    }

    private fun setupBannerImage(banner: QuatatoBanner?) {
        val bannerImage: ImageView? = dataBinding?.root?.findViewById(R.id.quatato_banner_image)
        val originalWidth = banner?.topImageSizeWidth
        val originalHeight = banner?.topImageSizeHeight
        // The image is resized only when both sizes are present; otherwise it keeps its layout
        // size.
        if (bannerImage != null && originalWidth != null && originalHeight != null) {
            resizeBannerImage(bannerImage, originalWidth.toInt(), originalHeight.toInt())
        }
    }

    private fun setupClickListener(banner: QuatatoBanner?) {
        val deepLink = banner?.deeplink
        if (deepLink != null) {
            // With button text, only the button opens the link; without it, the whole background
            // is clickable. A null deeplink attaches no listener.
            if (banner?.buttonText != null) {
                val bannerButton: Button? = dataBinding?.root?.findViewById(R.id.quatato_banner_button)
                bannerButton?.setOnClickListener {
                    openDeepLink(deepLink)
                }
            } else {
                val bannerBackground: ViewGroup? =
                    dataBinding?.root?.findViewById(R.id.quatato_banner_background)
                bannerBackground?.setOnClickListener {
                    openDeepLink(deepLink)
                }
            }
        }
    }

    private fun openDeepLink(deepLink: String) {
        itemViewModel.openDeepLink(deepLink)
    }

    private fun observeLinks() {
        itemViewModel.getLinks().observe(context) {
            linksNavigator.navigate(context, it)
        }
    }

    private fun observeBanner() {
        itemViewModel.getBanner().observe(context) { banner ->
            setupClickListener(banner)
            setupBannerImage(banner)
        }
    }

    // Scales the image to the screen width, keeping its aspect ratio
    private fun resizeBannerImage(view: ImageView, originalWidth: Int, originalHeight: Int) {
        val newWidth = DisplayUtils.screenWidth(context)
        // Multiplying before dividing keeps integer precision. For example, a 600x300 image on a
        // 1080-pixel-wide screen gets 300*1080/600 = 540 pixels high.
        val newHeight = originalHeight * newWidth / originalWidth
        view.layoutParams.height = newHeight
        view.layoutParams.width = newWidth
        // The layout params were changed in place, which does not start a new layout by itself.
        view.requestLayout()
    }

    fun setup(quatatoCmsBanner: FeaturedBanner) {
        // Later calls are ignored, even with a different banner id.
        if (!setupDone) {
            setupDone = true
            bindDataBinding()
            itemViewModel.getQuatatoBanner(quatatoCmsBanner.id)
        }
    }
}
