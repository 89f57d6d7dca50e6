/*
 * Supplies the finish-teacher-info screen with its presenter: the component passes a presenter
 * Provider to create or the constructor, and injectMembers later takes one instance from it and
 * stores it through the shared base-activity injector.
 */
package com.syrovio.login.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.login.presenter.FinishTeacherInfoPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishTeacherInfoActivity_MembersInjector implements MembersInjector<FinishTeacherInfoActivity> {
  private final Provider<FinishTeacherInfoPreseneter> mPresenterProvider;

  public FinishTeacherInfoActivity_MembersInjector(Provider<FinishTeacherInfoPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FinishTeacherInfoActivity> create(
      Provider<FinishTeacherInfoPreseneter> mPresenterProvider) {
    return new FinishTeacherInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinishTeacherInfoActivity instance) {
    // The provider is queried only here, at injection time, not when the injector itself is built.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
