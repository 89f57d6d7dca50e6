/*
 * Sets PayActivity's presenter from a Dagger Provider, writing the field through BaseMVPActivity's
 * own injector.
 */
package com.syrovio.main.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.main.presenter.PayPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<PayPreseneter> mPresenterProvider;

  public PayActivity_MembersInjector(Provider<PayPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayActivity> create(Provider<PayPreseneter> mPresenterProvider) {
    return new PayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // get() is called on each injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
