/*
 * Exposes the module's provideActivity as a Factory<Activity>. Both get() and the static
 * provideActivity read the Activity the module was built with, and create binds a factory to one
 * module instance.
 */
package com.syrovio.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyQuestionDetialActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final MyQuestionDetialActivityModule module;

  public MyQuestionDetialActivityModule_ProvideActivityFactory(MyQuestionDetialActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static MyQuestionDetialActivityModule_ProvideActivityFactory create(MyQuestionDetialActivityModule module) {
    return new MyQuestionDetialActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MyQuestionDetialActivityModule instance) {
    // Throws NullPointerException with this message when the module was constructed with a null
    // Activity.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
