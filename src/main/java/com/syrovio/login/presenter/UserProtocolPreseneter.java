/*
 * Stores the HTTP API and Android context given to its injected constructor for the user-protocol
 * view. No requests are declared here, so it only carries these two references.
 */
package com.syrovio.login.presenter;

import android.content.Context;

import com.syrovio.common_library.base.RxPresenter;
import com.syrovio.common_library.http.HttpApi;
import com.syrovio.login.contract.UserProtocolContract;

import javax.inject.Inject;

public class UserProtocolPreseneter extends RxPresenter<UserProtocolContract.View> implements UserProtocolContract.Presenter {
    private HttpApi httpApi;
    private Context context;

    @Inject
    public UserProtocolPreseneter(HttpApi httpApi, Context context) {
        this.httpApi = httpApi;
        this.context = context;
    }
}
