/*
 * Exposes the Activity held by a PayActivityModule as a Dagger Factory; get() and the static
 * provideActivity share one path, so both apply the same null check.
 */
package com.syrovio.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final PayActivityModule module;

  public PayActivityModule_ProvideActivityFactory(PayActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static PayActivityModule_ProvideActivityFactory create(PayActivityModule module) {
    return new PayActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so a missing
   * Activity fails here rather than later where it is used.
   */
  public static Activity provideActivity(PayActivityModule module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
