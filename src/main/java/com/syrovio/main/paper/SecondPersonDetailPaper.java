/*
 * Page that only inflates its detail layout; it reads no views and adds no listeners or data
 * loading of its own beyond what BasePaper does.
 */
package com.syrovio.main.paper;

import android.app.Activity;
import android.view.View;

import com.syrovio.common_library.base.BasePaper;
import com.syrovio.main.R;
import com.syrovio.main.presenter.PersonalDetailPreseneter;

public class SecondPersonDetailPaper extends BasePaper<PersonalDetailPreseneter> {


    /**
     * Passes tag through to the three-argument BasePaper constructor.
     */
    public SecondPersonDetailPaper(Activity mActivity, PersonalDetailPreseneter presenter, String tag) {
        super(mActivity, presenter, tag);
    }

    @Override
    public View initView() {
        View view = View.inflate(mActivity, R.layout.common_second_person_detail_paper, null);
        initEventListener();
        return view;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initEventListener() {
        super.initEventListener();
    }
}
