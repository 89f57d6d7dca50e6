/*
 * Dagger Factory that yields the activity held by SettingActivityModule. Both get() and the static
 * provideActivity go through the module and reject a null result with a NullPointerException
 * carrying the quoted message.
 */
package com.syrovio.mine.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final SettingActivityModule module;

  public SettingActivityModule_ProvideActivityFactory(SettingActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static SettingActivityModule_ProvideActivityFactory create(
      SettingActivityModule module) {
    return new SettingActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(SettingActivityModule instance) {
    // Null is refused because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
