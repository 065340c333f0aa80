/*
 * Implements the assisted factory by forwarding each create call to an
 * ArtistsInfoWorkManager_Factory, which adds the four services it gets from providers. Both static
 * methods wrap one new instance in InstanceFactory, so the provider they return gives back that
 * same factory object on every get.
 */
package com.zenmevo.zene.service.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ArtistsInfoWorkManager_AssistedFactory_Impl implements ArtistsInfoWorkManager_AssistedFactory {
  private final ArtistsInfoWorkManager_Factory delegateFactory;

  ArtistsInfoWorkManager_AssistedFactory_Impl(ArtistsInfoWorkManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ArtistsInfoWorkManager create(Context arg0, WorkerParameters arg1) {
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<ArtistsInfoWorkManager_AssistedFactory> create(
      ArtistsInfoWorkManager_Factory delegateFactory) {
    return InstanceFactory.create(new ArtistsInfoWorkManager_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, but typed as Dagger's own Provider interface.
   */
  public static dagger.internal.Provider<ArtistsInfoWorkManager_AssistedFactory> createFactoryProvider(
      ArtistsInfoWorkManager_Factory delegateFactory) {
    return InstanceFactory.create(new ArtistsInfoWorkManager_AssistedFactory_Impl(delegateFactory));
  }
}
