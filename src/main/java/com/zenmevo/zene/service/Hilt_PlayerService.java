/*
 * Injects PlayerService's fields at the start of onCreate, before MediaSessionService's own
 * onCreate runs. A subclass's onCreate that calls super first therefore finds them set. The
 * component manager is built lazily under a lock and supplies the component that inject casts to
 * PlayerService_GeneratedInjector.
 */
package com.zenmevo.zene.service;

import androidx.annotation.CallSuper;
import androidx.media3.session.MediaSessionService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base that Hilt would generate for PlayerService: injects it in onCreate, before its own code runs.
 */
public abstract class Hilt_PlayerService extends MediaSessionService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Injection must come before super.onCreate so the fields exist before any MediaSessionService
    // setup.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      // This flag is neither volatile nor locked, since onCreate runs on the service's main
      // thread. It is set before the call, so injection is attempted only once.
      injected = true;
      ((PlayerService_GeneratedInjector) this.generatedComponent()).injectPlayerService(UnsafeCasts.<PlayerService>unsafeCast(this));
    }
  }
}
