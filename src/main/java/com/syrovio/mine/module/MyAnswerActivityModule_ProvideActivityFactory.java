/*
 * Hands Dagger the Activity stored in a MyAnswerActivityModule; get() forwards to the static
 * helper, which reads the module's provideActivity and rejects null.
 */
package com.syrovio.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAnswerActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final MyAnswerActivityModule module;

  public MyAnswerActivityModule_ProvideActivityFactory(MyAnswerActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static MyAnswerActivityModule_ProvideActivityFactory create(MyAnswerActivityModule module) {
    return new MyAnswerActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MyAnswerActivityModule instance) {
    // If the module was built with a null Activity, this throws a NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
