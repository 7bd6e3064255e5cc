/*
 * Dagger factory exposing a Mapper from String to PoqError, taken from a HomeModule through a
 * static provider that get() delegates to.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.mapper.Mapper;
import com.obvador.platform.poqresult.PoqError;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Mapper<String, PoqError> from HomeModule.getResultMapper. Each get() calls it
 * again, and a null mapper throws NullPointerException.
 */
public final class ResultMapperFactory implements Factory<Mapper<String, PoqError>> {
  private final HomeModule module;

  public ResultMapperFactory(HomeModule module) {
    this.module = module;
  }

  public static ResultMapperFactory create(HomeModule module) {
    return new ResultMapperFactory(module);
  }

  /**
   * Static form for callers that already hold a HomeModule; it applies the same null check as
   * get() but does not check the module argument.
   */
  public static Mapper<String, PoqError> provideResultMapper(HomeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getResultMapper());
  }

  @Override
  public Mapper<String, PoqError> get() {
    return provideResultMapper(module);
  }
}
