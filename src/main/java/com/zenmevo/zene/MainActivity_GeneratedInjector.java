/*
 * Declares the method through which MainActivity receives its injected members.
 */
package com.zenmevo.zene;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
