/*
 * Sets the activity injector field on a MyApp instance. injectMembers takes a
 * DispatchingAndroidInjector from the provider held since construction and passes it to the static
 * injectActivityInjector, which assigns it directly to MyApp.activityInjector.
 */
package com.h3c.genshu;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyAppMembersInjector implements MembersInjector<MyApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  public MyAppMembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
  }

  public static MembersInjector<MyApp> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    return new MyAppMembersInjector(activityInjectorProvider);
  }

  @Override
  public void injectMembers(MyApp instance) {
    // A fresh get happens on each call, so whether instances are shared depends on the provider.
    injectActivityInjector(instance, activityInjectorProvider.get());
  }

  public static void injectActivityInjector(MyApp instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
