package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.mapper.Mapper;
import com.obvador.platform.poqresult.ResultError;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Mapper<String, ResultError> from HomeModule.getResultMapper. Each get() calls it
 * again, and a null mapper throws NullPointerException.
 */
public final class ResultMapperFactory implements Factory<Mapper<String, ResultError>> {
  private final HomeModule module;

  public ResultMapperFactory(HomeModule module) {
    this.module = module;
  }

  public static ResultMapperFactory create(HomeModule module) {
    return new ResultMapperFactory(module);
  }

  public static Mapper<String, ResultError> provideResultMapper(HomeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getResultMapper());
  }

  @Override
  public Mapper<String, ResultError> get() {
    return provideResultMapper(module);
  }
}
