package com.syrovio.common_library.base;

import android.app.Activity;
import android.view.View;

/**
 * One page of a tab's ViewPager, built on its host's presenter. The constructor builds the view
 * at once (rootView = initView()), so the host can add rootView right after creating the paper;
 * initData is called when the page is shown.
 */
public abstract class BasePaper<P extends BasePresenter> {

    protected Activity mActivity;
    protected P mPresenter;
    protected String user_id;
    public View rootView;

    public BasePaper(Activity mActivity, P mPresenter) {
        this(mActivity, mPresenter, null);
    }

    /**
     * For the pages of a person's detail screen: user_id is whose data the page shows.
     */
    public BasePaper(Activity mActivity, P mPresenter, String user_id) {
        this.mActivity = mActivity;
        this.mPresenter = mPresenter;
        this.user_id = user_id;
        // initView runs inside this constructor, before any subclass field initialisers, so it may
        // rely only on the fields assigned above.
        rootView = initView();
    }

    public abstract View initView();

    public void initData() {
    }

    public void initEventListener() {
    }
}
