/*
 * Shows a list of image URLs as swipeable pages, one fragment per URL, starting at a chosen index.
 * initialize builds the adapter only when urls holds at least one entry; otherwise it clears the
 * title and shows a toast. In both cases it then moves the pager to pagerPosition.
 */
package com.syrovio.main.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.syrovio.common_library.base.BaseActivity;
import com.syrovio.common_library.custom.HackyViewPager;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.R2;
import com.syrovio.main.fragment.ImageDetailFragment;

import java.util.ArrayList;

/**
 * 滑动查看图片 类
 */
@Route(path = "/ScrollImagePagerActivity/service")
public class ScrollImagePagerActivity extends BaseActivity {


    @BindView(R2.id.hacky_view_pager)
    HackyViewPager hacky_view_pager;

    /**
     * Read by initialize, but nothing in this class assigns it, so it must be filled before
     * initialize runs.
     */
    ArrayList<String> urls;
    /**
     * Index of the first page shown; it is 0 when never set.
     */
    int pagerPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_scrool_image_pager;
    }

    @Override
    protected void initialize() {
        if (null != urls && urls.size() > 0) {
            ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(),urls);
            hacky_view_pager.setAdapter(mAdapter);
        } else {
            setTitle("");
            ToastUtils.showToast( "获取图片数据出错");
        }

        initEventLister();
    }

    public void initEventLister() {
        // Runs even when no adapter was set because urls was null or empty.
        hacky_view_pager.setCurrentItem(pagerPosition);
    }


    /**
     * A state adapter may destroy fragments for pages out of view and rebuild them from their URL
     * when the user swipes back.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public ArrayList<String> fileList;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null list reports zero pages instead of throwing.
            return fileList == null ? 0 : fileList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Relies on the pager asking only for positions below getCount, which keeps get within
            // range.
            String url = fileList.get(position);
            return ImageDetailFragment.newInstance(url);
        }
    }
}
