/*
 * Builds a Koin module that provides the URL product carousel's view model, a state object
 * wrapping it, and the mappers from Listing to ProductCard. The state definition takes a Context,
 * looks up the view model in the hosting activity's ViewModelStore, and falls back to the Koin
 * root scope. Resolution chains by qualifier: the view model needs the list mapper, and the list
 * mapper needs the single-item mapper, so the name constants must match their registrations.
 */
package com.obvador.platform.view.urlproductcarousel.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.product.list.domain.model.Listing
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.urlproductcarousel.mapper.ListingToProductCardMapper
import com.obvador.platform.view.urlproductcarousel.viewmodel.DefaultUrlProductCarouselViewModel
import com.obvador.platform.view.urlproductcarousel.viewmodel.MainUrlProductCarouselViewModel
import com.obvador.platform.view.urlproductcarousel.viewmodel.UrlProductCarouselState
import com.obvador.platform.view.urlproductcarousel.viewmodel.UrlProductCarouselStateImpl
import org.koin.android.ext.android.getKoinScope
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/**
 * Defines the UrlProductCarousel Koin module.
 *
 * Every definition is registered twice: under its own qualifier and under a
 * qualifier built from that qualifier, "Platform" and the bound class name.
 */
public val urlProductCarouselModule: Module = module {
    // Both view model registrations share this lambda, and its second argument only resolves if
    // the list mapper below stays registered under that constant's name.
    val viewModelDefinition: Definition<MainUrlProductCarouselViewModel> = {
        DefaultUrlProductCarouselViewModel(get(), get(named(LISTING_TO_PRODUCT_CARD_LIST_MAPPER_NAME)))
    }
    factory(null, viewModelDefinition)
    // With no qualifier of its own, the alias name is just "Platform" plus the JVM class name.
    factory(named("Platform" + MainUrlProductCarouselViewModel::class.java.name), viewModelDefinition)

    // Callers must pass a Context as the first parameter.
    val stateDefinition: Definition<UrlProductCarouselState> = { (context: Context) ->
        val viewModel: MainUrlProductCarouselViewModel = try {
            // Prefer the view model scoped to the hosting activity.
            val activity = context.requireFragmentActivity()
            val kClass = MainUrlProductCarouselViewModel::class
            val parameters = contextParameters(activity, null)
            val factory = KoinViewModelFactory(kClass, activity.getKoinScope(), null, parameters)
            // ViewModelProvider returns the instance already stored for the activity, so the
            // factory only runs on first creation. Any exception in this block, including a
            // Context with no FragmentActivity, falls through to the root-scope lookup.
            ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                .get(kClass.java as Class<ViewModel>) as MainUrlProductCarouselViewModel
        } catch (e: Exception) {
            // Fall back to the root scope when no activity can host the view model.
            KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(
                MainUrlProductCarouselViewModel::class,
                null,
                contextParameters(context, null)
            )
        }
        UrlProductCarouselStateImpl(viewModel)
    }
    // As a factory, this builds a new state wrapper on every resolution, even when the view model
    // inside is shared.
    factory(null, stateDefinition)
    factory(named("Platform" + UrlProductCarouselState::class.java.name), stateDefinition)

    val listMapperQualifier = named(LISTING_TO_PRODUCT_CARD_LIST_MAPPER_NAME)
    // The list mapper wraps whichever single-item mapper is registered under MAPPER_NAME.
    val listMapperDefinition: Definition<Mapper<List<ProductCard>, List<Listing>>> = {
        ListMapper(get(named(MAPPER_NAME)))
    }
    factory(listMapperQualifier, listMapperDefinition)
    // Gives "listingToProductCardListMapperName" + "Platform" +
    // "com.obvador.app.platform.mapper.Mapper".
    factory(named(listMapperQualifier.value + "Platform" + Mapper::class.java.name), listMapperDefinition)

    val mapperQualifier = named(MAPPER_NAME)
    val mapperDefinition: Definition<Mapper<ProductCard, Listing>> = { ListingToProductCardMapper() }
    factory(mapperQualifier, mapperDefinition)
    factory(named(mapperQualifier.value + "Platform" + Mapper::class.java.name), mapperDefinition)
}

/** The name for the Listing to ProductCard list mapper. */
internal const val LISTING_TO_PRODUCT_CARD_LIST_MAPPER_NAME = "listingToProductCardListMapperName"
/**
 * Private, unlike the list mapper's name, so only this module can resolve the single-item mapper
 * by name.
 */
private const val MAPPER_NAME = "listingToProductCardMapperName"
