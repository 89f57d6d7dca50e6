/*
 * Dagger factory that returns the activity stored in ChooseRoleActivityModule on every get(), with
 * no caching of its own.
 */
package com.syrovio.login.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseRoleActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ChooseRoleActivityModule module;

  public ChooseRoleActivityModule_ProvideActivityFactory(ChooseRoleActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ChooseRoleActivityModule_ProvideActivityFactory create(
      ChooseRoleActivityModule module) {
    return new ChooseRoleActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(ChooseRoleActivityModule instance) {
    // A module built with a null activity fails here with NullPointerException, so null is never
    // injected.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
