/*
 * Exposes MessageFragmentModule.provideActivity as a Dagger Factory, with get() and the static
 * provideActivity both going through one null check.
 */
package com.syrovio.main.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final MessageFragmentModule module;

  public MessageFragmentModule_ProvideActivityFactory(MessageFragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static MessageFragmentModule_ProvideActivityFactory create(MessageFragmentModule module) {
    return new MessageFragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(MessageFragmentModule instance) {
    // Throws NullPointerException with this message if the module was built with a null Activity,
    // so null is never injected.
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
