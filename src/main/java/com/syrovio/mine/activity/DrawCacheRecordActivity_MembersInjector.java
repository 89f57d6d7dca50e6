/*
 * Supplies a DrawCacheRecordActivity with its presenter. It holds the Provider passed to the
 * constructor or to create, and each injectMembers call asks it for a DrawCacheRecordPreseneter
 * and hands that to BaseMVPActivity_MembersInjector.injectMPresenter, which sets it on the
 * activity.
 */
package com.syrovio.mine.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.mine.presenter.DrawCacheRecordPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawCacheRecordActivity_MembersInjector implements MembersInjector<DrawCacheRecordActivity> {
  private final Provider<DrawCacheRecordPreseneter> mPresenterProvider;

  public DrawCacheRecordActivity_MembersInjector(
      Provider<DrawCacheRecordPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrawCacheRecordActivity> create(
      Provider<DrawCacheRecordPreseneter> mPresenterProvider) {
    return new DrawCacheRecordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrawCacheRecordActivity instance) {
    // Provider.get() runs again on every call, so whether two injections share one presenter
    // depends on how the Provider is scoped.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
