/*
 * Registers PlaylistImportViewModel under its class key in two Dagger map multibindings.
 * BindsModule contributes the concrete instance to the ViewModel map, and KeyModule contributes a
 * constant true to the Boolean map under the identical key.
 */
package com.zenmevo.zene.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PlaylistImportViewModel_HiltModules {
  private PlaylistImportViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(PlaylistImportViewModel.class)
    public abstract ViewModel binds(PlaylistImportViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PlaylistImportViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
