/*
 * Injects the presenter into a chat message detail activity. The constructor stores a Provider,
 * and each injectMembers call asks it for a presenter and hands that to the base activity's
 * injector, which sets the activity's presenter field.
 */
package com.syrovio.message.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.message.presenter.ChatMessageDetailPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatMessageDetailActivity_MembersInjector
    implements MembersInjector<ChatMessageDetailActivity> {
  private final Provider<ChatMessageDetailPreseneter> mPresenterProvider;

  public ChatMessageDetailActivity_MembersInjector(
      Provider<ChatMessageDetailPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatMessageDetailActivity> create(
      Provider<ChatMessageDetailPreseneter> mPresenterProvider) {
    return new ChatMessageDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatMessageDetailActivity instance) {
    // get() runs on every injection, so whether activities share a presenter depends only on the
    // provider passed in.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
