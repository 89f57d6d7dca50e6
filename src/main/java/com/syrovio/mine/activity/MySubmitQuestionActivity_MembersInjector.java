/*
 * Sets MySubmitQuestionActivity's presenter from a Dagger Provider. create wraps the provider, and
 * injectMembers takes a value from it and passes it to BaseMVPActivity's injector, which sets
 * mPresenter.
 */
package com.syrovio.mine.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.mine.presenter.MySubmitQuestionPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySubmitQuestionActivity_MembersInjector implements MembersInjector<MySubmitQuestionActivity> {
  private final Provider<MySubmitQuestionPreseneter> mPresenterProvider;

  public MySubmitQuestionActivity_MembersInjector(
      Provider<MySubmitQuestionPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySubmitQuestionActivity> create(
      Provider<MySubmitQuestionPreseneter> mPresenterProvider) {
    return new MySubmitQuestionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySubmitQuestionActivity instance) {
    // get() runs on every injection. Whether that gives a new presenter or a shared one depends on
    // how the binding is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
