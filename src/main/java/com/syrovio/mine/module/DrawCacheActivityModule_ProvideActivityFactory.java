/*
 * Turns the module's provideActivity into a Dagger Factory whose get() and static helper both
 * return the stored activity.
 */
package com.syrovio.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawCacheActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final DrawCacheActivityModule module;

  public DrawCacheActivityModule_ProvideActivityFactory(DrawCacheActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static DrawCacheActivityModule_ProvideActivityFactory create(
      DrawCacheActivityModule module) {
    return new DrawCacheActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(DrawCacheActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
