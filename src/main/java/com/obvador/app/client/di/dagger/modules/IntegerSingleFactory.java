/*
 * Exposes HomeModule.getStoryItemSelectObserver as a Factory of Observer of Integer, calling the
 * module on each get.
 */
package com.obvador.app.client.di.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegerSingleFactory implements Factory<io.reactivex.Observer<Integer>> {
  private final HomeModule module;

  public IntegerSingleFactory(HomeModule module) {
    this.module = module;
  }

  public static IntegerSingleFactory create(HomeModule module) {
    return new IntegerSingleFactory(module);
  }

  public static io.reactivex.Observer<Integer> provideIntegerSingle(HomeModule module) {
    // A null observer from the module raises a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.getStoryItemSelectObserver());
  }

  @Override
  public io.reactivex.Observer<Integer> get() {
    return provideIntegerSingle(module);
  }
}
