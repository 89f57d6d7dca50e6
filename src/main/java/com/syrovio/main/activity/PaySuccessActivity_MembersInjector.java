/*
 * Sets PaySuccessActivity's presenter from a Dagger Provider, writing it through BaseMVPActivity's
 * injector in the same way as PayActivity's injector.
 */
package com.syrovio.main.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.main.presenter.PaySuccessPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaySuccessActivity_MembersInjector implements MembersInjector<PaySuccessActivity> {
  private final Provider<PaySuccessPreseneter> mPresenterProvider;

  public PaySuccessActivity_MembersInjector(Provider<PaySuccessPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<PaySuccessActivity> create(
      Provider<PaySuccessPreseneter> mPresenterProvider) {
    return new PaySuccessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PaySuccessActivity instance) {
    // get() runs on every injection; whether the presenter is new or shared depends on how the
    // provider is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
