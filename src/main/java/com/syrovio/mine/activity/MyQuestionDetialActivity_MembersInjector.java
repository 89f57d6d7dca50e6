/*
 * Fills in the activity's presenter: the constructor stores a Provider, and injectMembers takes a
 * presenter from it and passes it to the base activity's injector, which sets mPresenter.
 */
package com.syrovio.mine.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.mine.presenter.MyQuestionDetialPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyQuestionDetialActivity_MembersInjector implements MembersInjector<MyQuestionDetialActivity> {
  private final Provider<MyQuestionDetialPreseneter> mPresenterProvider;

  public MyQuestionDetialActivity_MembersInjector(
      Provider<MyQuestionDetialPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyQuestionDetialActivity> create(
      Provider<MyQuestionDetialPreseneter> mPresenterProvider) {
    return new MyQuestionDetialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyQuestionDetialActivity instance) {
    // get() is called on every injection, so the provider decides whether activities share a
    // presenter.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
