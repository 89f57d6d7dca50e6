/*
 * Supplies an Activity to a Dagger graph by asking a FinishTeacherInfoActivityModule for it on
 * each get call. The static create and provideActivity methods let callers build the factory, or
 * fetch the value without holding a factory instance.
 */
package com.syrovio.login.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FinishTeacherInfoActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final FinishTeacherInfoActivityModule module;

  public FinishTeacherInfoActivityModule_ProvideActivityFactory(
      FinishTeacherInfoActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static FinishTeacherInfoActivityModule_ProvideActivityFactory create(
      FinishTeacherInfoActivityModule module) {
    return new FinishTeacherInfoActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(FinishTeacherInfoActivityModule instance) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
