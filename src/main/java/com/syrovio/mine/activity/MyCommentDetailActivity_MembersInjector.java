/*
 * Supplies MyCommentDetailActivity's presenter. The provider is kept from construction, and create
 * is the static factory for this injector. When Dagger calls injectMembers with an activity, the
 * provider's value is stored in the mPresenter field that BaseMVPActivity declares.
 */
package com.syrovio.mine.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.mine.presenter.MyCommentDetailPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCommentDetailActivity_MembersInjector implements MembersInjector<MyCommentDetailActivity> {
  private final Provider<MyCommentDetailPreseneter> mPresenterProvider;

  public MyCommentDetailActivity_MembersInjector(Provider<MyCommentDetailPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCommentDetailActivity> create(
      Provider<MyCommentDetailPreseneter> mPresenterProvider) {
    return new MyCommentDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCommentDetailActivity instance) {
    // Runs once per injection, so the activity receives whatever the provider returns at that
    // moment.
    BaseMVPActivity_MembersInjector.<MyCommentDetailPreseneter>injectMPresenter(instance, mPresenterProvider.get());
  }
}
