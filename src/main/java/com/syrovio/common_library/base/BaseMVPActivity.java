package com.syrovio.common_library.base;

import android.app.Dialog;
import android.os.Bundle;

import com.syrovio.common_library.utils.LoadingDialogUtils;

import javax.inject.Inject;

/**
 * Screen with a presenter: initInject sets mPresenter (through the screen's Dagger component)
 * before the base setup runs, the presenter is attached to this screen until it is destroyed,
 * and one loading dialog at a time can be shown.
 */
public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    @Inject
    protected P mPresenter;

    private Dialog mProgressDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection and attach come before super.onCreate, because the base then calls initialize,
        // which may already use the presenter.
        initInject();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        // The dialog is closed first so it does not outlive the window. Detaching then cancels the
        // presenter's pending requests.
        mPresenter.detachView();
        super.onDestroy();
    }

    protected abstract void initInject();

    /**
     * Replaces any loading dialog still up with a new one showing message, and returns it.
     */
    public Dialog getProgressDialog(String message) {
        dismissProgressDialog();
        mProgressDialog = LoadingDialogUtils.createLoadingDialog(this, message, true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        return mProgressDialog;
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
