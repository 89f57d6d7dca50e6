/*
 * Exposes the Activity held by a VerifyCodeActivityModule to a Dagger graph. The module is asked
 * on each get call, and a null result is rejected.
 */
package com.syrovio.login.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyCodeActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final VerifyCodeActivityModule module;

  public VerifyCodeActivityModule_ProvideActivityFactory(VerifyCodeActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static VerifyCodeActivityModule_ProvideActivityFactory create(
      VerifyCodeActivityModule module) {
    return new VerifyCodeActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(VerifyCodeActivityModule instance) {
    // A null Activity from the module's constructor surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
