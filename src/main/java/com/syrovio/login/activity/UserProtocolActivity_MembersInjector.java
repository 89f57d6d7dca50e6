/*
 * Supplies UserProtocolActivity with its presenter: the component passes a Provider to create or
 * the constructor, and injectMembers draws one presenter from it per call and stores it through
 * the base-activity injector, so injection must run before the presenter is used.
 */
package com.syrovio.login.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.login.presenter.UserProtocolPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProtocolActivity_MembersInjector implements MembersInjector<UserProtocolActivity> {
  private final Provider<UserProtocolPreseneter> mPresenterProvider;

  public UserProtocolActivity_MembersInjector(Provider<UserProtocolPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserProtocolActivity> create(
      Provider<UserProtocolPreseneter> mPresenterProvider) {
    return new UserProtocolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserProtocolActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
