/*
 * Exposes the Activity held by a MyCommentDetailActivityModule as a Dagger Factory; get() and
 * create() only delegate, so the module given at construction is the only state this class keeps.
 */
package com.syrovio.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCommentDetailActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final MyCommentDetailActivityModule module;

  public MyCommentDetailActivityModule_ProvideActivityFactory(MyCommentDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static MyCommentDetailActivityModule_ProvideActivityFactory create(
      MyCommentDetailActivityModule module) {
    return new MyCommentDetailActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MyCommentDetailActivityModule instance) {
    // If the module holds a null Activity, this throws a NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
