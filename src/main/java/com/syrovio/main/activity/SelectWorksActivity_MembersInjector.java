/*
 * Supplies SelectWorksActivity's presenter. On each call, injectMembers takes a presenter from the
 * provider and hands it to the base activity's injector, which stores it in mPresenter.
 */
package com.syrovio.main.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.main.presenter.SelectWorksPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWorksActivity_MembersInjector implements MembersInjector<SelectWorksActivity> {
  private final Provider<SelectWorksPreseneter> mPresenterProvider;

  public SelectWorksActivity_MembersInjector(Provider<SelectWorksPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector typed as a
   * MembersInjector.
   */
  public static MembersInjector<SelectWorksActivity> create(
      Provider<SelectWorksPreseneter> mPresenterProvider) {
    return new SelectWorksActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectWorksActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
