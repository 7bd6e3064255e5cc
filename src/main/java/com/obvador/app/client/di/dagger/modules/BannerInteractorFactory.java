package com.obvador.app.client.di.dagger.modules;

import com.obvador.platform.component.banner.domain.interactor.GetBanners;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies GetBanners from ConfigModule.getBannerInteractor, calling it on each get(). A null
 * result fails with NullPointerException.
 */
public final class BannerInteractorFactory implements Factory<GetBanners> {
  private final ConfigModule module;

  public BannerInteractorFactory(ConfigModule module) {
    this.module = module;
  }

  public static BannerInteractorFactory create(ConfigModule module) {
    return new BannerInteractorFactory(module);
  }

  public static GetBanners provideBannerInteractor(ConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getBannerInteractor());
  }

  @Override
  public GetBanners get() {
    return provideBannerInteractor(module);
  }
}
