/*
 * Supplies the presenter of a MyAnswerDetailActivity. It keeps a Provider of
 * MyAnswerDetailPreseneter, and on each injectMembers call it takes an instance from that provider
 * and passes it to the base activity's presenter setter.
 */
package com.syrovio.mine.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.mine.presenter.MyAnswerDetailPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAnswerDetailActivity_MembersInjector implements MembersInjector<MyAnswerDetailActivity> {
  private final Provider<MyAnswerDetailPreseneter> mPresenterProvider;

  public MyAnswerDetailActivity_MembersInjector(Provider<MyAnswerDetailPreseneter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAnswerDetailActivity> create(
      Provider<MyAnswerDetailPreseneter> mPresenterProvider) {

    return new MyAnswerDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAnswerDetailActivity instance) {

    // Each call asks the provider again, so the instance depends on how that provider is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
