/*
 * Registers ZeneViewModel in two Dagger maps under the same lazy class key. BindsModule maps it to
 * the instance as a ViewModel, and KeyModule maps it to true.
 */
package com.zenmevo.zene.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ZeneViewModel_HiltModules {
  private ZeneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ZeneViewModel.class)
    public abstract ViewModel binds(ZeneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ZeneViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
