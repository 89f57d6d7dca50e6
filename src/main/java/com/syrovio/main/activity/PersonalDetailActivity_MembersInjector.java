/*
 * Sets the activity's presenter through the base activity's injector, using whatever the provider
 * returns on each injectMembers call. create is a static factory for the same constructor.
 */
package com.syrovio.main.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.main.presenter.PersonalDetailPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDetailActivity_MembersInjector implements MembersInjector<PersonalDetailActivity> {
  private final Provider<PersonalDetailPreseneter> mPresenterProvider;

  public PersonalDetailActivity_MembersInjector(
      Provider<PersonalDetailPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalDetailActivity> create(Provider<PersonalDetailPreseneter> mPresenterProvider) {
    return new PersonalDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalDetailActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
