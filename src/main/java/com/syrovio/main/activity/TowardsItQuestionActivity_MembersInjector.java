/*
 * This sets the activity's presenter. It keeps the Provider passed to the constructor or to
 * create, and on each injectMembers call it takes a presenter from that Provider and hands it to
 * the base activity's injector to assign mPresenter.
 */
package com.syrovio.main.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.main.presenter.TowardsItQuestionPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TowardsItQuestionActivity_MembersInjector implements MembersInjector<TowardsItQuestionActivity> {
  private final Provider<TowardsItQuestionPreseneter> mPresenterProvider;

  public TowardsItQuestionActivity_MembersInjector(Provider<TowardsItQuestionPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TowardsItQuestionActivity> create(Provider<TowardsItQuestionPreseneter> mPresenterProvider) {
    return new TowardsItQuestionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TowardsItQuestionActivity instance) {
    // Provider.get is called anew on every injection, so whether instances are shared depends on
    // how the provider is bound.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
