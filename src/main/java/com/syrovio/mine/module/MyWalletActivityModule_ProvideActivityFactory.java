package com.syrovio.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the held Activity as a Factory<Activity>: get() and the static provideActivity both call
 * the module's provideActivity, and create ties a factory to one module.
 */
public final class MyWalletActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final MyWalletActivityModule module;

  public MyWalletActivityModule_ProvideActivityFactory(MyWalletActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static MyWalletActivityModule_ProvideActivityFactory create(MyWalletActivityModule module) {
    return new MyWalletActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MyWalletActivityModule instance) {
    // Throws NullPointerException with this message when the module holds a null Activity.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
