/*
 * Exposes BottomNavigationModule.providePageId as a Factory of Integer.
 */
package com.obvador.app.client.di.dagger.modules;

import dagger.internal.Factory;

public final class IntegerFactory implements Factory<Integer> {
  private final BottomNavigationModule module;

  public IntegerFactory(BottomNavigationModule module) {
    this.module = module;
  }

  public static IntegerFactory create(BottomNavigationModule module) {
    return new IntegerFactory(module);
  }

  public static int provideInteger(BottomNavigationModule module) {
    return module.providePageId();
  }

  @Override
  public Integer get() {
    // The int from provideInteger is boxed to Integer here; since the module returns a primitive,
    // no null check is needed.
    return provideInteger(module);
  }
}
