/*
 * Wraps KeyModule.provide in a Dagger Factory of Boolean, so get, like provide, returns true.
 */
package com.zenmevo.zene.viewmodel;

import dagger.internal.Factory;

public final class JsoupScrapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static JsoupScrapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JsoupScrapViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds the single factory instance, which is created only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final JsoupScrapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JsoupScrapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
