/*
 * Injects ChatActivity's presenter through Dagger. It holds a provider of ChatPreseneter, takes
 * one presenter from it when injectMembers runs, and passes the presenter with the activity to the
 * base MVP activity injector.
 */
package com.syrovio.main.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.main.presenter.ChatPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatPreseneter> mPresenterProvider;

  public ChatActivity_MembersInjector(Provider<ChatPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<ChatPreseneter> mPresenterProvider) {
    return new ChatActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // The provider is queried on each call, not once in the constructor.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
