/*
 * Injects AddActivity's presenter through Dagger. It holds a provider of AddPreseneter, takes one
 * presenter from it when injectMembers runs, and passes the presenter with the activity to the
 * base MVP activity injector.
 */
package com.syrovio.main.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.main.presenter.AddPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddActivity_MembersInjector implements MembersInjector<AddActivity> {
  private final Provider<AddPreseneter> mPresenterProvider;

  public AddActivity_MembersInjector(Provider<AddPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddActivity> create(Provider<AddPreseneter> mPresenterProvider) {
    return new AddActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddActivity instance) {
    // The provider is queried on each call, not once in the constructor.
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
