/*
 * Builds one Koin module for the Compose UI renderers. Every entry is a factory, so each lookup
 * returns a new instance. The named entry repeats the constructor call instead of delegating, so a
 * definition that replaces the unqualified key elsewhere leaves the Platform key pointing at these
 * defaults. Only PoqImage pulls a dependency from the graph; every other implementation is built
 * with no arguments, so its lookups cannot fail for a missing definition.
 */
package com.obvador.platform.core.ui.compose.di

import com.obvador.platform.core.ui.compose.PoqThemeImpl
import com.obvador.platform.core.ui.compose.PoqThemeRenderer
import com.obvador.platform.core.ui.compose.button.PoqButtonTextApi
import com.obvador.platform.core.ui.compose.button.PoqButtonTextImpl
import com.obvador.platform.core.ui.compose.button.PoqIconButtonImpl
import com.obvador.platform.core.ui.compose.button.PoqIconButtonProvider
import com.obvador.platform.core.ui.compose.button.PoqPrimaryButtonImpl
import com.obvador.platform.core.ui.compose.button.PoqPrimaryButtonRenderer
import com.obvador.platform.core.ui.compose.button.PoqTertiaryButtonImpl
import com.obvador.platform.core.ui.compose.button.PoqTertiaryButtonRenderer
import com.obvador.platform.core.ui.compose.dialog.PoqDialogComponent
import com.obvador.platform.core.ui.compose.dialog.PoqDialogComponentImpl
import com.obvador.platform.core.ui.compose.image.PoqImage
import com.obvador.platform.core.ui.compose.image.PoqImageImpl
import com.obvador.platform.core.ui.compose.image.PoqProductImage
import com.obvador.platform.core.ui.compose.image.PoqProductImageContract
import com.obvador.platform.core.ui.compose.image.PoqProductImageViewPagerContract
import com.obvador.platform.core.ui.compose.image.PoqProductImageViewPagerImpl
import com.obvador.platform.core.ui.compose.price.PoqPrice
import com.obvador.platform.core.ui.compose.price.PoqPriceText
import com.obvador.platform.core.ui.compose.price.PoqPriceTextRenderer
import com.obvador.platform.core.ui.compose.price.PriceRenderer
import com.obvador.platform.core.ui.compose.promotion.PromotionKoinComponent
import com.obvador.platform.core.ui.compose.promotion.PromotionKoinImpl
import com.obvador.platform.core.ui.compose.screen.message.EmptyScreenContract
import com.obvador.platform.core.ui.compose.screen.message.ErrorScreenContract
import com.obvador.platform.core.ui.compose.screen.message.MessageScreenContract
import com.obvador.platform.core.ui.compose.screen.message.PoqEmptyScreen
import com.obvador.platform.core.ui.compose.screen.message.PoqErrorScreen
import com.obvador.platform.core.ui.compose.screen.message.PoqMessageScreen
import com.obvador.platform.core.ui.compose.shimmer.PoqLoadingShimmer
import com.obvador.platform.core.ui.compose.shimmer.ShimmerRenderer
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Compose UI components, each registered unqualified and under "Platform" + its class name.
 */
object ComposeUiDi {

    /**
     * Built once when ComposeUiDi is first read; no renderer is constructed until it is looked up.
     */
    val module = module {
        factory<PoqThemeRenderer> { PoqThemeImpl() }
        // Worked key: "Platform" + "com.obvador.platform.core.ui.compose.PoqThemeRenderer" gives
        // "Platformcom.obvador.platform.core.ui.compose.PoqThemeRenderer", with no separator
        // between the two parts.
        factory<PoqThemeRenderer>(named("Platform" + PoqThemeRenderer::class.java.name)) { PoqThemeImpl() }
        factory<PoqProductImageViewPagerContract> { PoqProductImageViewPagerImpl() }
        factory<PoqProductImageViewPagerContract>(named("Platform" + PoqProductImageViewPagerContract::class.java.name)) {
            PoqProductImageViewPagerImpl()
        }
        // PoqImageImpl needs the definition qualified as "userAgentHeader", resolved at each
        // PoqImage lookup; if no loaded module provides it with the expected type, the lookup
        // throws. Both keys resolve that same qualified dependency.
        factory<PoqImage> { PoqImageImpl(get(named("userAgentHeader"))) }
        factory<PoqImage>(named("Platform" + PoqImage::class.java.name)) { PoqImageImpl(get(named("userAgentHeader"))) }
        factory<PoqProductImageContract> { PoqProductImage() }
        factory<PoqProductImageContract>(named("Platform" + PoqProductImageContract::class.java.name)) {
            PoqProductImage()
        }
        // PriceRenderer and PoqPriceTextRenderer are separate contracts with separate
        // implementations, so replacing one leaves the other unchanged.
        factory<PriceRenderer> { PoqPrice() }
        factory<PriceRenderer>(named("Platform" + PriceRenderer::class.java.name)) { PoqPrice() }
        factory<PoqPriceTextRenderer> { PoqPriceText() }
        factory<PoqPriceTextRenderer>(named("Platform" + PoqPriceTextRenderer::class.java.name)) { PoqPriceText() }
        factory<ShimmerRenderer> { PoqLoadingShimmer() }
        factory<ShimmerRenderer>(named("Platform" + ShimmerRenderer::class.java.name)) { PoqLoadingShimmer() }
        // The empty, error and message screens each have their own contract, so they can be
        // replaced one at a time.
        factory<EmptyScreenContract> { PoqEmptyScreen() }
        factory<EmptyScreenContract>(named("Platform" + EmptyScreenContract::class.java.name)) { PoqEmptyScreen() }
        factory<ErrorScreenContract> { PoqErrorScreen() }
        factory<ErrorScreenContract>(named("Platform" + ErrorScreenContract::class.java.name)) { PoqErrorScreen() }
        factory<MessageScreenContract> { PoqMessageScreen() }
        factory<MessageScreenContract>(named("Platform" + MessageScreenContract::class.java.name)) { PoqMessageScreen() }
        factory<PoqIconButtonProvider> { PoqIconButtonImpl() }
        factory<PoqIconButtonProvider>(named("Platform" + PoqIconButtonProvider::class.java.name)) {
            PoqIconButtonImpl()
        }
        factory<PoqButtonTextApi> { PoqButtonTextImpl() }
        factory<PoqButtonTextApi>(named("Platform" + PoqButtonTextApi::class.java.name)) { PoqButtonTextImpl() }
        // PoqTertiaryButtonImpl holds no constructor arguments, so both keys build interchangeable
        // instances.
        factory<PoqTertiaryButtonRenderer> { PoqTertiaryButtonImpl() }
        factory<PoqTertiaryButtonRenderer>(named("Platform" + PoqTertiaryButtonRenderer::class.java.name)) {
            PoqTertiaryButtonImpl()
        }
        factory<PoqPrimaryButtonRenderer> { PoqPrimaryButtonImpl() }
        factory<PoqPrimaryButtonRenderer>(named("Platform" + PoqPrimaryButtonRenderer::class.java.name)) {
            PoqPrimaryButtonImpl()
        }
        // A fresh dialog component per lookup; the open/closed state lives in the MutableState the
        // caller passes to render, not in this instance.
        factory<PoqDialogComponent> { PoqDialogComponentImpl() }
        factory<PoqDialogComponent>(named("Platform" + PoqDialogComponent::class.java.name)) {
            PoqDialogComponentImpl()
        }
        // PromotionKoinComponent is bound to PromotionKoinImpl under the same two-key pattern as
        // the rest.
        factory<PromotionKoinComponent> { PromotionKoinImpl() }
        factory<PromotionKoinComponent>(named("Platform" + PromotionKoinComponent::class.java.name)) {
            PromotionKoinImpl()
        }
    }
}
