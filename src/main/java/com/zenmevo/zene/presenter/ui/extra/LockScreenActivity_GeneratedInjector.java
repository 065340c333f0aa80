/*
 * Declares the hook through which a LockScreenActivity gets its injected fields.
 */
package com.zenmevo.zene.presenter.ui.extra;

public interface LockScreenActivity_GeneratedInjector {
  void injectLockScreenActivity(LockScreenActivity lockScreenActivity);

}
