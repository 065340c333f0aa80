/*
 * Exposes KeyModule.provide as a Factory of Boolean, so every get returns true. The create method
 * returns one shared instance kept in a nested holder class, which the JVM initializes only on
 * first use.
 */
package com.zenmevo.zene.viewmodel;

import dagger.internal.Factory;

public final class MusicPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MusicPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MusicPlayerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Class initialization runs once and is thread-safe, so all callers of create receive this
     * same object.
     */
    private static final MusicPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MusicPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
