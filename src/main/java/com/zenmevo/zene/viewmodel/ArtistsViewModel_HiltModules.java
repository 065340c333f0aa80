/*
 * Registers ArtistsViewModel under a lazily loaded class key in two Dagger maps. BindsModule maps
 * the key to the injected instance typed as ViewModel, and KeyModule maps the same key to true.
 */
package com.zenmevo.zene.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ArtistsViewModel_HiltModules {
  private ArtistsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ArtistsViewModel.class)
    public abstract ViewModel binds(ArtistsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ArtistsViewModel.class)
    public static boolean provide() {
      // The constant true only makes the map entry exist, and the class key is what identifies the
      // view model.
      return true;
    }
  }
}
