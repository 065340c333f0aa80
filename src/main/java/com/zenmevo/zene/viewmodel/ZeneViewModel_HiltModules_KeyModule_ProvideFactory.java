/*
 * Wraps KeyModule.provide as a Factory of Boolean whose get always returns true. The create method
 * hands out one shared instance, which a nested holder class builds the first time it is used.
 */
package com.zenmevo.zene.viewmodel;

import dagger.internal.Factory;

public final class ZeneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ZeneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ZeneViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ZeneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZeneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
