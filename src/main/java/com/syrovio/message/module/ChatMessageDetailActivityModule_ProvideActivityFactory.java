/*
 * Wraps the module's provideActivity as a factory: get() and the static provideActivity both call
 * the module method and throw with the given message if it returns null, so a module built with a
 * null activity fails here.
 */
package com.syrovio.message.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatMessageDetailActivityModule_ProvideActivityFactory
    implements Factory<Activity> {
  private final ChatMessageDetailActivityModule module;

  public ChatMessageDetailActivityModule_ProvideActivityFactory(
      ChatMessageDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static ChatMessageDetailActivityModule_ProvideActivityFactory create(
      ChatMessageDetailActivityModule module) {
    return new ChatMessageDetailActivityModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(ChatMessageDetailActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
