/*
 * Shows a user's profile page: a collapsing header with avatar, name, place, introduction,
 * question and fan counts, follow and ask buttons, and below it a tabbed pager of content pages.
 * initialize sets up the toolbar and pager and then asks the presenter for the profile. The
 * presenter reports back through the success, error and failed callbacks, which fill the header or
 * show a toast and keep the follow buttons and the cached profile in step. The fields from the
 * Autowired extras steer several things: the requests use user_id, the message flags decide
 * whether a message is marked read, and the push flags decide how back navigation leaves the
 * screen.
 */
package com.syrovio.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.base.BasePaper;
import com.syrovio.common_library.bean.response.AttentionBean;
import com.syrovio.common_library.bean.response.MarkMessageBean;
import com.syrovio.common_library.bean.response.MyWorksBean;
import com.syrovio.common_library.bean.response.PersonDetailInfoBean;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.ImageLoader;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.R2;
import com.syrovio.main.component.DaggerPersonalDetailActivityComponent;
import com.syrovio.main.contract.PersonalDetailContract;
import com.syrovio.main.module.PersonalDetailActivityModule;
import com.syrovio.main.paper.FirstPersonDetailPaper;
import com.syrovio.main.paper.SecondPersonDetailPaper;
import com.syrovio.main.presenter.PersonalDetailPreseneter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

@Route(path = "/PersonalDetailActivity/service")
public class PersonalDetailActivity extends BaseMVPActivity<PersonalDetailPreseneter> implements PersonalDetailContract.View, View.OnClickListener {

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    @BindView(R2.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R2.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R2.id.view_pager)
    ViewPager view_pager;

    @BindView(R2.id.circular_image_head_img)
    CircularImage circular_image_head_img;

    @BindView(R2.id.tv_school_and_city)
    TextView tv_school_and_city;

    //粉丝个数
    @BindView(R2.id.tv_fans_nums)
    TextView tv_fans_nums;

    //问答数
    @BindView(R2.id.tv_question_nums)
    TextView tv_question_nums;

    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * The adapter takes its page count from the data_list array but its views from this list by
     * position, so the list needs a page for every array entry.
     */
    private List<BasePaper> paperList;
    private FirstPersonDetailPaper firstPersonDetailPaper;
    private SecondPersonDetailPaper secondPersonDetailPaper;

    @BindView(R2.id.rl_question)
    RelativeLayout rl_question;

    @BindView(R2.id.rl_student_attention)
    RelativeLayout rl_student_attention;

    @BindView(R2.id.rl_top_content)
    RelativeLayout rl_top_content;

    @BindView(R2.id.tv_name)
    TextView tv_name;

    @BindView(R2.id.tv_student_attention)
    TextView tv_student_attention;

    @BindView(R2.id.rl_tab)
    RelativeLayout rl_tab;

    /**
     * Read once in initialize and afterwards only logged by the offset listener.
     */
    private AppBarLayout.LayoutParams view_params;

    @BindView(R2.id.rl_top_title)
    RelativeLayout rl_top_title;

    @BindView(R2.id.tv_tip_content)
    TextView tv_tip_content;

    @BindView(R2.id.view_flag)
    View view_flag;

    @BindView(R2.id.rl_teacher_attention)
    RelativeLayout rl_teacher_attention;

    @BindView(R2.id.tv_teacher_attention)
    TextView tv_teacher_attention;

    /**
     * Last profile loaded. The follow callbacks update its followed flag so it matches the
     * buttons.
     */
    private PersonDetailInfoBean personDetailInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_personal_detail;
    }

    /**
     * Filled from the "user_id" extra. The ""+user_id concatenations below turn a null value into
     * the text "null" rather than throwing.
     */
    @Autowired(name = "user_id")
    String user_id;

    /**
     * Builds the Dagger component from the app component and a module bound to this view, which
     * sets mPresenter before initialize uses it.
     */
    @Override
    protected void initInject() {
        DaggerPersonalDetailActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .personalDetailActivityModule(new PersonalDetailActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {

        // The cast relies on rl_tab sitting directly inside the AppBarLayout.
        view_params = (AppBarLayout.LayoutParams) rl_tab.getLayoutParams();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        collapsingToolbarLayout.setTitle("个人信息");
        collapsingToolbarLayout.setExpandedTitleColor(Color.BLACK);
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);

        if (collapsingToolbarLayout != null) {
            collapsingToolbarLayout.setContentScrimColor(Color.WHITE);
            // This empty title replaces the one set above, so the collapsing layout shows no title
            // text.
            collapsingToolbarLayout.setTitle("");
        }

        toolbar.setNavigationIcon(R.drawable.icon_white_back_arrow);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.color_alpha));
        }

        // Hidden until getPersonDetailInfoSuccess has data to show, so empty header fields are
        // never visible.
        rl_top_content.setVisibility(View.INVISIBLE);

        firstPersonDetailPaper = new FirstPersonDetailPaper(this, mPresenter, user_id);
        secondPersonDetailPaper = new SecondPersonDetailPaper(this, mPresenter, user_id);

        // Only the first page is put in the list. The second page is built but never shown.
        paperList = new ArrayList<>();
        paperList.add(firstPersonDetailPaper);
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);

        slidingTabLayout.setViewPager(view_pager);
        view_pager.setCurrentItem(0);
        slidingTabLayout.setCurrentTab(0);


        // Makes the first tab title bold.
        slidingTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

        // The page listener fires only on later page changes, so the first page has to load its
        // data here.
        paperList.get(0).initData();

        // Every detail callback dismisses this dialog, whether the request succeeds, gets an error
        // response or fails outright.
        getProgressDialog("加载中");
        mPresenter.getPersonDetailInfo("" + user_id);

        initEventListener();
    }

    private void initEventListener() {

        iv_toolbar_left.setOnClickListener(this);
        rl_question.setOnClickListener(this);
        rl_student_attention.setOnClickListener(this);
        rl_teacher_attention.setOnClickListener(this);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Loads a page when it is selected. Selecting the same page again calls initData
                // again.
                paperList.get(i).initData();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                Log.e("============", "======verticalOffset======" + offset);
                Log.e("============", "======view_params======" + view_params.topMargin);
                // The header counts as collapsed once it has scrolled 203dp. If that converts to
                // 609 px, an offset of -650 gives the black arrow and a white status bar, while
                // -300 keeps the white arrow and the color_alpha bar.
                if (Math.abs(offset) >= AppUtil.dip2px(203)) {
                    //折叠状态
                    toolbar.setNavigationIcon(R.drawable.icon_black_back_arrow);
                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getWindow();
                        window.setStatusBarColor(Color.WHITE);
                    }
                } else {
                    //展开或半折叠状态
                    toolbar.setNavigationIcon(R.drawable.icon_white_back_arrow);
                    if (Build.VERSION.SDK_INT >= 21) {
                        Window window = getWindow();
                        window.setStatusBarColor(getResources().getColor(R.color.color_alpha));
                    }
                }

            }
        });

        // The navigation icon goes through onBackPressed so that the push-based exit rules below
        // still apply.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }


    @Override
    public void onClick(View v) {

        // Rapid repeat taps are dropped, so one tap sends at most one request.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        // Ask opens the question screen for this user. The follow buttons call cancel when they
        // are selected and add when they are not, where selected means already followed. The
        // boolean passed on tells the callbacks which button to update.
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.rl_question) {
            //提问
            ARouter.getInstance()
                    .build("/TowardsItQuestionActivity/service")
                    .withString("user_id", "" + user_id)
                    .navigation();
        } else if (id == R.id.rl_student_attention) {
            //关注或取消关注
            if (rl_student_attention.isSelected()) {
                // Only the cancel path disables the button. Every add and cancel callback sets it
                // clickable again.
                rl_student_attention.setClickable(false);
                getProgressDialog("加载中");
                mPresenter.cancelAttention("" + user_id, true);
            } else {
                getProgressDialog("加载中");
                mPresenter.addAttention("" + user_id, true);
            }
        } else if (id == R.id.rl_teacher_attention) {
            //关注或取消关注
            if (rl_teacher_attention.isSelected()) {
                rl_teacher_attention.setClickable(false);
                getProgressDialog("加载中");
                mPresenter.cancelAttention("" + user_id, false);
            } else {
                getProgressDialog("加载中");
                mPresenter.addAttention("" + user_id, false);
            }
        }

    }


    /**
     * Page titles come from the data_list string array and page views from paperList. Each page's
     * root view is added to and removed from the pager container directly, and isViewFromObject
     * matches them by identity.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        private final String[] mCourseData;
        private BasePaper mBasePaper;
        private View mView;

        public MyViewPagerAdapter() {
            mCourseData = AppUtil.getStringArray(R.array.data_list);
        }

        @Override
        public int getCount() {
            return mCourseData.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mCourseData[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // These two fields only hold the most recently created page.
            mBasePaper = paperList.get(position);
            mView = mBasePaper.rootView;
            container.addView(mView);
            return mView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    @Override
    public void getPersonDetailInfoSuccess(Response<PersonDetailInfoBean> personDetailInfoBeanResponse) {
        dismissProgressDialog();
        personDetailInfoBean = personDetailInfoBeanResponse.body();
        if (isFromMessage) {
            if (!isRead) {
                mPresenter.markMessageRead("" + messageId);
            }
        }
        if (personDetailInfoBean != null) {
            rl_top_content.setVisibility(View.VISIBLE);
            ImageLoader.loadAll(PersonalDetailActivity.this, "" + personDetailInfoBean.getAvatar_url(), circular_image_head_img, R.drawable.default_header_img);
            tv_name.setText("" + personDetailInfoBean.getFull_name());
            // For role "S" the header shows only the city and the student follow button, and hides
            // the ask and teacher follow buttons. Any other role shows "work place · city", the
            // teacher follow button and the ask button.
            if ("S".equals(personDetailInfoBean.getRole())) {
                tv_school_and_city.setText("" + personDetailInfoBean.getCity());
                if (personDetailInfoBean.isIs_followed()) {
                    tv_student_attention.setText("取消关注");
                } else {
                    tv_student_attention.setText("+ 关注");
                }
                rl_student_attention.setSelected(personDetailInfoBean.isIs_followed());
                rl_question.setVisibility(View.GONE);
                rl_teacher_attention.setVisibility(View.GONE);
                // Viewing your own profile hides the follow button. The check compares against the
                // user id kept in shared preferences.
                if (("" + user_id).equals(SpUtils.getSpUserId())) {
                    rl_student_attention.setVisibility(View.GONE);
                } else {
                    rl_student_attention.setVisibility(View.VISIBLE);
                }
            } else {
                tv_school_and_city.setText(("" + personDetailInfoBean.getWork_place()) + " · " + personDetailInfoBean.getCity());
                if (personDetailInfoBean.isIs_followed()) {
                    tv_teacher_attention.setText("取消关注");
                } else {
                    tv_teacher_attention.setText("+ 关注");
                }
                rl_teacher_attention.setSelected(personDetailInfoBean.isIs_followed());
                // On your own profile both the ask button and the follow button are hidden.
                if (("" + user_id).equals(SpUtils.getSpUserId())) {
                    rl_question.setVisibility(View.GONE);
                    rl_teacher_attention.setVisibility(View.GONE);
                } else {
                    rl_question.setVisibility(View.VISIBLE);
                    rl_teacher_attention.setVisibility(View.VISIBLE);
                }
                rl_student_attention.setVisibility(View.GONE);
            }
            // An empty introduction shows the placeholder text instead.
            if (AppUtil.isEmpty(personDetailInfoBean.getIntroduction())) {
                tv_tip_content.setText("他还没介绍自己~");
            } else {
                tv_tip_content.setText("" + personDetailInfoBean.getIntroduction());
            }
            // Passes the full text, the length of the number prefix and two colors. A count of 12
            // gives "12 问答" and a length of 2.
            AppUtil.setTextSizeStyle(personDetailInfoBean.getQuestion_count() + " 问答", tv_question_nums, ("" + personDetailInfoBean.getQuestion_count()).length(), getResources().getColor(R.color.color_white),
                    getResources().getColor(R.color.color_89));

            AppUtil.setTextSizeStyle(personDetailInfoBean.getFollow_me_count() + " 粉丝", tv_fans_nums, ("" + personDetailInfoBean.getFollow_me_count()).length(), getResources().getColor(R.color.color_white),
                    getResources().getColor(R.color.color_89));

        } else {
            ToastUtils.showToast("数据为空");
        }

    }

    @Override
    public void getPersonDetailInfoError(Response<PersonDetailInfoBean> personDetailInfoBeanResponse) {
        // Error means a response arrived that was not a success. Failed, below, means no response
        // at all. Both show the same toast.
        dismissProgressDialog();
        ToastUtils.showToast("获取数据失败");
    }

    @Override
    public void getPersonDetailInfoFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("获取数据失败");
    }

    @Override
    public void addAttentionSuccess(Response<AttentionBean> attentionBeanResponse, boolean isStudent) {
        dismissProgressDialog();
        EventBus.getDefault().post(new EventUtils.AddPersonAttentionSuccess());
        if (isStudent) {
            tv_student_attention.setText("取消关注");
            rl_student_attention.setClickable(true);
            rl_student_attention.setSelected(true);
        } else {
            tv_teacher_attention.setText("取消关注");
            rl_teacher_attention.setClickable(true);
            rl_teacher_attention.setSelected(true);
        }

        if (personDetailInfoBean != null) {
            personDetailInfoBean.setIs_followed(true);
        }
    }

    @Override
    public void addAttentionError(Response<AttentionBean> attentionBeanResponse, boolean isStudent) {
        // On error or failure the selection and text stay as they were, and the button is only
        // made clickable again.
        dismissProgressDialog();
        ToastUtils.showToast("添加关注失败");
        if (isStudent) {
            rl_student_attention.setClickable(true);
        } else {
            rl_teacher_attention.setClickable(true);
        }

    }

    @Override
    public void addAttentionFailed(boolean isStudent) {
        dismissProgressDialog();
        ToastUtils.showToast("添加关注失败");
        if (isStudent) {
            rl_student_attention.setClickable(true);
        } else {
            rl_teacher_attention.setClickable(true);
        }
    }

    @Override
    public void cancelAttentionSuccess(Response<AttentionBean> attentionBeanResponse, boolean isStudent) {
        dismissProgressDialog();
        // The reverse of addAttentionSuccess: it clears the selection so the next tap follows
        // again.
        EventBus.getDefault().post(new EventUtils.CancelPersonAttentionSuccess());
        if (isStudent) {
            tv_student_attention.setText("+ 关注");
            rl_student_attention.setClickable(true);
            rl_student_attention.setSelected(false);
        } else {
            tv_teacher_attention.setText("+ 关注");
            rl_teacher_attention.setClickable(true);
            rl_teacher_attention.setSelected(false);
        }

        if (personDetailInfoBean != null) {
            personDetailInfoBean.setIs_followed(false);
        }
    }

    @Override
    public void cancelAttentionError(Response<AttentionBean> attentionBeanResponse, boolean isStudent) {
        dismissProgressDialog();
        ToastUtils.showToast("取消关注失败");
        if (isStudent) {
            rl_student_attention.setClickable(true);
        } else {
            rl_teacher_attention.setClickable(true);
        }
    }

    @Override
    public void cancelAttentionFailed(boolean isStudent) {
        dismissProgressDialog();
        ToastUtils.showToast("取消关注失败");
        if (isStudent) {
            rl_student_attention.setClickable(true);
        } else {
            rl_teacher_attention.setClickable(true);
        }
    }

    @Override
    public void getPersonWorksSuccess(Response<MyWorksBean> myworksBeanResponse) {
        if (firstPersonDetailPaper != null) {
            firstPersonDetailPaper.getPersonWorksSuccess(myworksBeanResponse);
        }
    }

    @Override
    public void getPersonWorksError(Response<MyWorksBean> myworksBeanResponse) {
        if (firstPersonDetailPaper != null) {
            firstPersonDetailPaper.getPersonWorksError(myworksBeanResponse);
        }
    }

    @Override
    public void getPersonWorksFailed() {
        if (firstPersonDetailPaper != null) {
            firstPersonDetailPaper.getPersonWorksFailed();
        }
    }

    /**
     * Together with isRead, this decides whether getPersonDetailInfoSuccess marks the message
     * read.
     */
    @Autowired(name = "messageId")
    String messageId;

    @Autowired(name = "isFromMessage")
    boolean isFromMessage;

    @Autowired(name = "isRead")
    boolean isRead;

    /**
     * Only when this is true does isBackGroud change what onBackPressed does.
     */
    @Autowired(name = "isFromPush")
    boolean isFromPush;

    @Autowired(name = "isBackGroud")
    boolean isBackGroud;

    @Override
    public void markMessageReadSuccess(Response<MarkMessageBean> messageBeanResponse) {
        // Broadcasts the id of the message that was marked read. The error and failure callbacks
        // below do nothing.
        EventBus.getDefault().post(new EventUtils.MarkMessageRead(messageId));
    }

    @Override
    public void markMessageReadError(Response<MarkMessageBean> response) {

    }

    @Override
    public void markMessageReadFailed() {

    }

    @Override
    public void onBackPressed() {
        if (isFromPush) {
            if (isBackGroud) {
                ARouter.getInstance().build("/MainActivity/service").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withTransition(R.anim.push_right_in, R.anim.push_right_out).navigation();
                finish();
            } else {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        } else {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }
}
