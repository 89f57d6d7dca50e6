/*
 * Sets the presenter of a FinishStudentInfoActivity: each injectMembers call takes one presenter
 * from the provider this injector was built with. It hands that presenter to BaseMVPActivity's
 * presenter injection, which fills the mPresenter field the activity's handlers call.
 */
package com.syrovio.login.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.login.presenter.FinishStudentInfoPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishStudentInfoActivity_MembersInjector
    implements MembersInjector<FinishStudentInfoActivity> {
  private final Provider<FinishStudentInfoPreseneter> mPresenterProvider;

  public FinishStudentInfoActivity_MembersInjector(
      Provider<FinishStudentInfoPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory form of the constructor; both only keep the provider for later injectMembers calls.
   */
  public static MembersInjector<FinishStudentInfoActivity> create(
      Provider<FinishStudentInfoPreseneter> mPresenterProvider) {
    return new FinishStudentInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FinishStudentInfoActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
