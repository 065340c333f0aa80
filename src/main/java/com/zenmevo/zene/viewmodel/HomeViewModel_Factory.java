/*
 * Creates HomeViewModel objects from two Providers, one for LoginFlow and one for
 * ZeneAPIInterface. The get method resolves both and passes them to newInstance, which calls the
 * constructor, so each get returns a new HomeViewModel.
 */
package com.zenmevo.zene.viewmodel;

import com.zenmevo.zene.data.api.zene.ZeneAPIInterface;
import com.zenmevo.zene.ui.login.flow.LoginFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<LoginFlow> loginFlowProvider;

  private final Provider<ZeneAPIInterface> zeneAPIProvider;

  public HomeViewModel_Factory(Provider<LoginFlow> loginFlowProvider,
      Provider<ZeneAPIInterface> zeneAPIProvider) {
    this.loginFlowProvider = loginFlowProvider;
    this.zeneAPIProvider = zeneAPIProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates arguments left to right, so LoginFlow is resolved before ZeneAPIInterface, in
    // constructor order.
    return newInstance(loginFlowProvider.get(), zeneAPIProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<LoginFlow> loginFlowProvider,
      Provider<ZeneAPIInterface> zeneAPIProvider) {
    return new HomeViewModel_Factory(loginFlowProvider, zeneAPIProvider);
  }

  public static HomeViewModel newInstance(LoginFlow loginFlow, ZeneAPIInterface zapii) {
    return new HomeViewModel(loginFlow, zapii);
  }
}
