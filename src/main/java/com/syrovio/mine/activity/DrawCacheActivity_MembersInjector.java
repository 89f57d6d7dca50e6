/*
 * Dagger members injector for DrawCacheActivity. Each injectMembers call takes a presenter from
 * mPresenterProvider and passes it to BaseMVPActivity_MembersInjector.injectMPresenter, which
 * fills the presenter field inherited from BaseMVPActivity. The create factory and the constructor
 * both only store the provider.
 */
package com.syrovio.mine.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.mine.presenter.DrawCachePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawCacheActivity_MembersInjector implements MembersInjector<DrawCacheActivity> {
  private final Provider<DrawCachePreseneter> mPresenterProvider;

  public DrawCacheActivity_MembersInjector(Provider<DrawCachePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrawCacheActivity> create(
      Provider<DrawCachePreseneter> mPresenterProvider) {
    return new DrawCacheActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrawCacheActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
