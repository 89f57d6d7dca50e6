/*
 * Dagger injector for SettingActivity that supplies the activity's presenter. It holds a provider
 * of SettingPreseneter and, on each injectMembers call, gives the result to the shared base MVP
 * activity injector.
 */
package com.syrovio.mine.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.mine.presenter.SettingPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingPreseneter> mPresenterProvider;

  public SettingActivity_MembersInjector(Provider<SettingPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingPreseneter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // get is called once per injection, so each injected activity receives whatever the provider
    // yields at that moment.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
