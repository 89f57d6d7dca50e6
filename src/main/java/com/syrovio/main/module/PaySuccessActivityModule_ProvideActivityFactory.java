/*
 * Factory for the Activity bound by PaySuccessActivityModule; get() delegates to the static
 * provideActivity, so both entry points share one path.
 */
package com.syrovio.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaySuccessActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final PaySuccessActivityModule module;

  public PaySuccessActivityModule_ProvideActivityFactory(PaySuccessActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static PaySuccessActivityModule_ProvideActivityFactory create(PaySuccessActivityModule module) {
    return new PaySuccessActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message when the module's
   * activity field is null, for example when the module was built with a null Activity.
   */
  public static Activity provideActivity(PaySuccessActivityModule module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
