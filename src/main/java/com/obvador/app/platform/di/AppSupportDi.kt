/*
 * Declares a Koin module for six support types: the miscellaneous and carousel trackers, the
 * share-activity name parser, the price calculator, the pricing uniformity check and the logout
 * action. Each type is bound to a definition object from this package. Every binding is a factory,
 * so each lookup runs the definition again and callers never share an instance.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.controller.LogoutAction
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.ShareActivityNameParser
import com.obvador.app.platform.domain.analytics.v2.CarouselTracker
import com.obvador.app.platform.domain.interactor.prices.PriceCalculator
import com.obvador.app.platform.domain.interactor.prices.PricingUniformityCheck
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Registers the definitions of this part: each type unqualified and under "Platform" + its class name.
 */
object AppSupportDi {

    /**
     * The qualifier has no separator. For PriceCalculator it is "Platform" followed by
     * "com.obvador.app.platform.domain.interactor.prices.PriceCalculator", so a caller must build
     * exactly that concatenation to reach the qualified binding.
     */
    val module = module {
        factory<MiscellaneousTracker>(definition = AnalyticsReporterDefinition)
        factory<MiscellaneousTracker>(
            named("Platform" + MiscellaneousTracker::class.java.name),
            AnalyticsReporterDefinition
        )
        factory<ShareActivityNameParser>(definition = DefaultMiscAnalyticsDefinition)
        factory<ShareActivityNameParser>(
            named("Platform" + ShareActivityNameParser::class.java.name),
            DefaultMiscAnalyticsDefinition
        )
        factory<CarouselTracker>(definition = AnalyticsTrackerV2Factory)
        factory<CarouselTracker>(named("Platform" + CarouselTracker::class.java.name), AnalyticsTrackerV2Factory)
        factory<PriceCalculator>(definition = DefaultPricesCalculatorFactory)
        factory<PriceCalculator>(named("Platform" + PriceCalculator::class.java.name), DefaultPricesCalculatorFactory)
        factory<PricingUniformityCheck>(definition = PricesInteractorFactory)
        factory<PricingUniformityCheck>(
            named("Platform" + PricingUniformityCheck::class.java.name),
            PricesInteractorFactory
        )
        // Both bindings use ControllerDefinition, so a lookup with or without the qualifier builds
        // a LogoutAction from the same definition.
        factory<LogoutAction>(definition = ControllerDefinition)
        factory<LogoutAction>(named("Platform" + LogoutAction::class.java.name), ControllerDefinition)
    }
}
