/*
 * Wraps PersonalDetailActivityModule.provideActivity as a Dagger Factory; get() and the static
 * provideActivity return the same module-held Activity, and neither caches it.
 */
package com.syrovio.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalDetailActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final PersonalDetailActivityModule module;

  public PersonalDetailActivityModule_ProvideActivityFactory(PersonalDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static PersonalDetailActivityModule_ProvideActivityFactory create(PersonalDetailActivityModule module) {
    return new PersonalDetailActivityModule_ProvideActivityFactory(module);
  }

  /**
   * A null Activity in the module makes this throw NullPointerException with the message below
   * instead of returning null to the caller.
   */
  public static Activity provideActivity(PersonalDetailActivityModule module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
