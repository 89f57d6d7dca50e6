/*
 * Supplies MyCommentActivity with its presenter: it keeps a provider and, when injectMembers is
 * called, takes an instance from it and hands it to the base activity's presenter injector.
 */
package com.syrovio.mine.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.mine.presenter.MyCommentPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCommentActivity_MembersInjector implements MembersInjector<MyCommentActivity> {
  private final Provider<MyCommentPreseneter> mPresenterProvider;

  public MyCommentActivity_MembersInjector(Provider<MyCommentPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCommentActivity> create(
      Provider<MyCommentPreseneter> mPresenterProvider) {
    return new MyCommentActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Calls the provider's get on every injection, so whether the activity receives a fresh
   * presenter depends on how the provider is bound.
   */
  @Override
  public void injectMembers(MyCommentActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
