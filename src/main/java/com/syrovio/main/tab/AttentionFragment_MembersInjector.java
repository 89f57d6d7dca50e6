/*
 * Injects AttentionFragment's presenter by taking an instance from the provider and passing it to
 * the base fragment's injector, which stores it in mPresenter. Whether each injection gets a new
 * presenter or a shared one depends on how the provider is scoped.
 */
package com.syrovio.main.tab;

import com.syrovio.common_library.base.BaseMVPFragment_MembersInjector;
import com.syrovio.main.presenter.AttentionPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionFragment_MembersInjector implements MembersInjector<AttentionFragment> {
  private final Provider<AttentionPreseneter> mPresenterProvider;

  public AttentionFragment_MembersInjector(Provider<AttentionPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttentionFragment> create(
      Provider<AttentionPreseneter> mPresenterProvider) {
    return new AttentionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AttentionFragment instance) {
    // The provider is queried on every call, so injecting twice asks for a presenter twice.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
