/*
 * Shows a product's description section by inflating a data-bound layout, binding it to a
 * DescriptionSectionViewModel, and opening a full HTML description screen when the description
 * area is tapped. The view model is created lazily on first use. setUp stores the Description,
 * binds, attaches the click listener and then pushes the Description into the view model. The
 * click handler reads the stored Description at tap time, so it reflects the most recent setUp
 * call.
 */
package com.obvador.platform.view.product.description.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.product.detail.domain.model.Description
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.setButtonRole
import com.obvador.platform.core.ui.navigation.navigate
import com.obvador.platform.view.product.description.viewmodel.DescriptionSectionViewModel
import com.obvador.platform.view.product.detail.DetailBindingVariables
import com.obvador.platform.view.product.detail.DetailLayouts
import com.obvador.platform.view.product.detail.DetailStrings
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.product.detail.ui.ProductDetailFragmentDirections

import org.koin.android.ext.android.getKoinScope
import org.koin.java.KoinJavaComponent.getKoin

internal open class PoqDescriptionSectionView(
    context: Context,
    attrs: AttributeSet?
) :
    DescriptionSectionView(context, attrs) {

    // Resolved from the current fragment, else from the activity, else from the root Koin scope
    @Suppress("UNCHECKED_CAST")
    protected val descriptionSectionViewModel: DescriptionSectionViewModel by this.context.let { viewContext ->
        lazy {
            // The lambda runs once, on first access from bindViews during setUp, and the result is
            // kept for the life of this view.
            try {
                // The !! throws when there is no current navigation child fragment, and the catch
                // below turns that into the activity fallback.
                val fragment = viewContext.getCurrentNavChildFragment()!!
                val viewModelClass = DescriptionSectionViewModel::class
                val viewModelStore = fragment.viewModelStore
                val creationExtras = fragment.defaultViewModelCreationExtras
                val parameters = contextParameters(viewContext, null)
                val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters)
                // ViewModelProvider returns any instance already held in the fragment's store for
                // this class, so section views under one fragment share a view model.
                ViewModelProvider(viewModelStore, factory, creationExtras)
                    .get(viewModelClass.java as Class<ViewModel>) as DescriptionSectionViewModel
            } catch (noFragment: Exception) {
                try {
                    // Reached on any exception from the fragment path, not only a missing
                    // fragment.
                    val activity = viewContext.requireFragmentActivity()
                    val viewModelClass = DescriptionSectionViewModel::class
                    val viewModelStore = activity.viewModelStore
                    val creationExtras = activity.defaultViewModelCreationExtras
                    val parameters = contextParameters(activity, null)
                    val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
                    ViewModelProvider(viewModelStore, factory, creationExtras)
                        .get(viewModelClass.java as Class<ViewModel>) as DescriptionSectionViewModel
                } catch (noActivity: Exception) {
                    // No ViewModelStore is involved here, so nothing in this path retains or
                    // clears the instance.
                    getKoin().get<DescriptionSectionViewModel>(null, contextParameters(viewContext, null))
                }
            }
        }
    }
    /**
     * Inflated during construction, so the layout exists before setUp or findViewById run.
     */
    protected val binding = inflateBinding<ViewDataBinding>(this, DetailLayouts.UI_WIDGET_PRODUCT_DESCRIPTION)

    private var productDetail: Description? = null

    private fun bindViews() {
        // This first access to the view model triggers the lazy resolution above.
        binding.setBindingVariable(DetailBindingVariables.viewModel, descriptionSectionViewModel)

        with(binding) {
            executePendingBindings()
            // Without a lifecycle owner the binding does not observe the view model's LiveData, so
            // later value changes would not reach the layout.
            lifecycleOwner = context.lifecycleOwner
        }
    }

    private fun setClickListener() {
        // Each setUp replaces any earlier click listener on the description area.
        findViewById<View>(ProductDetailIds.ID_DESCRIPTION).apply {
            setButtonRole()
            setOnClickListener {
                // Taps do nothing while no Description is set or its html is null; otherwise the
                // html and the localized full-description title go to the HTML content
                // destination.
                productDetail?.html?.let { description ->
                    navigate(
                        ProductDetailIds.productDetailDestination,
                        ProductDetailFragmentDirections.toHtmlContent(
                            description,
                            resources.getString(DetailStrings.title_full_description)
                        )
                    )
                }
            }
        }
    }

    override fun setUp(productDetail: Description?) {
        this.productDetail = productDetail

        bindViews()
        setClickListener()

        // Runs after binding, so LiveData updates arrive with the binding already attached and
        // observing.
        descriptionSectionViewModel.setProductDetail(productDetail)
    }
}
