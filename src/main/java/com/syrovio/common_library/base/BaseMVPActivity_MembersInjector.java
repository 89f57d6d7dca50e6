/*
 * Fills the presenter field of a presenter screen. injectMembers asks the provider for a presenter
 * and hands it to injectMPresenter, which only assigns the field. It has to run inside initInject,
 * because BaseMVPActivity.onCreate calls attachView on the field right after that.
 */
package com.syrovio.common_library.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector for BaseMVPActivity's presenter field; the screens' injectors and
 * components call injectMPresenter directly.
 */
public final class BaseMVPActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseMVPActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseMVPActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseMVPActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseMVPActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMVPActivity<P> instance) {
    // Whether each call yields a new presenter depends on the scope the provider was bound with.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <P extends BasePresenter> void injectMPresenter(BaseMVPActivity<P> instance,
      P mPresenter) {
    // The field is protected, so this class has to stay in BaseMVPActivity's package to write it.
    instance.mPresenter = mPresenter;
  }
}
