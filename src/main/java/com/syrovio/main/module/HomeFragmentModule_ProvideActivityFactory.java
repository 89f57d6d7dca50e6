/*
 * Exposes HomeFragmentModule.provideActivity as a Dagger Factory, with get() and the static
 * provideActivity both passing through one null check.
 */
package com.syrovio.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final HomeFragmentModule module;

  public HomeFragmentModule_ProvideActivityFactory(HomeFragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static HomeFragmentModule_ProvideActivityFactory create(HomeFragmentModule module) {
    return new HomeFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(HomeFragmentModule instance) {
    // Throws NullPointerException with this message if the module was built with a null Activity,
    // so null is never injected.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
