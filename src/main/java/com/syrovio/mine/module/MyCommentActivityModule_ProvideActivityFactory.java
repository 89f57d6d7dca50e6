/*
 * Hands Dagger the Activity kept by a MyCommentActivityModule; get() forwards to the static
 * helper, which calls provideActivity on the module and rejects null.
 */
package com.syrovio.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyCommentActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final MyCommentActivityModule module;

  public MyCommentActivityModule_ProvideActivityFactory(MyCommentActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static MyCommentActivityModule_ProvideActivityFactory create(MyCommentActivityModule module) {
    return new MyCommentActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MyCommentActivityModule instance) {
    // A module built with a null Activity makes this throw a NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
