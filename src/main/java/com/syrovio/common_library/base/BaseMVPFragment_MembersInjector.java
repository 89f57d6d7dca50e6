/*
 * Fills the presenter field of a presenter tab. injectMembers asks the provider for a presenter
 * and hands it to injectMPresenter, which only assigns the field. It has to run inside initInject,
 * because BaseMVPFragment.onCreate calls attachView on the field right after that.
 */
package com.syrovio.common_library.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for BaseMVPFragment's presenter field; the tabs' injectors and
 * components call injectMPresenter directly.
 */
public final class BaseMVPFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseMVPFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseMVPFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseMVPFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseMVPFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPFragment<P> instance) {
    // Whether each call yields a new presenter depends on the scope the provider was bound with.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends BasePresenter> void injectMPresenter(BaseMVPFragment<P> instance,
      P mPresenter) {
    // The field is protected, so this class has to stay in BaseMVPFragment's package to write it.
    instance.mPresenter = mPresenter;
  }
}
