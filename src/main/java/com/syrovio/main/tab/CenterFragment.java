/*
 * Fragment with a fixed layout whose presenter is injected through its component before use.
 * initialize does nothing, so the screen shows only what its layout defines and starts no data
 * loading.
 */
package com.syrovio.main.tab;

import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPFragment;
import com.syrovio.main.R;
import com.syrovio.main.component.DaggerCenterFragmentComponent;
import com.syrovio.main.contract.CenterContract;
import com.syrovio.main.module.CenterFragmentModule;
import com.syrovio.main.presenter.CenterPreseneter;

public class CenterFragment extends BaseMVPFragment<CenterPreseneter> implements CenterContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.common_layout_fragment_center;
    }

    @Override
    protected void initInject() {
        // Combines the app-wide component with a module built from the host activity, then sets
        // mPresenter on this fragment.
        DaggerCenterFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .centerFragmentModule(new CenterFragmentModule(mActivity))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {

    }

}
