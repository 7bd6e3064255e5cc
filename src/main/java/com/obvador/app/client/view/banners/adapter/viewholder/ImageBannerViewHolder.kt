package com.obvador.app.client.view.banners.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.app.client.data.model.BannerCustomData
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.BindingBannerViewHolder
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.app.platform.presentation.main.banners.viewmodel.BannerContentViewModel
import com.obvador.platform.view.content.banner.model.BannerItem
import com.store.liverpoolfc.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * View holder custom that manages binding on its item view
 *
 * - Set the lifecycle owner needed to observe properties
 * - Set listener to detect where user has clicked on
 */
class ImageBannerViewHolder(
    view: View,
    private val deepLinkAction: DeepLinkAction,
    private val trackDynamicYieldBanner: (decisionId: String) -> Unit
) : BindingBannerViewHolder(view), KoinComponent {

    /**
     * Resolved lazily, on first use in init, with the item view's context as the injection
     * parameter.
     */
    private val viewModel: BannerContentViewModel by inject {
        parametersOf(itemView.context)
    }

    private val binding = DataBindingUtil.bind<ViewDataBinding>(view)

    /**
     * BannerAdapter inflates the row with a plain LayoutInflater, so the holder binds it (the row's
     * layout is a binding layout).
     */
    init {
        // data binding variable id of the view model
        binding?.setVariable(11, viewModel)
    }

    /**
     * Bind a new banner item with the current view holder
     */
    override fun bind(uiBanner: BannerItem.Image) {
        // The owner is set before the banner is shown, so the binding can observe the view model's
        // properties.
        binding?.lifecycleOwner = itemView.context.lifecycleOwner
        viewModel.showBanner(uiBanner)
        // Applies the bindings at once so a recycled holder does not briefly show the previous
        // banner.
        binding?.executePendingBindings()
        // The listener is replaced on each bind so it refers to the current item. No listener is
        // set if the view is missing.
        binding?.root?.findViewById<View>(R.id.home_banner_item_view_image_view)?.setOnClickListener {
            onBannerClick(uiBanner, it)
        }
    }

    /**
     * Managed when the user click on some banner
     */
    private fun onBannerClick(uiBanner: BannerItem.Image, view: View) {
        (uiBanner.customData as? BannerCustomData)?.let { customData ->
            if (customData.isDynamicYieldBanner) {
                // Tracking runs only for Dynamic Yield banners that have a decision id, and always
                // before the click is handled.
                customData.decisionId?.let { trackDynamicYieldBanner(it) }
            }
        }
        // Runs on every click, even when the custom data is absent or of another type.
        viewModel.onBannerClicked(uiBanner, deepLinkAction)
    }
}
