/*
 * Dagger factory that returns the activity stored in FinishStudentInfoActivityModule on every
 * get(), with no caching of its own; callers that need one shared instance must wrap it.
 */
package com.syrovio.login.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinishStudentInfoActivityModule_ProvideActivityFactory
    implements Factory<Activity> {
  private final FinishStudentInfoActivityModule module;

  public FinishStudentInfoActivityModule_ProvideActivityFactory(
      FinishStudentInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static FinishStudentInfoActivityModule_ProvideActivityFactory create(
      FinishStudentInfoActivityModule module) {
    return new FinishStudentInfoActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(FinishStudentInfoActivityModule instance) {
    // A module built with a null activity fails here with NullPointerException, so null is never
    // injected.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
