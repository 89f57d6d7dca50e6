/*
 * Wraps the module's provideActivity as a Dagger Factory, so the component can fetch the activity
 * through get() or through the static helper.
 */
package com.syrovio.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BigWorkImageActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final BigWorkImageActivityModule module;

  public BigWorkImageActivityModule_ProvideActivityFactory(BigWorkImageActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static BigWorkImageActivityModule_ProvideActivityFactory create(
      BigWorkImageActivityModule module) {
    return new BigWorkImageActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(BigWorkImageActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
