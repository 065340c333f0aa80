/*
 * Dagger factory for IpAPIService. The holder class creates one shared factory instance on first
 * use of create. Each lookup asks RetrofitAPI.INSTANCE for the service and throws if it returns
 * null.
 */
package com.zenmevo.zene.di;

import com.zenmevo.zene.data.api.ip.IpAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitAPI_IpAPIServiceFactory implements Factory<IpAPIService> {
  @Override
  public IpAPIService get() {
    return ipAPIService();
  }

  public static RetrofitAPI_IpAPIServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IpAPIService ipAPIService() {
    return Preconditions.<IpAPIService>checkNotNullFromProvides(RetrofitAPI.INSTANCE.ipAPIService());
  }

  private static final class InstanceHolder {
    private static final RetrofitAPI_IpAPIServiceFactory INSTANCE = new RetrofitAPI_IpAPIServiceFactory();
  }
}
