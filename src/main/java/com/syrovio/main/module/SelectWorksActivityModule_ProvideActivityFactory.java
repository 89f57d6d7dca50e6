/*
 * Dagger Factory that returns the Activity stored in a SelectWorksActivityModule; get() goes
 * through the static provideActivity, so both paths share one check.
 */
package com.syrovio.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectWorksActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final SelectWorksActivityModule module;

  public SelectWorksActivityModule_ProvideActivityFactory(SelectWorksActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static SelectWorksActivityModule_ProvideActivityFactory create(SelectWorksActivityModule module) {
    return new SelectWorksActivityModule_ProvideActivityFactory(module);
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException carrying the message
   * below.
   */
  public static Activity provideActivity(SelectWorksActivityModule module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
