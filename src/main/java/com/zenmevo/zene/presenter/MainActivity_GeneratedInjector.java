/*
 * Declares the hook through which a MainActivity receives its injected fields.
 */
package com.zenmevo.zene.presenter;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);

}
