/*
 * Shows one of the user's comment threads: a work image at the top and, below it, a list of voice
 * and text comment items, loaded through the presenter using the commentId extra. initialize sets
 * up the views, starts the first load behind a progress dialog and registers the listeners.
 * Pull-to-refresh sends the same request again. The presenter answers through
 * getMyCommentDetailDataSuccess, which stores the bean, sizes the image and rebuilds the list, or
 * through one of two failure callbacks. Tapping a voice item first asks for storage permission.
 * initReplyPlay then plays the audio, downloading it first when the cached copy's length differs
 * from the length reported for the URL.
 */
package com.syrovio.mine.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.adapter.MyCommentDetailAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.MyCommentDetailBean;
import com.syrovio.common_library.bean.response.MyCommentMultipleItem;
import com.syrovio.common_library.custom.ErrorView;
import com.syrovio.common_library.custom.audio.MediaManager;
import com.syrovio.common_library.http.DownloadListener;
import com.syrovio.common_library.http.DownloadTask;
import com.syrovio.common_library.svg.GlideApp;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.mine.R;
import com.syrovio.mine.R2;
import com.syrovio.mine.component.DaggerMyCommentDetailActivityComponent;
import com.syrovio.mine.contract.MyCommentDetailContract;
import com.syrovio.mine.module.MyCommentDetailActivityModule;
import com.syrovio.mine.presenter.MyCommentDetailPreseneter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/*
 * 我的评论详情
 */
@Route(path = "/MyCommentDetailActivity/service")
public class MyCommentDetailActivity extends BaseMVPActivity<MyCommentDetailPreseneter> implements
        MyCommentDetailContract.View, SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {

    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;

    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    /**
     * Resized to 225dp wide once the bitmap arrives; tapping it opens the image browser.
     */
    @BindView(R2.id.iv_works)
    ImageView iv_works;

    @BindView(R2.id.tv_date)
    TextView tv_date;

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R2.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Reused backing list: each successful load clears and refills it, then hands it to the
     * adapter. The adapter's getData later supplies the items for playback.
     */
    List<MyCommentMultipleItem> multipleItemList = new ArrayList<>();
    /**
     * Body of the last successful response. It is null until then, so onClick checks it before
     * use.
     */
    private MyCommentDetailBean myCommentDetailBean;

    /**
     * Filled from the "commentId" intent extra by MyCommentDetailActivity$$ARouter$$Autowired.
     */
    @Autowired(name = "commentId")
    String commentId;

    /**
     * Matched both against each comment's type when the list is built and against the type passed
     * to the adapter's click callback.
     */
    private final String MESSAGE_TYPE_VOICE = "voice"; //语音
    private final String MESSAGE_TYPE_TEXT = "text";  //文本


    /**
     * Animation of the voice item currently playing. The click handler stops it before a new play
     * starts, and the completion listeners stop it when playback ends.
     */
    private AnimationDrawable anim;

    private MyCommentDetailAdapter myCommentDetailAdapter;

    /**
     * Created in initialize, so it exists before any voice item can be tapped.
     */
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_my_comment_detail;
    }

    /**
     * The module receives this activity as the contract view. inject then sets mPresenter through
     * MyCommentDetailActivity_MembersInjector, so mPresenter is usable only after this runs.
     */
    @Override
    protected void initInject() {
        DaggerMyCommentDetailActivityComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .myCommentDetailActivityModule(new MyCommentDetailActivityModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected void initialize() {
        rxPermissions = new RxPermissions(this);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("我的评论");
        /*
         * 设置下拉刷新
         */
        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);//top颜色变换
        swiperefreshlayout.setRefreshing(false);//top动画
        swiperefreshlayout.setOnRefreshListener(this);

        // Starts with no data. Load-more is turned off because one request returns the whole
        // thread.
        myCommentDetailAdapter = new MyCommentDetailAdapter(this, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(myCommentDetailAdapter);
        myCommentDetailAdapter.setEnableLoadMore(false);
        /*
         * 获取数据
         */
        //获取评论详情
        getProgressDialog("加载中");
        // Concatenating with "" sends the text "null" instead of a null reference when no id was
        // passed.
        mPresenter.getMyCommentDetailData("" + commentId);

        // Must run after the adapter is created, because it registers a listener on that adapter.
        initEventListener();
    }


    private void initEventListener() {

        iv_toolbar_left.setOnClickListener(this);
        iv_works.setOnClickListener(this);
        /*
         *播放语音
         */
        myCommentDetailAdapter.setOnItemClickListener(new MyCommentDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyCommentDetailBean.CommentsBean commentsBean, int position, View view_recorder_anim, boolean isLeft, String type) {
                // Only voice items react to taps; text items do nothing.
                if (MESSAGE_TYPE_VOICE.equals(type)) {//语音
                    /**
                     * 替换播放图片
                     */
                    rxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    // aBoolean is true when storage permission was granted.
                                    if (aBoolean) {
                                        if (view_recorder_anim != null) {
                                            view_recorder_anim.setBackgroundResource(R.drawable.adj);
                                        }
                                        // Releasing the current player and stopping the running
                                        // animation before initReplyPlay means at most one voice
                                        // plays at a time. It also means a second tap on a playing
                                        // item ends up stopping it.
                                        MediaManager.release();
                                        if (anim != null && anim.isRunning()) {
                                            anim.stop();
                                        }

                                        initReplyPlay(position, view_recorder_anim, isLeft);
                                    } else {
                                        Toast.makeText(MyCommentDetailActivity.this, "开启权限后才能使用", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                } else if (MESSAGE_TYPE_TEXT.equals(type)) {  //文本

                }
            }

        });

    }


    @Override
    public void onClick(View v) {
        // A tap that AppUtil reports as a double click is ignored.
        if (AppUtil.isDoubleClick()) {//防重复点击
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.iv_works) {
            // The browser opens only when the bean, its works and its storage are all present.
            if (myCommentDetailBean != null && myCommentDetailBean.getWorks() != null && myCommentDetailBean.getWorks().getStorage() != null) {
                ArrayList<String> urls = new ArrayList<>();
                // Concatenating with "" turns a null URL into the string "null".
                urls.add("" + myCommentDetailBean.getWorks().getStorage().getUrl());
                imageBrower(urls, 0);
            }
        }
    }


    @Override
    public void getMyCommentDetailDataSuccess(Response<MyCommentDetailBean> response) {
        // Clears both the initial progress dialog and the pull-to-refresh indicator, since either
        // load path can lead here.
        dismissProgressDialog();
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }
        myCommentDetailBean = response.body();
        // A null body leaves the image and the list showing what they had before.
        if (myCommentDetailBean != null) {
            //刷新作品图片
            if (myCommentDetailBean.getWorks() != null && myCommentDetailBean.getWorks().getStorage() != null) {
                // Loads into a SimpleTarget rather than straight into the view, so the view's size
                // can be set from the bitmap's own proportions.
                GlideApp
                        .with(this)
                        .asBitmap()
                        .load("" + myCommentDetailBean.getWorks().getStorage().getUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.default_work_img_2).error(R.drawable.default_work_img_2))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                //获得图片的宽和高并，此时不会出现缩放
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                //设置image view的布局宽高
                                ViewGroup.LayoutParams lp = iv_works.getLayoutParams();
                                // Width is fixed at 225dp and height keeps the aspect ratio. For
                                // example, if dip2px(225) is 675 and the image is 1000×500, the
                                // height is 675*500/1000 = 337. Multiplying before dividing keeps
                                // integer precision.
                                lp.height = AppUtil.dip2px(225) * height / width;
                                lp.width = AppUtil.dip2px(225);
                                iv_works.setLayoutParams(lp);
                                iv_works.setImageBitmap(resource);
                            }
                        });
            } else {
                // Without works or storage, the default image is shown instead.
                iv_works.setImageResource(R.drawable.default_home_img);
            }

            /**
             * 评论内容（语音，文字）
             */
            if (myCommentDetailBean.getComments() != null && myCommentDetailBean.getComments().size() > 0) {

                // Cleared first so that a refresh does not append the same comments twice.
                multipleItemList.clear();
                for (int i = 0; i < myCommentDetailBean.getComments().size(); i++) {
                    // Voice comments become item type 1 and text comments type 2. Comments of any
                    // other type are skipped.
                    if (MESSAGE_TYPE_VOICE.equals(myCommentDetailBean.getComments().get(i).getType())) {//语音
                        multipleItemList.add(new MyCommentMultipleItem(1, myCommentDetailBean.getComments().get(i)));
                    } else if (MESSAGE_TYPE_TEXT.equals(myCommentDetailBean.getComments().get(i).getType())) {//文本
                        multipleItemList.add(new MyCommentMultipleItem(2, myCommentDetailBean.getComments().get(i)));
                    }
                }
                // Comments exist but none has a known type, so the same "no comments" empty view
                // is shown as when there are none.
                if (multipleItemList != null && multipleItemList.size() > 0) {
                    myCommentDetailAdapter.setNewData(multipleItemList);
                } else {
                    myCommentDetailAdapter.setNewData(null);
                    myCommentDetailAdapter.setEmptyView(ErrorView
                            .getInstance()
                            .getErrorViewLong(recyclerview, "暂无评论", ""));
                }
            } else {
                // With a null or empty comment list, the adapter is cleared and shows the "no
                // comments" empty view.
                myCommentDetailAdapter.setNewData(null);
                myCommentDetailAdapter.setEmptyView(ErrorView
                        .getInstance()
                        .getErrorViewLong(recyclerview, "暂无评论", ""));
            }
        }
    }

    @Override
    public void getMyCommentDetailDataError(Response<MyCommentDetailBean> response) {
        // Both failure callbacks do the same thing: close the dialog, stop the refresh indicator
        // and show a failure toast.
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取评论数据失败");
    }

    @Override
    public void getMyCommentDetailDataFailed() {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取评论数据失败");
    }

    @Override
    public void onRefresh() {
        // Same request as the first load but without a progress dialog; the success and failure
        // callbacks stop the refresh indicator.
        mPresenter.getMyCommentDetailData("" + commentId);
    }


    /*
     *播放语音
     */
    private void initReplyPlay(int position, View view, boolean isLeft) {
        // Walks the adapter's items. At position, it toggles playState: 0 becomes 1 and playback
        // starts, and 1 goes back to 0. Every other item with playState 1 is reset to 0, so only
        // one item stays marked as playing.
        List<MyCommentMultipleItem> myCommentMultipleItemList = myCommentDetailAdapter.getData();
        if (myCommentMultipleItemList != null && myCommentMultipleItemList.size() > 0) {
            for (int i = 0; i < myCommentMultipleItemList.size(); i++) {
                if (i == position) {//点击播放效果
                    if (myCommentMultipleItemList.get(position).getData().getVoice().getPlayState() == 0) {//开始播放
                        myCommentMultipleItemList.get(position).getData().getVoice().setPlayState(1);

                        //获取文件名称（图片，视频，音频）
                        String downloadUrl = "" + myCommentMultipleItemList.get(position).getData().getVoice().getUrl();
                        if (("" + downloadUrl).startsWith("http")) {
                            long alreadyDownload = 0;
                            // The name keeps its leading slash: a URL ending in "/x.amr" gives
                            // "/x.amr", which is appended to the cache directory.
                            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                            String path = ConstantUtils.VIDEO_PATH_CACHE + fileName;
                            File file = new File(path);
                            // The background drawable depends on whether a cached copy exists and
                            // on isLeft. The cached file's length is recorded so it can be
                            // compared with the length fetched for the URL.
                            if (file.exists()) {
                                alreadyDownload = file.length();
                                if (isLeft) {
                                    view.setBackgroundResource(R.drawable.play_anim_black);
                                } else {
                                    view.setBackgroundResource(R.drawable.play_anim_right_black);
                                }
                            } else {
                                if (isLeft) {
                                    view.setBackgroundResource(R.drawable.play_anim);
                                } else {
                                    view.setBackgroundResource(R.drawable.play_anim_right);
                                }
                            }

                            // The chosen background must be an AnimationDrawable for this cast to
                            // succeed.
                            anim = (AnimationDrawable) view.getBackground();
                            // An effectively final copy, so the anonymous Runnable can capture it.
                            long finalAlreadyDownload = alreadyDownload;
                            // The length is fetched on a separate thread. runOnUiThread hands the
                            // result back to the main thread, where the animation and views are
                            // touched.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    //获取总长度
                                    long contentLength = AppUtil.getContentLength(downloadUrl);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Equal lengths mean the cached copy is complete and
                                            // playback starts at once. Otherwise the file is
                                            // downloaded first. For example, with no cached file
                                            // (0) and a reported length of 48000, it downloads.
                                            // With no file and a reported length of 0, it plays
                                            // straight away.
                                            if (contentLength == finalAlreadyDownload) {
                                                anim.start();
                                                MediaManager.playSound("" + myCommentMultipleItemList.get(position).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        // On completion, the item is marked idle, given a
                                                        // static final frame and its animation stopped.
                                                        // notifyDataSetChanged then rebinds the rows with
                                                        // the new states.
                                                        myCommentMultipleItemList.get(position).getData().getVoice().setPlayState(0);
                                                        if (isLeft) {
                                                            view.setBackgroundResource(R.drawable.v_anim3_black);
                                                        } else {
                                                            view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                                        }
                                                        anim.stop();
                                                        myCommentDetailAdapter.notifyDataSetChanged();
                                                    }
                                                });

                                            } else {
                                                //下载文件
                                                DownloadTask downloadTask = new DownloadTask(new DownloadListener() {
                                                    @Override
                                                    public void onProgress(int progress) {
                                                    }

                                                    @Override
                                                    public void onSuccess() {

                                                        anim.start();
                                                        MediaManager.playSound("" + myCommentMultipleItemList.get(position).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                                            @Override
                                                            public void onCompletion(MediaPlayer mp) {
                                                                myCommentMultipleItemList.get(position).getData().getVoice().setPlayState(0);
                                                                if (isLeft) {
                                                                    view.setBackgroundResource(R.drawable.v_anim3_black);
                                                                } else {
                                                                    view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                                                }
                                                                anim.stop();
                                                                myCommentDetailAdapter.notifyDataSetChanged();
                                                            }
                                                        });


                                                    }

                                                    @Override
                                                    public void onFailed() {
                                                    }

                                                    @Override
                                                    public void onPaused() {
                                                    }

                                                    @Override
                                                    public void onCanceled() {
                                                    }
                                                });
                                                downloadTask.execute(downloadUrl);
                                            }


                                        }
                                    });


                                }
                            }.start();
                        } else {
                            // A URL that does not start with "http" is played only if a file with
                            // its name exists in the cache directory. Otherwise a "file no longer
                            // exists" toast is shown.
                            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                            String path = ConstantUtils.VIDEO_PATH_CACHE + fileName;
                            File file = new File(path);
                            if (file.exists()) {
                                if (isLeft) {
                                    view.setBackgroundResource(R.drawable.play_anim_black);
                                } else {
                                    view.setBackgroundResource(R.drawable.play_anim_right_black);
                                }
                                anim = (AnimationDrawable) view.getBackground();
                                anim.start();
                                MediaManager.playSound("" + myCommentMultipleItemList.get(position).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        myCommentMultipleItemList.get(position).getData().getVoice().setPlayState(0);
                                        if (isLeft) {
                                            view.setBackgroundResource(R.drawable.v_anim3_black);
                                        } else {
                                            view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                        }
                                        anim.stop();
                                        myCommentDetailAdapter.notifyDataSetChanged();
                                    }
                                });

                            } else {
                                ToastUtils.showToast("文件已不存在");
                            }

                        }


                    } else if (myCommentMultipleItemList.get(position).getData().getVoice().getPlayState() == 1) {//停止播放
                        // The player was already released by the click handler before this call,
                        // so only the state needs resetting here.
                        myCommentMultipleItemList.get(position).getData().getVoice().setPlayState(0);
                    }
                } else {//其它效果取消播放状态
                    // Any other item still marked as playing is reset, so its row no longer shows
                    // the playing state.
                    if (myCommentMultipleItemList.get(i).getData().getVoice().getPlayState() == 1) {
                        myCommentMultipleItemList.get(i).getData().getVoice().setPlayState(0);
                    }

                }
            }

        }


    }


    /**
     * 打开Activity浏览图片
     */
    protected void imageBrower(ArrayList<String> urls, int position) {
        // Opens the image pager with the URL list and the index of the page to show first.
        ARouter
                .getInstance()
                .build("/ScrollImagePagerActivity/service")
                .withStringArrayList("urls", urls)
                .withInt("pagerPosition", position)
                .navigation();
    }


}
