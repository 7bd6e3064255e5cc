/*
 * Dagger factory for the GetBanners interactor, backed by a HomeModule; get() delegates to a
 * static method that makes the module call and does the null check.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.platform.component.banner.domain.interactor.GetBanners;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GetBanners from HomeModule.getBannerInteractor, calling it on each get(). A null
 * result fails with NullPointerException.
 */
public final class BannerInteractorFactory implements Factory<GetBanners> {
  private final HomeModule module;

  public BannerInteractorFactory(HomeModule module) {
    this.module = module;
  }

  public static BannerInteractorFactory create(HomeModule module) {
    return new BannerInteractorFactory(module);
  }

  /**
   * Callable without a factory instance; a null instance throws NullPointerException at the module
   * call, before the check is reached.
   */
  public static GetBanners provideBannerInteractor(HomeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getBannerInteractor());
  }

  @Override
  public GetBanners get() {
    return provideBannerInteractor(module);
  }
}
