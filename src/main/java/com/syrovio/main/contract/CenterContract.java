/*
 * Declares an empty view and presenter pair that adds no calls beyond the base interfaces.
 */
package com.syrovio.main.contract;

import com.syrovio.common_library.base.BasePresenter;
import com.syrovio.common_library.base.BaseView;

public interface CenterContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<CenterContract.View> {

    }
}
