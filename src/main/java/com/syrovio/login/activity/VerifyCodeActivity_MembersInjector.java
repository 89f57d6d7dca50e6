/*
 * Dagger members injector for VerifyCodeActivity. It holds a provider of VerifyCodePreseneter. On
 * injectMembers it takes a presenter from that provider and passes it to BaseMVPActivity's helper,
 * which sets the activity's mPresenter.
 */
package com.syrovio.login.activity;

import com.syrovio.common_library.base.BaseMVPActivity_MembersInjector;
import com.syrovio.login.presenter.VerifyCodePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodeActivity_MembersInjector implements MembersInjector<VerifyCodeActivity> {
  private final Provider<VerifyCodePreseneter> mPresenterProvider;

  public VerifyCodeActivity_MembersInjector(Provider<VerifyCodePreseneter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider, used when wiring the component.
   */
  public static MembersInjector<VerifyCodeActivity> create(
      Provider<VerifyCodePreseneter> mPresenterProvider) {
    return new VerifyCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyCodeActivity instance) {
    BaseMVPActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
