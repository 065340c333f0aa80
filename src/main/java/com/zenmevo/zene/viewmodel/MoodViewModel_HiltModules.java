/*
 * Maps MoodViewModel's lazily loaded class key to the injected instance as a ViewModel through
 * BindsModule. KeyModule maps the same key to true.
 */
package com.zenmevo.zene.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MoodViewModel_HiltModules {
  private MoodViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    /**
     * The private constructor prevents instantiation of this abstract module from outside.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MoodViewModel.class)
    public abstract ViewModel binds(MoodViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MoodViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
