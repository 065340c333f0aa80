/*
 * Declares the one injection method a component implements to fill ApplicationModule's fields.
 */
package com.zenmevo.zene.di;

public interface ApplicationModule_GeneratedInjector {
  void injectApplicationModule(ApplicationModule applicationModule);
}
