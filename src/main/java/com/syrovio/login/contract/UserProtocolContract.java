/*
 * Pairs an empty view and presenter type for the user-protocol screen, adding nothing to the base
 * contracts.
 */
package com.syrovio.login.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;

public interface UserProtocolContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View>{

    }
}
