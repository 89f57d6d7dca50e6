/*
 * Dagger member injector for ChooseRoleActivity. It holds a presenter provider and, on each
 * injectMembers call, passes a presenter from it to the BaseMVPActivity injector, which sets the
 * inherited presenter field.
 */
package com.syrovio.login.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.login.presenter.ChooseRolePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseRoleActivity_MembersInjector implements MembersInjector<ChooseRoleActivity> {
  private final Provider<ChooseRolePreseneter> mPresenterProvider;

  public ChooseRoleActivity_MembersInjector(Provider<ChooseRolePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseRoleActivity> create(Provider<ChooseRolePreseneter> mPresenterProvider) {
    return new ChooseRoleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseRoleActivity instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
