/*
 * Exposes MainActivityModule.provideActivity as a Dagger Factory, with get() and the static
 * provideActivity sharing one null check.
 */
package com.syrovio.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final MainActivityModule module;

  public MainActivityModule_ProvideActivityFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static MainActivityModule_ProvideActivityFactory create(MainActivityModule module) {
    return new MainActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MainActivityModule instance) {
    // Throws NullPointerException with this message if the module was constructed with a null
    // Activity.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
