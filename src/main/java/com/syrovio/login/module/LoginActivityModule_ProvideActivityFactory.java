/*
 * Hands the Activity stored in a LoginActivityModule to a Dagger graph. It calls the module's
 * provideActivity on every get and rejects a null result.
 */
package com.syrovio.login.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final LoginActivityModule module;

  public LoginActivityModule_ProvideActivityFactory(LoginActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static LoginActivityModule_ProvideActivityFactory create(LoginActivityModule module) {
    return new LoginActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(LoginActivityModule instance) {
    // A null Activity, such as one passed to the module's constructor, fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
