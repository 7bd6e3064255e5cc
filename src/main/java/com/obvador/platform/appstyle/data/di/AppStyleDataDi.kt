/*
 * Koin module that registers the app style repository, its local storage and every style mapper.
 * Each type is declared twice as a factory: once without a qualifier and once under "Platform"
 * plus the type's fully qualified class name, and both build the same implementation. Factories
 * create a new instance on every lookup, and constructor arguments are found by type through get()
 * at that moment. This means a chain such as the full style mapper builds its section mappers
 * fresh each time.
 */
package com.obvador.platform.appstyle.data.di

import com.obvador.platform.appstyle.data.datasource.local.localstorage.AppStyleLocalStorage
import com.obvador.platform.appstyle.data.datasource.local.localstorage.PoqAppStyleLocalStorage
import com.obvador.platform.appstyle.data.datasource.local.mapper.AppStyleColorsMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.AppStyleFontFamiliesMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.AppStyleFontStylesMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.AppStyleMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.AppStylePageControlMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.AppStylePriceMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.AppStylePricingMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.AppStylePromotionBarMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.AppStylePromotionBarsMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.ButtonsMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.ColorMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.ColorsMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.FontStyleMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.LabelMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.LocalToDomainAppStyleMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.LocalToDomainColorMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.LocalToDomainLabelMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.LocalToDomainPoqButtonMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.LocalToDomainPoqButtonsMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.LocalToDomainPoqIconButtonMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.LocalToDomainTabControlMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.LocalToDomainToolbarMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.PageControlMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.PoqButtonMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.PoqIconButtonMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.PriceMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.PricingMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.PromotionBarMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.PromotionBarsMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.TabControlMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.TextMapper
import com.obvador.platform.appstyle.data.datasource.local.mapper.ToolbarMapper
import com.obvador.platform.appstyle.data.repository.PoqAppStyleRepository
import com.obvador.platform.appstyle.domain.repository.AppStyleRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * App style storage and mappers, each registered unqualified and under "Platform" + its class name.
 */
object AppStyleDataDi {

    /**
     * Koin resolves definitions when an instance is asked for, not when the module loads, so the
     * order of the declarations below does not matter.
     */
    val module = module {
        // Both arguments are found by their parameter types among the loaded modules. A type with
        // no definition fails at this lookup, not when the module loads.
        factory<AppStyleRepository> { PoqAppStyleRepository(get(), get()) }
        // The qualifier is a plain string concatenation with no separator, giving
        // "Platformcom.obvador.platform.appstyle.domain.repository.AppStyleRepository". A caller
        // must ask for exactly this name to get this copy.
        factory<AppStyleRepository>(named("Platform" + AppStyleRepository::class.java.name)) {
            PoqAppStyleRepository(get(), get())
        }
        // Its single argument is also resolved unqualified, even for the named copy.
        factory<PoqButtonMapper> { LocalToDomainPoqButtonMapper(get()) }
        factory<PoqButtonMapper>(named("Platform" + PoqButtonMapper::class.java.name)) {
            LocalToDomainPoqButtonMapper(get())
        }
        factory<ColorsMapper> { AppStyleColorsMapper(get()) }
        factory<ColorsMapper>(named("Platform" + ColorsMapper::class.java.name)) { AppStyleColorsMapper(get()) }
        factory<PricingMapper> { AppStylePricingMapper(get()) }
        factory<PricingMapper>(named("Platform" + PricingMapper::class.java.name)) { AppStylePricingMapper(get()) }
        // This mapper has no constructor arguments, so each lookup simply constructs a new
        // instance.
        factory<FontStyleMapper> { AppStyleFontStylesMapper() }
        factory<FontStyleMapper>(named("Platform" + FontStyleMapper::class.java.name)) { AppStyleFontStylesMapper() }
        factory<LabelMapper> { LocalToDomainLabelMapper(get()) }
        factory<LabelMapper>(named("Platform" + LabelMapper::class.java.name)) { LocalToDomainLabelMapper(get()) }
        // The nine get() calls match the constructor's nine parameters by type. In order they
        // resolve ColorsMapper, FontStyleMapper, TextMapper, ButtonsMapper, ToolbarMapper,
        // TabControlMapper, PageControlMapper, PricingMapper and PromotionBarsMapper, each to the
        // unqualified definition in this module. Adding a parameter means adding a get() here and
        // in the named copy.
        factory<AppStyleMapper> { LocalToDomainAppStyleMapper(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // The named copy also fills its arguments with unqualified get() calls, so it receives the
        // same kind of unqualified mappers as the plain one.
        factory<AppStyleMapper>(named("Platform" + AppStyleMapper::class.java.name)) {
            LocalToDomainAppStyleMapper(get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        factory<PromotionBarMapper> { AppStylePromotionBarMapper(get()) }
        factory<PromotionBarMapper>(named("Platform" + PromotionBarMapper::class.java.name)) {
            AppStylePromotionBarMapper(get())
        }
        // Two arguments, each resolved by its type when the factory runs.
        factory<ButtonsMapper> { LocalToDomainPoqButtonsMapper(get(), get()) }
        factory<ButtonsMapper>(named("Platform" + ButtonsMapper::class.java.name)) {
            LocalToDomainPoqButtonsMapper(get(), get())
        }
        // The toolbar mapper takes no constructor arguments. The full style mapper passes it the
        // resolved colour palette at map time instead.
        factory<ToolbarMapper> { LocalToDomainToolbarMapper() }
        factory<ToolbarMapper>(named("Platform" + ToolbarMapper::class.java.name)) { LocalToDomainToolbarMapper() }
        factory<PageControlMapper> { AppStylePageControlMapper() }
        factory<PageControlMapper>(named("Platform" + PageControlMapper::class.java.name)) {
            AppStylePageControlMapper()
        }
        factory<TabControlMapper> { LocalToDomainTabControlMapper() }
        factory<TabControlMapper>(named("Platform" + TabControlMapper::class.java.name)) {
            LocalToDomainTabControlMapper()
        }
        // TextMapper is implemented by the font families mapper, which is why
        // LocalToDomainAppStyleMapper uses its TextMapper for the fontFamilies section.
        factory<TextMapper> { AppStyleFontFamiliesMapper(get()) }
        factory<TextMapper>(named("Platform" + TextMapper::class.java.name)) { AppStyleFontFamiliesMapper(get()) }
        factory<PromotionBarsMapper> { AppStylePromotionBarsMapper(get()) }
        factory<PromotionBarsMapper>(named("Platform" + PromotionBarsMapper::class.java.name)) {
            AppStylePromotionBarsMapper(get())
        }
        factory<PriceMapper> { AppStylePriceMapper(get()) }
        factory<PriceMapper>(named("Platform" + PriceMapper::class.java.name)) { AppStylePriceMapper(get()) }
        // ColorMapper is a separate type from ColorsMapper above. Each type has its own pair of
        // definitions, and requesting one never yields the other.
        factory<ColorMapper> { LocalToDomainColorMapper() }
        factory<ColorMapper>(named("Platform" + ColorMapper::class.java.name)) { LocalToDomainColorMapper() }
        factory<PoqIconButtonMapper> { LocalToDomainPoqIconButtonMapper(get()) }
        factory<PoqIconButtonMapper>(named("Platform" + PoqIconButtonMapper::class.java.name)) {
            LocalToDomainPoqIconButtonMapper(get())
        }
        // Local storage takes one argument, resolved by type each time a repository or other
        // consumer asks for storage.
        factory<AppStyleLocalStorage> { PoqAppStyleLocalStorage(get()) }
        factory<AppStyleLocalStorage>(named("Platform" + AppStyleLocalStorage::class.java.name)) {
            PoqAppStyleLocalStorage(get())
        }
    }
}
