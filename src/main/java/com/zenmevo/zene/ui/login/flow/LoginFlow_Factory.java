/*
 * Builds LoginFlow objects from a Provider of ZeneAPIInterface. Each call to get resolves one
 * dependency and hands it to newInstance, which only calls the constructor, so every get yields a
 * new LoginFlow.
 */
package com.zenmevo.zene.ui.login.flow;

import com.zenmevo.zene.data.api.zene.ZeneAPIInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFlow_Factory implements Factory<LoginFlow> {
  private final Provider<ZeneAPIInterface> zeneAPIInterfaceProvider;

  public LoginFlow_Factory(Provider<ZeneAPIInterface> zeneAPIInterfaceProvider) {
    this.zeneAPIInterfaceProvider = zeneAPIInterfaceProvider;
  }

  @Override
  public LoginFlow get() {
    return newInstance(zeneAPIInterfaceProvider.get());
  }

  public static LoginFlow_Factory create(Provider<ZeneAPIInterface> zeneAPIInterfaceProvider) {
    return new LoginFlow_Factory(zeneAPIInterfaceProvider);
  }

  /**
   * A caller that already holds a ZeneAPIInterface can use this directly and skip the Provider.
   */
  public static LoginFlow newInstance(ZeneAPIInterface zapii) {
    return new LoginFlow(zapii);
  }
}
