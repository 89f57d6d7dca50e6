/*
 * Dagger member injector for the profile fragment: it asks the provider for a presenter and passes
 * it to the base fragment's injector, which sets mPresenter.
 */
package com.syrovio.main.tab;

import com.syrovio.common_library.base.BaseMVPFragment_MembersInjector;
import com.syrovio.main.presenter.MinePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePreseneter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePreseneter> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // The provider is queried on every injection call, so each call gets whatever presenter the
    // provider supplies.
    BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
