/*
 * Creates SettingPreseneter instances for Dagger. It holds providers for HttpApi and Context and
 * asks each for a fresh value on every get(). The static methods either wrap the providers or
 * build a presenter directly from ready values.
 */
package com.syrovio.mine.presenter;

import android.content.Context;

import com.syrovio.common_library.http.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPreseneter_Factory implements Factory<SettingPreseneter> {
    private final Provider<HttpApi> httpApiProvider;

    private final Provider<Context> contextProvider;
    public SettingPreseneter_Factory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SettingPreseneter get() {
        // Calls both providers on every request, so whether instances are shared depends on the
        // providers' scope.
        return new SettingPreseneter(httpApiProvider.get(), contextProvider.get());
    }

    public static SettingPreseneter_Factory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new SettingPreseneter_Factory(httpApiProvider, contextProvider);
    }

    /**
     * Bypasses the providers and builds a presenter from the given values.
     */
    public static SettingPreseneter newInstance(HttpApi httpApi,Context context) {
        return new SettingPreseneter(httpApi,context);
    }
}
