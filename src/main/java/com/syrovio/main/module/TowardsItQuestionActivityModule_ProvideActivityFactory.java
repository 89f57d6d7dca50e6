/*
 * Returns the Activity held by TowardsItQuestionActivityModule through a Dagger Factory; get(),
 * create() and the static provideActivity let callers use either an instance or the static method.
 */
package com.syrovio.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TowardsItQuestionActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final TowardsItQuestionActivityModule module;

  public TowardsItQuestionActivityModule_ProvideActivityFactory(
      TowardsItQuestionActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static TowardsItQuestionActivityModule_ProvideActivityFactory create(
      TowardsItQuestionActivityModule module) {
    return new TowardsItQuestionActivityModule_ProvideActivityFactory(module);
  }

  /**
   * If the module's Activity is null, checkNotNull throws NullPointerException with this message.
   */
  public static Activity provideActivity(TowardsItQuestionActivityModule module) {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
