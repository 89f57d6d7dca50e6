/*
 * Exposes the Activity held by a MyAnswerDetailActivityModule as a Dagger Factory; get() and
 * create() only delegate, so the module passed in is the only state.
 */
package com.syrovio.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAnswerDetailActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final MyAnswerDetailActivityModule module;

  public MyAnswerDetailActivityModule_ProvideActivityFactory(MyAnswerDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static MyAnswerDetailActivityModule_ProvideActivityFactory create(
      MyAnswerDetailActivityModule module) {
    return new MyAnswerDetailActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MyAnswerDetailActivityModule instance) {
    // A null Activity stored in the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
