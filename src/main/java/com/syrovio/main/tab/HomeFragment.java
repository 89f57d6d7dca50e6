/*
 * The fragment registers with EventBus in onCreate and unregisters in onDestroy, and gets its
 * presenter from a Dagger component built on the app component. initialize then creates the two
 * papers around that presenter and places their root views in the pager. Presenter callbacks for
 * the works feed go to mFirstHomePaper and those for the city feed go to mSecondHomePaper.
 * Favourite callbacks instead choose a paper by their isFirstPaper flag. Title highlighting
 * follows the current page, and each page loads its data when it is selected.
 */
package com.syrovio.main.tab;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPFragment;
import com.syrovio.common_library.base.BasePaper;
import com.syrovio.common_library.bean.response.CancelFavoriteBean;
import com.syrovio.common_library.bean.response.HomeBean;
import com.syrovio.common_library.bean.response.MessageBean;
import com.syrovio.common_library.bean.response.SetFavoriteBean;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.main.R;
import com.syrovio.main.R2;
import com.syrovio.main.component.DaggerHomeFragmentComponent;
import com.syrovio.main.contract.HomeContract;
import com.syrovio.main.module.HomeFragmentModule;
import com.syrovio.main.paper.FirstHomePaper;
import com.syrovio.main.paper.SecondHomePaper;
import com.syrovio.main.presenter.HomePreseneter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Home tab: the works feed (FirstHomePaper) and the same-city feed (SecondHomePaper) in a
 * ViewPager under the titles "推荐" and "同城". Both papers share this tab's presenter, so each
 * presenter result is forwarded to the paper that asked; a favourite changed in one feed is
 * mirrored in the other, and a new comment counts in both.
 */
public class HomeFragment extends BaseMVPFragment<HomePreseneter> implements HomeContract.View, View.OnClickListener {

    @BindView(R2.id.view_pager)
    ViewPager view_pager;
    @BindView(R2.id.tv_home_all)
    TextView tv_home_all;
    @BindView(R2.id.tv_home_city)
    TextView tv_home_city;

    /**
     * Pages indexed by pager position; the adapter reads rootView from each entry.
     */
    private List<BasePaper> paperList;
    private FirstHomePaper mFirstHomePaper;
    private SecondHomePaper mSecondHomePaper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout_fragment_home;
    }

    @Override
    protected void initInject() {
        // Sets mPresenter, which initialize hands to both papers. The module receives mActivity as
        // the Activity it provides.
        DaggerHomeFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .homeFragmentModule(new HomeFragmentModule(mActivity))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // The papers are built before the adapter is set, because instantiateItem reads their
        // rootView.
        mFirstHomePaper = new FirstHomePaper(mActivity, mPresenter);
        mSecondHomePaper = new SecondHomePaper(mActivity, mPresenter);
        // The pager's positions follow this list: 0 all works, 1 same city.
        paperList = new ArrayList<>();
        paperList.add(mFirstHomePaper);
        paperList.add(mSecondHomePaper);
        view_pager.setAdapter(new MyViewPagerAdapter());
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // initData runs on every selection of a page, including a return to a page already
                // seen.
                selectTitle(position);
                paperList.get(position).initData();
            }
        });
        tv_home_all.setOnClickListener(this);
        tv_home_city.setOnClickListener(this);

        view_pager.setCurrentItem(0);
        // Highlights the first title by hand, since no page-change callback runs for the starting
        // page.
        selectTitle(0);
        // onPageSelected does not fire for the first page, so it loads here.
        paperList.get(0).initData();
    }

    @Override
    public void onClick(View view) {
        // Tapping a title only moves the pager; the page listener then updates the titles and
        // loads data. Tapping the title of the page already shown fires no selection, because
        // ViewPager only dispatches it when the item changes.
        int i = view.getId();
        if (i == R.id.tv_home_all) {
            view_pager.setCurrentItem(0);
        } else if (i == R.id.tv_home_city) {
            view_pager.setCurrentItem(1);
        }
    }

    /**
     * Exactly one title is selected for positions 0 and 1; any other position would clear both.
     */
    private void selectTitle(int position) {
        tv_home_all.setSelected(position == 0);
        tv_home_city.setSelected(position == 1);
    }

    /**
     * The device's city was found: the same-city feed shows that city's works.
     */
    public void updateCity(String city) {
        // A call made before initialize has built the papers is dropped rather than stored.
        if (mSecondHomePaper != null) mSecondHomePaper.updateCity(city);
    }

    @Override
    public void getHomeDataSuccess(Response<HomeBean> response, int indexPage) {
        // Works-feed results go straight to the first paper, and indexPage passes through
        // unchanged for that paper's paging.
        mFirstHomePaper.getHomeDataSuccess(response, indexPage);
    }

    @Override
    public void getHomeDataError(Response<HomeBean> response, int indexPage) {
        mFirstHomePaper.getHomeDataError(response, indexPage);
    }

    @Override
    public void getHomeDataFailed(int indexPage) {
        mFirstHomePaper.getHomeDataFailed(indexPage);
    }

    @Override
    public void getHomeCityDataSuccess(Response<HomeBean> response, int indexPage) {
        // City-feed results go to the second paper in the same way.
        mSecondHomePaper.getHomeCityDataSuccess(response, indexPage);
    }

    @Override
    public void getHomeCityDataError(Response<HomeBean> response, int indexPage) {
        mSecondHomePaper.getHomeCityDataError(response, indexPage);
    }

    @Override
    public void getHomeCityDataFailed(int indexPage) {
        mSecondHomePaper.getHomeCityDataFailed(indexPage);
    }

    /**
     * isFirstPaper is the flag HomeAdapter passes: true for the works feed, false for the city
     * feed. The feed that asked updates its card; the other updates the same work in its list.
     */
    @Override
    public void setFavoriteSuccess(Response<SetFavoriteBean> response, ImageView favoriteIcon, TextView favoriteIconCount, HomeBean.WorksBean works, boolean isFirstPaper) {
        // For example, liking a work in the works feed updates that card's icon and count in the
        // first paper. The second paper is then given the same work id through updateSetFavorite.
        if (isFirstPaper) {
            mFirstHomePaper.setFavoriteSuccess(response, favoriteIcon, favoriteIconCount, works);
            mSecondHomePaper.updateSetFavorite(works.getId());
        } else {
            mSecondHomePaper.setFavoriteSuccess(response, favoriteIcon, favoriteIconCount, works);
            mFirstHomePaper.updateSetFavorite(works.getId());
        }
    }

    @Override
    public void setFavoriteError(Response<SetFavoriteBean> response, ImageView favoriteIcon, boolean isFirstPaper) {
        // Errors and failures touch only the paper that asked; the other feed is left as it was.
        if (isFirstPaper) {
            mFirstHomePaper.setFavoriteError(response, favoriteIcon);
        } else {
            mSecondHomePaper.setFavoriteError(response, favoriteIcon);
        }
    }

    @Override
    public void setFavoriteFailed(ImageView favoriteIcon, boolean isFirstPaper) {
        if (isFirstPaper) {
            mFirstHomePaper.setFavoriteFailed(favoriteIcon);
        } else {
            mSecondHomePaper.setFavoriteFailed(favoriteIcon);
        }
    }

    @Override
    public void cancelFavoriteSuccess(Response<CancelFavoriteBean> response, ImageView favoriteIcon, TextView favoriteIconCount, HomeBean.WorksBean works, boolean isFirstPaper) {
        // Same routing as setFavoriteSuccess: the asking paper updates its card, and the other is
        // given works.getId() through updateCancelFavorite.
        if (isFirstPaper) {
            mFirstHomePaper.cancelFavoriteSuccess(response, favoriteIcon, favoriteIconCount, works);
            mSecondHomePaper.updateCancelFavorite(works.getId());
        } else {
            mSecondHomePaper.cancelFavoriteSuccess(response, favoriteIcon, favoriteIconCount, works);
            mFirstHomePaper.updateCancelFavorite(works.getId());
        }
    }

    @Override
    public void cancelFavoriteError(Response<CancelFavoriteBean> response, ImageView favoriteIcon, boolean isFirstPaper) {
        if (isFirstPaper) {
            mFirstHomePaper.cancelFavoriteError(response, favoriteIcon);
        } else {
            mSecondHomePaper.cancelFavoriteError(response, favoriteIcon);
        }
    }

    @Override
    public void cancelFavoriteFailed(ImageView favoriteIcon, boolean isFirstPaper) {
        if (isFirstPaper) {
            mFirstHomePaper.cancelFavoriteFailed(favoriteIcon);
        } else {
            mSecondHomePaper.cancelFavoriteFailed(favoriteIcon);
        }
    }

    /**
     * The home tab never asks for the message list; the message tab shows it.
     */
    @Override
    public void getMessageListSuccess(Response<MessageBean> response) {
    }

    @Override
    public void getMessageListError(Response<MessageBean> response) {
    }

    @Override
    public void getMessageListFailed() {
    }

    /**
     * A comment was posted on a work (comments screen): both feeds count it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentWorksSuccess(EventUtils.CommentWorksSuccess commentWorksSuccess) {
        // The null checks let an event that arrives before initialize pass without effect.
        if (mFirstHomePaper != null) mFirstHomePaper.updateCommentNum(commentWorksSuccess.getWorksId());
        if (mSecondHomePaper != null) mSecondHomePaper.updateCommentNum(commentWorksSuccess.getWorksId());
    }

    /**
     * A work was published (publish screen): both feeds load their first page again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateWorkSuccess(EventUtils.CreateWorkSuccess createWorkSuccess) {
        // Unlike page selection, this calls refreshList on both papers, whether or not their page
        // is shown.
        if (mFirstHomePaper != null) mFirstHomePaper.refreshList();
        if (mSecondHomePaper != null) mSecondHomePaper.refreshList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from keeping this fragment and calling it after
        // destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pager adapter whose pages are the papers' ready-made root views; it creates no views of its
     * own.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return paperList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so identity is the match.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing only detaches the view. The paper keeps rootView, so instantiateItem can
            // add the same view back later.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // rootView must have no parent here, because addView throws IllegalStateException for
            // a view still attached elsewhere.
            View view = paperList.get(position).rootView;
            container.addView(view);
            return view;
        }
    }
}
