/*
 * Supplies LoginActivity with its presenter: the component hands in a Provider via create or the
 * constructor, and each injectMembers call takes one presenter from it and sets it through the
 * shared base-activity injector.
 */
package com.syrovio.login.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.login.presenter.LoginPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPreseneter> mPresenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPreseneter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The provider is queried only here.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
