/*
 * Declares the hook through which a StandByModeActivity gets its injected fields.
 */
package com.zenmevo.zene.presenter.ui.extra.standby;

public interface StandByModeActivity_GeneratedInjector {
  void injectStandByModeActivity(StandByModeActivity standByModeActivity);

}
