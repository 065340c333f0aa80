/*
 * Declares the method through which BaseApp receives its injected members.
 */
package com.zenmevo.zene.di;

public interface BaseApp_GeneratedInjector {
  void injectBaseApp(BaseApp baseApp);
}
