/*
 * Registers MyMusicViewModel with two Dagger map multibindings keyed by its class. BindsModule
 * puts the concrete view model into a map of ViewModel. KeyModule puts a constant true under the
 * same key into a map of Boolean.
 */
package com.zenmevo.zene.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyMusicViewModel_HiltModules {
  private MyMusicViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(MyMusicViewModel.class)
    public abstract ViewModel binds(MyMusicViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MyMusicViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
