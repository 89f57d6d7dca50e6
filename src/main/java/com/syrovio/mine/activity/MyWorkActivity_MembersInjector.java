/*
 * Dagger injector for MyWorkActivity that supplies the activity's presenter. Both create and the
 * constructor only store the provider, and all the work happens in injectMembers.
 */
package com.syrovio.mine.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.mine.presenter.MyWorkPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWorkActivity_MembersInjector implements MembersInjector<MyWorkActivity> {
  private final Provider<MyWorkPreseneter> mPresenterProvider;

  public MyWorkActivity_MembersInjector(Provider<MyWorkPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWorkActivity> create(
      Provider<MyWorkPreseneter> mPresenterProvider) {
    return new MyWorkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWorkActivity instance) {
    // A new get call runs on every injection, so whether activities share one presenter depends on
    // how the provider is bound.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
