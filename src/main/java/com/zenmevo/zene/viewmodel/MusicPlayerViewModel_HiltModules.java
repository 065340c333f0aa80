/*
 * Registers MusicPlayerViewModel in two Dagger maps keyed lazily by its class. BindsModule maps
 * the key to the ViewModel instance, and KeyModule maps the same key to true.
 */
package com.zenmevo.zene.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MusicPlayerViewModel_HiltModules {
  private MusicPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MusicPlayerViewModel.class)
    public abstract ViewModel binds(MusicPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MusicPlayerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
