/*
 * Sets MyWalletActivity's presenter from a Dagger Provider. create wraps the provider, and
 * injectMembers passes the provided value to BaseMVPActivity's injector, which assigns mPresenter.
 */
package com.syrovio.mine.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.mine.presenter.MyWalletPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
  private final Provider<MyWalletPreseneter> mPresenterProvider;

  public MyWalletActivity_MembersInjector(Provider<MyWalletPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWalletActivity> create(
      Provider<MyWalletPreseneter> mPresenterProvider) {
    return new MyWalletActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    // A value is taken from the provider on each call. Its scope decides whether the presenter is
    // shared.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
