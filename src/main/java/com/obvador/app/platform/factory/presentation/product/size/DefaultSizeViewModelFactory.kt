/*
 * Builds size selector view models. Each one is bound to a caller-supplied index observer and
 * shares the injected price presenter. On every call it reads a format string, two booleans and
 * one integer from application resources. It bundles the two booleans and the integer into a
 * SizeSettingsFacade.
 */
package com.obvador.app.platform.factory.presentation.product.size

import android.content.Context

import com.obvador.app.platform.presentation.product.price.presenter.PricePresenter
import com.obvador.app.platform.presentation.product.size.facade.SizeSettingsFacade
import com.obvador.app.platform.presentation.product.size.factory.SizeViewModelFactory
import com.obvador.app.platform.presentation.product.size.viewmodel.DefaultSizeViewModel
import com.obvador.app.platform.presentation.product.size.viewmodel.SizeViewModel
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.sizeselector.R

import io.reactivex.Observer

import javax.inject.Inject
import javax.inject.Named

/**
 * Default Factory to create [DefaultSizeViewModel] instances.
 */
internal class DefaultSizeViewModelFactory @Inject constructor(
    private val pricePresenter: PricePresenter,
    @Named("applicationContext") private val context: Context
) : SizeViewModelFactory {

    override fun create(indexObserver: Observer<Int>): SizeViewModel {
        // This is read from the application context's resources, so it follows that context's
        // configuration rather than any activity's.
        val sizeWithPriceFormat = context.resources.getString(R.string.size_with_price_format)
        // Argument order matters: the primary boolean, then the secondary boolean, then the
        // integer. Swapping the two booleans would still compile but would invert their meaning.
        val settingsFacade = SizeSettingsFacade(
            AppSettingsHolder.default
                .getBoolean(context, R.bool.size_selector_primary_setting),
            AppSettingsHolder.default
                .getBoolean(context, R.bool.size_selector_secondary_setting),
            context.resources.getInteger(R.integer.size_selector_setting_value)
        )
        // The observer given to create is passed straight through, so each view model can report
        // indices to its own observer while the presenter is shared.
        return DefaultSizeViewModel(
            indexObserver,
            pricePresenter,
            sizeWithPriceFormat,
            settingsFacade
        )
    }
}
