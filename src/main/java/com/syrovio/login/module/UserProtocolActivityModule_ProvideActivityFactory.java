/*
 * Gives a Dagger graph the Activity held by a UserProtocolActivityModule. Each get call reads it
 * through the module's provideActivity and rejects null.
 */
package com.syrovio.login.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProtocolActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final UserProtocolActivityModule module;

  public UserProtocolActivityModule_ProvideActivityFactory(UserProtocolActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static UserProtocolActivityModule_ProvideActivityFactory create(
      UserProtocolActivityModule module) {
    return new UserProtocolActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(UserProtocolActivityModule instance) {
    // If the module was built with a null Activity, the call fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
