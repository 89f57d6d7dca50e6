package com.syrovio.common_library.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.syrovio.common_library.utils.LoadingDialogUtils;

import javax.inject.Inject;

/**
 * Tab with a presenter: initInject sets mPresenter when the tab is created and it stays attached
 * until the tab is destroyed; each time the view is made from getLayoutId its views are bound and
 * initialize runs. mActivity is the host.
 */
public abstract class BaseMVPFragment<P extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected P mPresenter;

    protected FragmentActivity mActivity;

    private Dialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity or this cast throws. mActivity is also the context
        // for the loading dialog.
        mActivity = (FragmentActivity) context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, not per view, so the presenter stays attached while the
        // view is torn down and rebuilt.
        initInject();
        mPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Views are bound again each time the view is recreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after binding so the views are ready. It runs again every time a new view is
        // made.
        initialize();
    }

    @Override
    public void onDestroy() {
        // Same order as the activity: close the dialog, then detach so the presenter's requests
        // are cancelled.
        dismissProgressDialog();
        mPresenter.detachView();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initialize();

    /**
     * Replaces any loading dialog still up with a new one showing message, and returns it.
     */
    public Dialog getProgressDialog(String message) {
        dismissProgressDialog();
        mProgressDialog = LoadingDialogUtils.createLoadingDialog(mActivity, message, true);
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
