/*
 * Shows a price in a data-bound layout that also holds a Compose view, with a Koin-injected view
 * model and country config. The constructor registers the view with the lifecycle found from its
 * context and binds the injected view model. setUp turns off view-model mode, passes the price to
 * the view model and draws it in Compose with the current currency sign. setViewModel turns
 * view-model mode back on and rebinds to the given model, and onDestroy releases the Compose
 * content.
 */
package com.obvador.core.ui.view.price

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.lifecycle
import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.models.Price
import com.obvador.core.presentation.BindingVariables
import com.obvador.core.presentation.R
import com.obvador.core.presentation.viewmodel.price.PriceViewModel
import com.obvador.platform.core.ui.compose.price.Price as PriceContent
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.setBindingVariable
import org.koin.core.component.inject

/**
 * The view passes itself to the lifecycle found from its context, which is why it implements DefaultLifecycleObserver.
 * Its Koin dependencies come through PriceView.
 */
open class PoqPriceView(context: Context, attrs: AttributeSet?) :
    PriceView(context, attrs), DefaultLifecycleObserver {

    /**
     * Kotlin runs initializers in declaration order, so the binding must be declared above the
     * init block, which uses it.
     */
    protected val binding: ViewDataBinding =
        inflateBinding(this, R.layout.view_poq_price)
    /**
     * inject() resolves lazily, so the first read in init is what fetches the view model from
     * Koin.
     */
    protected val priceViewModel: PriceViewModel by inject()
    private val getCurrentCountryConfig: GetCountryConfig by inject()

    init {
        context.lifecycle.addObserver(this)
        // Binds the injected view model straight away, so the layout has one before setUp or
        // setViewModel is called.
        setUpBinding(priceViewModel)
    }

    override fun setUp(pricing: Price) {
        // Turns off view-model mode and applies the change at once, before the price is handed on.
        binding.setVariable(BindingVariables.useViewModel, false)
        binding.executePendingBindings()
        priceViewModel.updatePricing(pricing)
        // If the layout has no view with this id, the safe call skips it and no price is drawn.
        findViewById<ComposeView>(R.id.compose_view)?.setContent {
            PriceContent(
                pricing = pricing,
                currencySign = getCurrentCountryConfig().currencySign
            )
        }
    }

    // Releases the composition of the price content.
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        findViewById<ComposeView>(R.id.compose_view)?.disposeComposition()
    }

    private fun setUpBinding(viewModel: PriceViewModel) {
        binding.setBindingVariable(BindingVariables.viewModel, viewModel)
        binding.executePendingBindings()
        // Gives the binding a lifecycle owner so observable values in the layout update while that
        // lifecycle is active.
        binding.setLifecycleOwner(context.lifecycleOwner)
    }

    override fun setViewModel(viewModel: PriceViewModel?) {
        binding.setVariable(BindingVariables.useViewModel, true)
        binding.executePendingBindings()
        // A null model sets only the flag and leaves the last bound model in place.
        viewModel?.let { setUpBinding(it) }
    }
}
