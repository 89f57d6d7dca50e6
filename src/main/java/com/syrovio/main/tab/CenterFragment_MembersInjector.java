/*
 * Injects CenterFragment's presenter by taking an instance from the provider and handing it to the
 * base fragment's injector, which stores it in mPresenter.
 */
package com.syrovio.main.tab;

import com.syrovio.common_library.base.BaseMVPFragment_MembersInjector;
import com.syrovio.main.presenter.CenterPreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CenterFragment_MembersInjector implements MembersInjector<CenterFragment> {
  private final Provider<CenterPreseneter> mPresenterProvider;

  public CenterFragment_MembersInjector(Provider<CenterPreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CenterFragment> create(
      Provider<CenterPreseneter> mPresenterProvider) {
    return new CenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CenterFragment instance) {
    // The provider is asked on each call, so its scope decides whether fragments share one
    // presenter.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
