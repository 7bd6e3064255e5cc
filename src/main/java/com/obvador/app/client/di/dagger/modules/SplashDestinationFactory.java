/*
 * Dagger factory that assembles a SplashDestination. It stores one SplashModule plus six
 * providers, and on each get() it resolves all six and passes them to
 * SplashModule.provideCountrySelectionInteractor. The static provideSplashInteractor takes
 * already-resolved instances, so it can also be called directly with values instead of providers.
 * The module's result is null-checked before it is returned. Nothing is cached, so each get()
 * resolves the providers and calls the module afresh.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.domain.interactor.appevent.ClearAppEvents;
import com.obvador.app.client.domain.interactor.appevent.HasAppEvent;
import com.obvador.app.client.domain.interactor.splash.SplashDestination;
import com.obvador.app.platform.domain.interactor.appevent.AppEventQuery;
import com.obvador.app.platform.domain.interactor.featureconfig.FeatureConfigChecker;
import com.obvador.app.platform.domain.interactor.splash.CountrySelectionUseCase;
import com.obvador.platform.component.onboarding.domain.interactor.ShouldShowNotificationPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SplashDestination by handing six dependencies to
 * SplashModule.provideCountrySelectionInteractor. The providers are stored unresolved, so nothing
 * is built until get() is called.
 */
public final class SplashDestinationFactory implements Factory<SplashDestination> {
    private final SplashModule module;
    /**
     * Each provider is matched by position to a parameter of provideCountrySelectionInteractor.
     * When adding or removing a dependency, keep the field, constructor, create, static method and
     * get() orders aligned.
     */
    private final Provider<CountrySelectionUseCase> splashInteractor;

    private final Provider<FeatureConfigChecker> featureConfigInteractor;
    private final Provider<AppEventQuery> platformAppEventInteractor;
    private final Provider<ShouldShowNotificationPage> onboardingInteractor;
    /**
     * Whatever the names suggest, this provider yields ClearAppEvents, and the next one yields
     * HasAppEvent, the type that ClientAppEventInteractorFactory supplies.
     */
    private final Provider<ClearAppEvents> clientAppEventInteractor;
    private final Provider<HasAppEvent> clientAppEventHandler;


    /**
     * The constructor only stores references and invokes no provider, so a dependency that fails
     * to build shows up at get() time.
     */
    public SplashDestinationFactory(SplashModule module, Provider<CountrySelectionUseCase> splashInteractor, Provider<FeatureConfigChecker> featureConfigInteractor, Provider<AppEventQuery> platformAppEventInteractor, Provider<ShouldShowNotificationPage> onboardingInteractor, Provider<ClearAppEvents> clientAppEventInteractor, Provider<HasAppEvent> clientAppEventHandler) {
        this.module = module;
        this.splashInteractor = splashInteractor;
        this.featureConfigInteractor = featureConfigInteractor;
        this.platformAppEventInteractor = platformAppEventInteractor;
        this.onboardingInteractor = onboardingInteractor;
        this.clientAppEventInteractor = clientAppEventInteractor;
        this.clientAppEventHandler = clientAppEventHandler;
    }

    public static SplashDestinationFactory create(SplashModule module,
                                                  Provider<CountrySelectionUseCase> splashInteractor,
                                                  Provider<FeatureConfigChecker> featureConfigInteractor,
                                                  Provider<AppEventQuery> platformAppEventInteractor,
                                                  Provider<ShouldShowNotificationPage> onboardingInteractor,
                                                  Provider<ClearAppEvents> clientAppEventInteractor,
                                                  Provider<HasAppEvent> clientAppEventHandler) {
        return new SplashDestinationFactory(module, splashInteractor, featureConfigInteractor, platformAppEventInteractor, onboardingInteractor, clientAppEventInteractor, clientAppEventHandler);
    }

    public static SplashDestination provideSplashInteractor(SplashModule module,
                                                            CountrySelectionUseCase splashInteractor,
                                                            FeatureConfigChecker featureConfigInteractor,
                                                            AppEventQuery platformAppEventInteractor,
                                                            ShouldShowNotificationPage onboardingInteractor,
                                                            ClearAppEvents clientAppEventInteractor,
                                                            HasAppEvent clientAppEventHandler) {
        // The module decides how the six dependencies combine. This method adds only the null
        // check, which throws NullPointerException on a null result.
        return Preconditions.checkNotNullFromProvides(module.provideCountrySelectionInteractor(splashInteractor, featureConfigInteractor, platformAppEventInteractor, onboardingInteractor, clientAppEventInteractor, clientAppEventHandler));
    }

    @Override
    public SplashDestination get() {
        // Java evaluates these arguments left to right, so the providers are resolved in declared
        // order. If one throws, the later ones are never called and the module method is not
        // reached.
        return provideSplashInteractor(module, splashInteractor.get(), featureConfigInteractor.get(), platformAppEventInteractor.get(), onboardingInteractor.get(), clientAppEventInteractor.get(), clientAppEventHandler.get());
    }
}
