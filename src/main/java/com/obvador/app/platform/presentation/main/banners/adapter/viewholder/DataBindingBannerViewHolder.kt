/*
 * Renders an image banner through a data-binding layout backed by a view model resolved from Koin
 * with the view's context. Construction attaches the view model to the binding. Each bind pushes
 * the banner into the view model, flushes the bindings and rewires the click area so taps are
 * forwarded with the deep link callback.
 */
package com.obvador.app.platform.presentation.main.banners.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.app.platform.ViewIds
import com.obvador.app.platform.presentation.main.banners.model.DeepLinkAction
import com.obvador.app.platform.presentation.main.banners.viewmodel.BannerContentViewModel
import com.obvador.platform.view.content.banner.model.BannerItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Implementation of [BindingBannerViewHolder].
 *
 * Renders the default banner item to an [rootView] using [DataBindingUtil].
 *
 * @param rootView view used to render the item
 * @param deepLinkAction callback used to navigate to a deep link
 */
open class DataBindingBannerViewHolder(private val rootView: View, private val deepLinkAction: DeepLinkAction) :
    BindingBannerViewHolder(rootView), KoinComponent {

    private val viewModel: BannerContentViewModel by inject { parametersOf(rootView.context) }
    /**
     * Null when the view was not inflated through data binding. In that case every binding step is
     * skipped, but the view model is still updated.
     */
    private val binding: ViewDataBinding? = DataBindingUtil.getBinding(rootView)

    private fun onBannerClicked(uiBanner: BannerItem.Image, view: View) = viewModel.onBannerClicked(uiBanner, deepLinkAction)

    init {
        binding?.setVariable(BR.viewModel, viewModel)
    }

    override fun bind(uiBanner: BannerItem.Image) {
        binding?.lifecycleOwner = rootView.context.lifecycleOwner
        viewModel.showBanner(uiBanner)
        // Applies the bindings now so a recycled view does not briefly show the previous banner.
        binding?.executePendingBindings()
        binding?.root?.findViewById<View>(ViewIds.bannerClickArea)?.setOnClickListener {
            onBannerClicked(uiBanner, it)
        }
    }
}
