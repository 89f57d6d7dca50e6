/*
 * Exposes the module's provideActivity as a Dagger Factory. The constructor, create and get() only
 * carry the module through to the static helper.
 */
package com.syrovio.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawCacheRecordActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final DrawCacheRecordActivityModule module;

  public DrawCacheRecordActivityModule_ProvideActivityFactory(DrawCacheRecordActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static DrawCacheRecordActivityModule_ProvideActivityFactory create(
      DrawCacheRecordActivityModule module) {
    return new DrawCacheRecordActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(DrawCacheRecordActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
