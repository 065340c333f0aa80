/*
 * The base of the Application class. It builds the app's singleton dependency component from a
 * supplier and injects the ApplicationModule instance once, during onCreate, before the subclass's
 * own onCreate code continues.
 */
package com.zenmevo.zene.di;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that Hilt would generate for ApplicationModule: builds the app's component and injects the
 * Application in onCreate.
 */
public abstract class Hilt_ApplicationModule extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApplicationModule_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ApplicationModule.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before Application.onCreate, so the @Inject fields are already set when
    // ApplicationModule.onCreate continues after its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes later calls do nothing, so the fields are injected at most once.
    if (!injected) {
      injected = true;
      ((ApplicationModule_GeneratedInjector) generatedComponent()).injectApplicationModule(UnsafeCasts.<ApplicationModule>unsafeCast(this));
    }
  }
}
