/*
 * Dagger members injector for MessageFragment. It keeps a presenter provider, and on injectMembers
 * it asks that provider for a presenter and passes it to the base fragment's injector, which sets
 * mPresenter.
 */
package com.syrovio.main.tab;

import com.syrovio.common_library.base.BaseMVPFragment_MembersInjector;
import com.syrovio.main.presenter.MessagePreseneter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
    private final Provider<MessagePreseneter> mPresenterProvider;

    public MessageFragment_MembersInjector(Provider<MessagePreseneter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MessageFragment> create(Provider<MessagePreseneter> mPresenterProvider) {
        return new MessageFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MessageFragment instance) {
        BaseMVPFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
