/*
 * Registers the price presentation classes in Koin as factories, so every resolution builds a new
 * instance. Each class has one Definition lambda reused by both of its registrations, so both
 * lookups build it the same way.
 */
package com.obvador.app.platform.presentation.product.price.di

import android.content.res.Resources
import com.obvador.app.platform.presentation.product.price.formats.DefaultPriceFormat
import com.obvador.app.platform.presentation.product.price.formats.PriceFormat
import com.obvador.app.platform.presentation.product.price.presenter.DefaultPriceFormatter
import com.obvador.app.platform.presentation.product.price.presenter.DefaultSpecialPriceFormatter
import com.obvador.app.platform.presentation.product.price.presenter.PriceFormatter
import com.obvador.app.platform.presentation.product.price.presenter.PricePresenter
import com.obvador.app.platform.presentation.product.price.presenter.ProductPricePresenter
import com.obvador.app.platform.presentation.product.price.presenter.SpecialPriceFormatter
import com.obvador.price.R
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Koin module for providing classes from price module dependencies. */
val module: Module = module {
    // Each factory is registered both without a qualifier and under a "Platform" + class name qualifier.
    val pricePresenterDefinition: Definition<PricePresenter> = {
        ProductPricePresenter(get(), get(), get(), get())
    }
    // The presenter's four constructor arguments are resolved by type from the same Koin graph
    // each time it is created.
    factory(definition = pricePresenterDefinition)
    // The qualifier is "Platform" followed by the interface's fully qualified Java name, so
    // callers must build that exact string to resolve this registration.
    factory(named("Platform" + PricePresenter::class.java.name), pricePresenterDefinition)

    val priceFormatterDefinition: Definition<PriceFormatter> = { DefaultPriceFormatter() }
    factory(definition = priceFormatterDefinition)
    factory(named("Platform" + PriceFormatter::class.java.name), priceFormatterDefinition)

    val specialPriceFormatterDefinition: Definition<SpecialPriceFormatter> = { DefaultSpecialPriceFormatter() }
    factory(definition = specialPriceFormatterDefinition)
    factory(named("Platform" + SpecialPriceFormatter::class.java.name), specialPriceFormatterDefinition)

    // Reads six strings from Resources on every resolution, so a Resources definition must exist
    // in the graph. Their order must match DefaultPriceFormat's constructor parameters.
    val priceFormatDefinition: Definition<PriceFormat> = {
        DefaultPriceFormat(
            get<Resources>().getString(R.string.price_with_currency_format),
            get<Resources>().getString(R.string.product_price_format),
            get<Resources>().getString(R.string.filter_price_format),
            get<Resources>().getString(R.string.title_special_price_normal),
            get<Resources>().getString(R.string.title_special_price_special),
            get<Resources>().getString(R.string.title_special_price_clearance)
        )
    }
    factory(definition = priceFormatDefinition)
    factory(named("Platform" + PriceFormat::class.java.name), priceFormatDefinition)
}
