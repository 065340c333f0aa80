/*
 * Supplies KeyModule's constant true for RoomDbViewModel as a Dagger Factory, and create always
 * returns one shared instance.
 */
package com.zenmevo.zene.viewmodel;

import dagger.internal.Factory;

public final class RoomDbViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoomDbViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static shortcut to the same value without needing the factory object.
   */
  public static boolean provide() {
    return RoomDbViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RoomDbViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomDbViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
