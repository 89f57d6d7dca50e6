/*
 * Exposes MineFragmentModule.provideActivity as a Dagger Factory, with get() and the static
 * provideActivity sharing one null check.
 */
package com.syrovio.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final MineFragmentModule module;

  public MineFragmentModule_ProvideActivityFactory(MineFragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static MineFragmentModule_ProvideActivityFactory create(MineFragmentModule module) {
    return new MineFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MineFragmentModule instance) {
    // Throws NullPointerException with this message if the module was built with a null Activity,
    // so null is never injected.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
