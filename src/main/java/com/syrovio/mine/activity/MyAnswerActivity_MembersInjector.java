/*
 * Supplies a MyAnswerActivity with its presenter. The Provider is stored once, and each
 * injectMembers call takes a MyAnswerPreseneter from it and sets it through
 * BaseMVPActivity_MembersInjector.injectMPresenter.
 */
package com.syrovio.mine.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.mine.presenter.MyAnswerPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAnswerActivity_MembersInjector implements MembersInjector<MyAnswerActivity> {
  private final Provider<MyAnswerPreseneter> mPresenterProvider;

  public MyAnswerActivity_MembersInjector(Provider<MyAnswerPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAnswerActivity> create(
      Provider<MyAnswerPreseneter> mPresenterProvider) {
    return new MyAnswerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAnswerActivity instance) {
    // The presenter is read from the Provider on every call, not cached in this class.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
