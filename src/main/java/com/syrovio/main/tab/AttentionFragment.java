/*
 * Shows three swipeable pages under a sliding tab strip and serves as the MVP view that receives
 * every presenter callback, forwarding each to the page that owns that data. The first page
 * handles the teacher attention list, the second the student list, and the third a trends feed
 * with likes. All three pages share the injected presenter, so requests they start come back
 * through this fragment. Pages load lazily: page 0 loads in initialize and the others load when
 * selected. EventBus events from elsewhere in the app trigger page refreshes; the bus is
 * registered in getLayoutId and unregistered in onDestroy.
 */
package com.syrovio.main.tab;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPFragment;
import com.syrovio.common_library.base.BasePaper;
import com.syrovio.common_library.bean.response.AttentionBean;
import com.syrovio.common_library.bean.response.CancelFavoriteBean;
import com.syrovio.common_library.bean.response.NewTrendsBean;
import com.syrovio.common_library.bean.response.SetFavoriteBean;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.main.R;
import com.syrovio.main.R2;
import com.syrovio.main.component.DaggerAttentionFragmentComponent;
import com.syrovio.main.contract.AttentionContract;
import com.syrovio.main.module.AttentionFragmentModule;
import com.syrovio.main.paper.FirstAttentionPaper;
import com.syrovio.main.paper.SecondAttentionPaper;
import com.syrovio.main.paper.ThirdAttentionPaper;
import com.syrovio.main.presenter.AttentionPreseneter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class AttentionFragment extends BaseMVPFragment<AttentionPreseneter> implements AttentionContract.View {
    @BindView(R2.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R2.id.view_pager)
    ViewPager view_pager;

    /**
     * Index order is the tab order: position 0 is the first page, 1 the second, 2 the third,
     * matching the titles in the adapter's string array.
     */
    private List<BasePaper> paperList;
    /**
     * These references stay null until initialize runs, which is why every callback below checks
     * them before forwarding.
     */
    private FirstAttentionPaper mFirstAttentionPaper;
    private SecondAttentionPaper mSecondAttentionPaper;
    private ThirdAttentionPaper mThirdAttentionPaper;

    @Override
    protected int getLayoutId() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // call here harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.common_layout_fragment_attention;
    }

    @Override
    protected void initInject() {
        // Builds a component from the app-wide component plus a module holding the host activity,
        // then injects mPresenter into this fragment.
        DaggerAttentionFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .attentionFragmentModule(new AttentionFragmentModule(mActivity))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // Each page receives the presenter here, so mPresenter must already be injected when
        // initialize runs.
        mFirstAttentionPaper = new FirstAttentionPaper(mActivity,mPresenter);
        mSecondAttentionPaper = new SecondAttentionPaper(mActivity,mPresenter);
        mThirdAttentionPaper = new ThirdAttentionPaper(mActivity,mPresenter);

        paperList = new ArrayList<>();
        paperList.add(mFirstAttentionPaper);
        paperList.add(mSecondAttentionPaper);
        paperList.add(mThirdAttentionPaper);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter();
        // The adapter is set before the tab layout is attached because the tab layout reads its
        // titles from the pager's adapter.
        view_pager.setAdapter(adapter);
        slidingTabLayout.setViewPager(view_pager);

        view_pager.setCurrentItem(0);

        slidingTabLayout.setCurrentTab(0);
        slidingTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        // onPageSelected does not fire for the item that is already showing, so page 0's data is
        // loaded explicitly here.
        paperList.get(0).initData();

        initEventListener();
    }

    private void initEventListener() {
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every selection, including a return to a page seen before; whether that
                // reloads depends on the page's initData.
                paperList.get(position).initData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void getAttentionTeacherListSuccess(Response<AttentionBean> response) {
        // Teacher list results belong to the first page.
        if(mFirstAttentionPaper != null) mFirstAttentionPaper.getAttentionTeacherListSuccess(response);
    }

    @Override
    public void getAttentionTeacherListError(Response<AttentionBean> response) {
        if(mFirstAttentionPaper != null) mFirstAttentionPaper.getAttentionTeacherListError(response);
    }

    @Override
    public void getAttentionTeacherListFailed() {
        if(mFirstAttentionPaper != null) mFirstAttentionPaper.getAttentionTeacherListFailed();
    }

    @Override
    public void getAttentionStudentListSuccess(Response<AttentionBean> response) {
        // Student list results belong to the second page.
        if(mSecondAttentionPaper != null) mSecondAttentionPaper.getAttentionStudentListSuccess(response);
    }

    @Override
    public void getAttentionStudentListError(Response<AttentionBean> response) {
        if(mSecondAttentionPaper != null) mSecondAttentionPaper.getAttentionStudentListError(response);
    }

    @Override
    public void getAttentionStudentListFailed() {
        if(mSecondAttentionPaper != null) mSecondAttentionPaper.getAttentionStudentListFailed();
    }

    /**
     * isStudent picks the target page: true sends the result to the second (student) page, false
     * to the first (teacher) page; every add and cancel callback below routes the same way.
     */
    @Override
    public void cancelAttentionSuccess(Response<AttentionBean> response, boolean isStudent , RelativeLayout attention_layout, AttentionBean.UsersBean usersBean) {
        if(isStudent){
            if(mSecondAttentionPaper != null) mSecondAttentionPaper.cancelAttentionSuccess(response,attention_layout,usersBean);
        }else {
            if(mFirstAttentionPaper != null) mFirstAttentionPaper.cancelAttentionSuccess(response,attention_layout,usersBean);
        }
    }

    @Override
    public void cancelAttentionError(Response<AttentionBean> response, boolean isStudent, RelativeLayout attention_layout) {
        if(isStudent){
            if(mSecondAttentionPaper != null) mSecondAttentionPaper.cancelAttentionError(response,attention_layout);
        }else {
            if(mFirstAttentionPaper != null) mFirstAttentionPaper.cancelAttentionError(response,attention_layout);
        }
    }

    @Override
    public void cancelAttentionFailed(boolean isStudent, RelativeLayout attention_layout) {
        if(isStudent){
            if(mSecondAttentionPaper != null) mSecondAttentionPaper.cancelAttentionFailed(attention_layout);
        }else {
            if(mFirstAttentionPaper != null) mFirstAttentionPaper.cancelAttentionFailed(attention_layout);
        }
    }

    @Override
    public void addAttentionSuccess(Response<AttentionBean> response, boolean isStudent , RelativeLayout attention_layout, AttentionBean.UsersBean usersBean) {
        if(isStudent){
            if(mSecondAttentionPaper != null) mSecondAttentionPaper.addAttentionSuccess(response,attention_layout,usersBean);
        }else {
            if(mFirstAttentionPaper != null) mFirstAttentionPaper.addAttentionSuccess(response,attention_layout,usersBean);
        }
    }

    @Override
    public void addAttentionError(Response<AttentionBean> response, boolean isStudent, RelativeLayout attention_layout) {
        if(isStudent){
            if(mSecondAttentionPaper != null) mSecondAttentionPaper.addAttentionError(response,attention_layout);
        }else {
            if(mFirstAttentionPaper != null) mFirstAttentionPaper.addAttentionError(response,attention_layout);
        }
    }

    @Override
    public void addAttentionFailed(boolean isStudent, RelativeLayout attention_layout) {
        if(isStudent){
            if(mSecondAttentionPaper != null) mSecondAttentionPaper.addAttentionFailed(attention_layout);
        }else {
            if(mFirstAttentionPaper != null) mFirstAttentionPaper.addAttentionFailed(attention_layout);
        }
    }

    /** 动态列表接口回调 */
    @Override
    public void getNewTrendsListSuccess(Response<NewTrendsBean> response) {
        // Trends-list callbacks, and the like and unlike callbacks below, all go to the third
        // page.
        if (mThirdAttentionPaper != null) mThirdAttentionPaper.getNewTrendsListSuccess(response);
    }

    @Override
    public void getNewTrendsListError(Response<NewTrendsBean> response) {
        if (mThirdAttentionPaper != null) mThirdAttentionPaper.getNewTrendsListError(response);
    }

    @Override
    public void getNewTrendsListFailed() {
        if (mThirdAttentionPaper != null) mThirdAttentionPaper.getNewTrendsListFailed();
    }

    /** 点赞接口回调 */
    @Override
    public void setFavoriteSuccess(Response<SetFavoriteBean> response, TextView tv_praise_time, TextView view, NewTrendsBean.WorksBean worksBean) {
        // The tapped item's views and data travel with the result so the page can update that
        // item's like count and state in place.
        if (mThirdAttentionPaper != null) mThirdAttentionPaper.setFavoriteSuccess(response,tv_praise_time,view,worksBean);
    }

    @Override
    public void setFavoriteError(Response<SetFavoriteBean> response, TextView view) {
        if (mThirdAttentionPaper != null) mThirdAttentionPaper.setFavoriteError(response,view);
    }

    @Override
    public void setFavoriteFailed(TextView view) {
        if (mThirdAttentionPaper != null) mThirdAttentionPaper.setFavoriteFailed(view);
    }

    /** 取消点赞接口回调 */
    @Override
    public void cancelFavoriteSuccess(Response<CancelFavoriteBean> response, TextView tv_praise_time, TextView view, NewTrendsBean.WorksBean worksBean) {
        if (mThirdAttentionPaper != null) mThirdAttentionPaper.cancelFavoriteSuccess(response,tv_praise_time,view,worksBean);
    }

    @Override
    public void cancelFavoriteError(Response<CancelFavoriteBean> response, TextView view) {
        if (mThirdAttentionPaper != null) mThirdAttentionPaper.cancelFavoriteError(response,view);
    }

    @Override
    public void cancelFavoriteFailed(TextView view) {
        if (mThirdAttentionPaper != null) mThirdAttentionPaper.cancelFavoriteFailed(view);
    }



    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the page can touch views during
     * refresh; a follow change of this kind refreshes only the trends page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAttentionSuccess(EventUtils.AddAttentionSuccess attentionSuccess) {
        if (mThirdAttentionPaper != null) mThirdAttentionPaper.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelAttentionSuccess(EventUtils.CancelAttentionSuccess cancelAttentionSuccess) {
        if (mThirdAttentionPaper != null) mThirdAttentionPaper.refresh();
    }


    /**
     * A person-level follow change refreshes both the teacher list and the trends feed; the
     * student page is not refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addPersonAttentionSuccess(EventUtils.AddPersonAttentionSuccess attentionSuccess) {
        if (mFirstAttentionPaper != null) mFirstAttentionPaper.refresh();
        if (mThirdAttentionPaper != null) mThirdAttentionPaper.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelPersonAttentionSuccess(EventUtils.CancelPersonAttentionSuccess cancelAttentionSuccess) {
        if (mFirstAttentionPaper != null) mFirstAttentionPaper.refresh();
        if (mThirdAttentionPaper != null) mThirdAttentionPaper.refresh();
    }


    /**
     * Supplies the already-built page views to the ViewPager instead of inflating new ones.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        /**
         * getCount comes from this array while pages come from paperList, so the array must not
         * have more entries than paperList; with three titles, positions 0 to 2 map to the three
         * pages.
         */
        private final String[] mCourseData = AppUtil.getStringArray(R.array.attention_list);
        /**
         * Hold only the most recently instantiated page; nothing else reads them.
         */
        private BasePaper mBasePaper;
        private View mView;


        @Override
        public int getCount() {
            return mCourseData.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so an identity check is enough to
            // match the two.
            return arg0 == arg1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mCourseData[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching here lets the same rootView be added again later, because addView fails
            // for a view that still has a parent.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            mBasePaper = paperList.get(position);

            mView = mBasePaper.rootView;

            container.addView(mView);

            return mView;

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId so the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
