/*
 * Builds CalenderEvents objects from an Android Context. get() reads the Context provider on each
 * call and passes the result to newInstance, which calls the CalenderEvents constructor; create()
 * only wraps this class's constructor.
 */
package com.zenmevo.zene.data.utils.calender;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalenderEvents_Factory implements Factory<CalenderEvents> {
  private final Provider<Context> contextProvider;

  public CalenderEvents_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalenderEvents get() {
    return newInstance(contextProvider.get());
  }

  public static CalenderEvents_Factory create(Provider<Context> contextProvider) {
    return new CalenderEvents_Factory(contextProvider);
  }

  public static CalenderEvents newInstance(Context context) {
    return new CalenderEvents(context);
  }
}
