package com.syrovio.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Presents the module's Activity as a Factory<Activity>; get() and the static provideActivity both
 * delegate to the module bound through create.
 */
public final class MyWorkActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final MyWorkActivityModule module;

  public MyWorkActivityModule_ProvideActivityFactory(MyWorkActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static MyWorkActivityModule_ProvideActivityFactory create(MyWorkActivityModule module) {
    return new MyWorkActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MyWorkActivityModule instance) {
    // Throws NullPointerException with this message if the module was given a null Activity.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
