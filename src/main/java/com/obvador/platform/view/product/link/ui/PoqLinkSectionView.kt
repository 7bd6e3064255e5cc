/*
 * Shows one Link in a data-bound layout and sends taps on it to a destination. setUp gives the
 * link to a Koin-injected ProductLinkViewModel, binds that view model into the layout and then
 * observes two LiveData streams. Category links open an HTML content screen. Product links go
 * either through ProductNavigator or to an in-app web view, depending on a boolean app setting.
 * The binding is inflated when the view is built, while the navigator is resolved lazily with the
 * hosting FragmentActivity.
 */
package com.obvador.platform.view.product.link.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.platform.component.product.detail.domain.model.Link
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.navigation.navigate
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.setButtonRole
import com.obvador.platform.view.product.detail.DetailLayouts
import com.obvador.platform.view.product.detail.ProductDetailBindings
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.product.detail.ProductDetailPermissions
import com.obvador.platform.view.product.detail.ui.ProductDetailFragmentDirections
import com.obvador.platform.view.product.link.viewmodel.ProductLinkViewModel
import com.obvador.platform.view.product.navigator.ProductNavigator
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Default implementation for [LinkSectionView].
 *
 */
open class PoqLinkSectionView(context: Context, attr: AttributeSet?) :
    LinkSectionView(context, attr) {

    /**
     * A [ViewDataBinding] to inflate internal views.
     */
    protected val binding: ViewDataBinding = inflateBinding(DetailLayouts.linkSectionContent)

    /**
     * A [ProductLinkViewModel] injection using Koin.
     */
    protected val linkSectionViewModel: ProductLinkViewModel by inject()

    /**
     * A [ProductNavigator] managing the app navigation.
     */
    private val productDetailNavigator: ProductNavigator by inject(
        parameters = {
            parametersOf(
                context.requireFragmentActivity(),
            )
        },
    )

    /**
     * Binds the given [Link] information to related UI elements.
     *
     * @param link A [Link] to be shown.
     */
    override fun setUp(link: Link) {
        // The view model is bound and the lifecycle owner set before setLink, so the layout picks
        // up the link's values. Observers are attached last, once the link is in place.
        initBinding()
        setButtonRole()
        linkSectionViewModel.setLink(link)
        bindObservers()
    }

    /**
     * Initializes binding to create the link section layout.
     * As well as lifecycle owner for automatically update layout with view model's changes.
     */
    private fun initBinding() {
        // executePendingBindings applies the variable right away instead of on the next frame.
        binding.setBindingVariable(ProductDetailBindings.linkSectionVariable, linkSectionViewModel)
        binding.executePendingBindings()
        // Without a lifecycle owner, LiveData used in layout expressions would not refresh the
        // views.
        binding.lifecycleOwner = context.lifecycleOwner
    }

    /**
     * Subscribes to needed [LiveData]s.
     */
    private fun bindObservers() {
        // Each category-link emission navigates to the HTML content destination with its content
        // and titleContent.
        linkSectionViewModel.getCategoryLinkData().observe(context) {
            navigate(ProductDetailIds.productDetailDestination, ProductDetailFragmentDirections.toHtmlContent(it.content, it.titleContent))
        }

        // The boolean is read under the ProductDetailPermissions.requestCode key. When it is true,
        // the navigator handles url and titleUrl. When it is false, the same values open the web
        // view destination.
        linkSectionViewModel.getProductLinkData().observe(context) { link ->
            if (AppSettingsHolder.default.getBoolean(
                    context,
                    ProductDetailPermissions.requestCode,
                )
            ) {
                productDetailNavigator.navigateTo(context, link.url, link.titleUrl)
            } else {
                navigate(
                    ProductDetailIds.productDetailDestination,
                    ProductDetailFragmentDirections.toWebView(
                        link.url,
                        link.titleUrl,
                    ),
                )
            }
        }
    }
}
