/*
 * Shows one reply thread. On start it asks the injected presenter for the detail of replyId; the
 * success callback then draws the work image from imageUrl, the question row with its avatar and
 * text, and a list of replies split into voice and text items. Pull-to-refresh sends the same
 * request again, and each of the three result callbacks closes the progress dialog and the refresh
 * spinner. Tapping a voice reply asks for storage permission, stops any audio and animation
 * already running, and then calls initReplyPlay, which plays the file from the cache folder or
 * downloads it first. Playback state is kept in each reply's voice playState flag and in the
 * shared anim field.
 */
package com.syrovio.mine.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.adapter.MyAnswerDetailAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.MyAnswerDetailBean;
import com.syrovio.common_library.bean.response.MyAnswerMultipleItem;
import com.syrovio.common_library.custom.CircularImage;
import com.syrovio.common_library.custom.ErrorView;
import com.syrovio.common_library.custom.audio.MediaManager;
import com.syrovio.common_library.http.DownloadListener;
import com.syrovio.common_library.http.DownloadTask;
import com.syrovio.common_library.svg.GlideApp;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.ImageLoader;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.mine.R;
import com.syrovio.mine.R2;
import com.syrovio.mine.component.DaggerMyAnswerDetailActivityComponent;
import com.syrovio.mine.contract.MyAnswerDetailContract;
import com.syrovio.mine.module.MyAnswerDetailActivityModule;
import com.syrovio.mine.presenter.MyAnswerDetailPreseneter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 *    desc  : 收到的提问回复
 */
@Route(path = "/MyAnswerDetailActivity/service")
public class MyAnswerDetailActivity extends BaseMVPActivity<MyAnswerDetailPreseneter> implements MyAnswerDetailContract.View,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;
    /**
     * Holds the work picture. Its height is set for each loaded bitmap so the picture keeps its
     * aspect ratio at a fixed width, and tapping it opens the full-screen viewer.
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
     * The question row. It starts hidden and is shown only when a response carries a question.
     */
    @BindView(R2.id.rl_item)
    RelativeLayout rl_item;
    @BindView(R2.id.circularImage)
    CircularImage circularImage;
    @BindView(R2.id.tv_text_content)
    TextView tv_text_content;

    /**
     * Holds the last response body. When that body is null, the success callback leaves the whole
     * screen as it was.
     */
    private MyAnswerDetailBean myAnswerDetailBean;
    private MyAnswerDetailAdapter myAnswerDetailAdapter;

    /**
     * Adapter rows rebuilt from the replies on each successful load: voice replies become item
     * type 1 and text replies become type 2.
     */
    List<MyAnswerMultipleItem> multipleItemList = new ArrayList<>();
    /**
     * Animation of the voice reply now playing. The click handler stops it before a new playback
     * starts, and each completion listener stops it when the audio ends.
     */
    private AnimationDrawable anim;
    /**
     * Compared both with each reply's type and with the type given to the item click listener. A
     * value that matches neither constant gets no row and no click action.
     */
    private final String MESSAGE_TYPE_VOICE = "voice";  // 语音
    private final String MESSAGE_TYPE_TEXT = "text";  // 文本


    /**
     * Used to ask for storage permission at the moment a voice reply is tapped, not when the
     * screen opens.
     */
    private RxPermissions rxPermissions;

    //  获取数据使用
    @Autowired
    String replyId;
    /**
     * Filled from the Intent rather than from the response. Both drawing the work image and
     * opening the full-screen viewer are skipped when it is empty.
     */
    @Autowired
    String imageUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_my_answer_detail;
    }

    /**
     * Builds the Dagger component from the application component and a module bound to this view.
     * The mPresenter used in initialize and onRefresh comes from this injection.
     */
    @Override
    protected void initInject() {
        DaggerMyAnswerDetailActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .myAnswerDetailActivityModule(new MyAnswerDetailActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        rxPermissions = new RxPermissions(MyAnswerDetailActivity.this);

        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("我的回复");
        // Hidden until the response shows whether a question exists, so an empty row never flashes
        // on screen.
        rl_item.setVisibility(View.GONE);

        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);

        // The adapter starts with no data. Rows arrive later through setNewData in the success
        // callback.
        myAnswerDetailAdapter = new MyAnswerDetailAdapter(MyAnswerDetailActivity.this, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(MyAnswerDetailActivity.this));
        recyclerview.setAdapter(myAnswerDetailAdapter);

        // All replies come back in one response, so paging through the adapter is turned off.
        myAnswerDetailAdapter.setEnableLoadMore(false);

        // Each of the three result callbacks closes this dialog. The onRefresh path opens none,
        // because the swipe spinner is shown there instead.
        getProgressDialog("加载中");
        // String concatenation turns a null replyId into the text "null", so a missing extra still
        // sends a request, with "null" as the id.
        mPresenter.getMyAnswerDetailData(""+replyId);

        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        iv_works.setOnClickListener(this);
        // The callback passes the tapped reply, its position, the view that carries the voice
        // animation, which side the bubble is on, and the reply type.
        myAnswerDetailAdapter.setOnItemClickListener(new MyAnswerDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyAnswerDetailBean.RepliesBean replyListBean, int position, View view_recorder_anim,
                                    boolean isLeft, String type) {
                // 点击
                if (MESSAGE_TYPE_VOICE.equals(type)){
                    // 动态申请访问存储卡权限
                    rxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        // Puts the tapped bubble back on a still background before
                                        // playback, so the new play animation starts from a known
                                        // state.
                                        if (view_recorder_anim != null){
                                            view_recorder_anim.setBackgroundResource(R.drawable.adj);
                                        }
                                        MediaManager.release();  //  停止正在播放的音频
                                        // Stops the animation left over from any earlier playback,
                                        // so at most one bubble animates at a time.
                                        if (anim != null && anim.isRunning()){
                                            anim.stop();
                                        }

                                        // 播放语音
                                        initReplyPlay(position, view_recorder_anim, isLeft);
                                    } else {
                                        // A denied request only shows a message. No playback state
                                        // is changed.
                                        Toast.makeText(MyAnswerDetailActivity.this, "开启权限后才能使用", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }else if (MESSAGE_TYPE_TEXT.equals(type)){

                }


            }
        });
    }


    @Override
    public void onClick(View v) {
        // Quick repeated taps are ignored, so the viewer or the back action is not triggered
        // twice.
        if (AppUtil.isDoubleClick()){
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            onBackPressed();
        } else if (id == R.id.iv_works) {
            // 查看大图
            if (!TextUtils.isEmpty(imageUrl)){
                // The viewer takes a list and a start index. Here it gets a single URL at index 0.
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(""+imageUrl);
                imageBrower(arrayList, 0);
            }
        }

    }

    @Override
    public void getMyAnswerDetailDataSuccess(Response<MyAnswerDetailBean> response) {
        dismissProgressDialog();
        // The spinner is cleared only if it is running, which covers both the first load and a
        // pull-to-refresh.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()){
            swiperefreshlayout.setRefreshing(false);
        }

        myAnswerDetailBean = response.body();
        // A null body skips every update below, so the image, question and replies keep their
        // previous state.
        if (myAnswerDetailBean != null){
            // 图片
            if (!TextUtils.isEmpty(imageUrl)){ //  判断作品的url是否为空
                GlideApp.with(MyAnswerDetailActivity.this)
                        .asBitmap()
                        .load("" + imageUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.default_work_img_2)
                                .error(R.drawable.default_work_img_2))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                // Worked example: if dip2px(225) returns 450 and the bitmap is 600
                                // by 400, the width becomes 450 and the height 450 * 400 / 600 =
                                // 300. Multiplying before dividing keeps integer precision.
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                ViewGroup.LayoutParams para = iv_works.getLayoutParams();
                                para.height =  AppUtil.dip2px(225) * height / width;
                                para.width =  AppUtil.dip2px(225);
                                iv_works.setLayoutParams(para);
                                iv_works.setImageBitmap(bitmap);
                            }
                        });
            }else {
                // Without an imageUrl a fixed default picture is shown, and Glide is not called.
                iv_works.setImageResource(R.drawable.default_home_img);
            }

            // 提问和回复
            if (myAnswerDetailBean.getQuestion() != null){
                rl_item.setVisibility(View.VISIBLE);

                // 头像
                if (myAnswerDetailBean.getQuestion().getUser() != null){
                    // Concatenating with "" turns a null avatar URL into the text "null", which
                    // the image loader then receives in place of null.
                    ImageLoader.loadAllNoPlaceHolder(MyAnswerDetailActivity.this,
                            "" + myAnswerDetailBean.getQuestion().getUser().getAvatar_url(), circularImage,
                            R.drawable.default_header_img);
                }else {
                    circularImage.setImageResource(R.drawable.default_header_img);
                }
                // 文本内容
                tv_text_content.setText(""+myAnswerDetailBean.getQuestion().getQuestion());
            }else {
                rl_item.setVisibility(View.GONE);
            }

            // 回复内容
            if (myAnswerDetailBean.getReplies() != null && myAnswerDetailBean.getReplies().size() > 0){
                // Clearing first keeps a refresh from appending a second copy of the replies.
                multipleItemList.clear();
                // Only voice and text replies become rows. A reply of any other type is skipped,
                // so the list can end up empty even when replies exist.
                for (int i = 0; i < myAnswerDetailBean.getReplies().size(); i++){
                    if (MESSAGE_TYPE_VOICE.equals(myAnswerDetailBean.getReplies().get(i).getType())){
                        // 语音
                        multipleItemList.add(new MyAnswerMultipleItem(1, myAnswerDetailBean.getReplies().get(i)));
                    }else if (MESSAGE_TYPE_TEXT.equals(myAnswerDetailBean.getReplies().get(i).getType())){
                        // 文本
                        multipleItemList.add(new MyAnswerMultipleItem(2, myAnswerDetailBean.getReplies().get(i)));
                    }
                }

                // Reached when every reply had another type: the adapter is emptied and shows the
                // same "no reply" view as when the replies are missing.
                if (multipleItemList != null && multipleItemList.size() > 0){
                    myAnswerDetailAdapter.setNewData(multipleItemList);
                }else {
                    myAnswerDetailAdapter.setNewData(null);
                    myAnswerDetailAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview,"暂无回复",""));
                }
            }else {
                myAnswerDetailAdapter.setNewData(null);
                myAnswerDetailAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview,"暂无回复",""));
            }
        }
    }

    /**
     * Called with a response the presenter did not treat as a success. It is handled the same way
     * as getMyAnswerDetailDataFailed: both close the dialog and spinner and show the same toast.
     */
    @Override
    public void getMyAnswerDetailDataError(Response<MyAnswerDetailBean> response) {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取回复数据失败");
    }

    @Override
    public void getMyAnswerDetailDataFailed() {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取回复数据失败");
    }

    @Override
    public void onRefresh() {
        mPresenter.getMyAnswerDetailData(""+replyId);
    }

    /**
     *    desc  : 音频播放逻辑，涉及到异步和线程的问题
     */
    private void initReplyPlay(int position, final View view, final boolean isLeft){
        // Works on the adapter's current rows, not the field of the same name. The completion
        // listeners below reset state and redraw through this same list.
        final List<MyAnswerMultipleItem> multipleItemList = myAnswerDetailAdapter.getData();
        if (multipleItemList != null && multipleItemList.size() > 0){
            // The tapped position toggles its own state. Every other voice row that is still
            // marked playing is reset to 0, so at most one row stays marked.
            for (int i = 0; i < multipleItemList.size(); i++){
                if (i == position){
                    // playState 0 means idle and 1 means playing. It is set to 1 here when
                    // playback starts and back to 0 by each completion listener.
                    if (multipleItemList.get(position).getData().getVoice().getPlayState() == 0){
                        // 未在播放语音
                        multipleItemList.get(position).getData().getVoice().setPlayState(1);

                        // Concatenation makes a null URL the text "null", which takes the local
                        // branch below.
                        final String downloadUrl = "" + multipleItemList.get(position).getData().getVoice().getUrl();
                        if (("" + downloadUrl).startsWith("http")) {// 网络音频
                            long downloadLength = 0; // add record file length
                            // The name keeps its leading slash: a URL ending in "/voice/abc.amr"
                            // gives "/abc.amr", which is appended straight to the cache folder
                            // path.
                            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                            File file = new File(ConstantUtils.VIDEO_PATH_CACHE + fileName);
                            // The black animation variants mark a file already in the cache, and
                            // the plain variants mark one that must be fetched. The left and right
                            // variants match the side of the bubble.
                            if (file.exists()) {
                                downloadLength = file.length();
                                if (isLeft){
                                    view.setBackgroundResource(R.drawable.play_anim_black);
                                }else {
                                    view.setBackgroundResource(R.drawable.play_anim_right_black);
                                }
                            }else {
                                if (isLeft){
                                    view.setBackgroundResource(R.drawable.play_anim);
                                }else {
                                    view.setBackgroundResource(R.drawable.play_anim_right);
                                }
                            }

                            // The background set just above must be an AnimationDrawable for this
                            // cast to succeed.
                            anim = (AnimationDrawable) view.getBackground();

                            // Copied into a final local so the background thread and the UI
                            // runnable can read it.
                            final long finalDownloadLength = downloadLength;
                            // The remote length lookup runs off the main thread. Its result comes
                            // back through runOnUiThread, because the animation, the player and
                            // the adapter are all touched there.
                            new Thread(){
                                public void run() {
                                    super.run();
                                    // 检查本地文件是否已完整下载
                                    long contentLength = AppUtil.getContentLength(downloadUrl);

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // When the remote length equals the cached file's
                                            // length, the file counts as complete and plays at
                                            // once. When nothing is cached, the local length stays
                                            // 0 and the file is downloaded first.
                                            if (contentLength == finalDownloadLength) {
                                                anim.start();
                                                // playSound gets the reply's URL string, not the
                                                // cache file path.
                                                MediaManager.playSound(""
                                                                + multipleItemList.get(position)
                                                                        .getData().getVoice().getUrl(),
                                                        new MediaPlayer.OnCompletionListener() {
                                                            @Override
                                                            public void onCompletion(MediaPlayer mp) {
                                                                // On completion the row goes back to idle, the
                                                                // bubble shows the still end frame, and
                                                                // notifyDataSetChanged redraws every row's voice
                                                                // icon.
                                                                multipleItemList.get(position)
                                                                        .getData().getVoice()
                                                                        .setPlayState(0);
                                                                if (isLeft){
                                                                    view.setBackgroundResource(R.drawable.v_anim3_black);
                                                                }else {
                                                                    view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                                                }
                                                                anim.stop();

                                                                // 更新语音状态图标
                                                                myAnswerDetailAdapter.notifyDataSetChanged();
                                                            }
                                                        });
                                            } else {
                                                // 下载音频并播放
                                                new DownloadTask(new DownloadListener() {
                                                    @Override
                                                    public void onProgress(int progress) {

                                                    }

                                                    @Override
                                                    public void onSuccess() {
                                                        // Playback starts only after the download succeeds,
                                                        // using the same completion handling as the cached
                                                        // path.
                                                        anim.start();
                                                        MediaManager.playSound(""
                                                                        + multipleItemList.get(position)
                                                                                .getData().getVoice().getUrl(),
                                                                new MediaPlayer.OnCompletionListener() {
                                                                    @Override
                                                                    public void onCompletion(MediaPlayer mp) {
                                                                        multipleItemList.get(position)
                                                                                .getData().getVoice()
                                                                                .setPlayState(0);
                                                                        if (isLeft){
                                                                            view.setBackgroundResource(R.drawable.v_anim3_black);
                                                                        }else {
                                                                            view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                                                        }
                                                                        anim.stop();

                                                                        // 更新语音状态图标
                                                                        myAnswerDetailAdapter.notifyDataSetChanged();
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
                                                }).execute(downloadUrl);
                                            }
                                        }
                                    });

                                }
                            }.start();

                        } else {  // 本地音频
                            // For a URL without "http", only the cache folder is checked for the
                            // last path segment. No download is tried.
                            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                            File file = new File(ConstantUtils.VIDEO_PATH_CACHE + fileName);
                            if (file.exists()) {
                                if (isLeft){
                                    view.setBackgroundResource(R.drawable.play_anim_black);
                                }else {
                                    view.setBackgroundResource(R.drawable.play_anim_right_black);
                                }

                                anim = (AnimationDrawable) view.getBackground();
                                anim.start();

                                // 播放语音
                                MediaManager.playSound(""
                                                + multipleItemList.get(position)
                                                        .getData().getVoice().getUrl(),
                                        new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                multipleItemList.get(position)
                                                        .getData().getVoice()
                                                        .setPlayState(0);
                                                if (isLeft){
                                                    view.setBackgroundResource(R.drawable.v_anim3_black);
                                                }else {
                                                    view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                                }
                                                anim.stop();

                                                // 更新语音状态图标
                                                myAnswerDetailAdapter.notifyDataSetChanged();
                                            }
                                        });
                            } else {
                                // A missing local file only shows a message. playState stays at 1
                                // until the same row is tapped again.
                                ToastUtils.showToast("文件已不存在");
                            }
                        }
                    }else {
                        // Tapping a row marked as playing only clears its flag. The click handler
                        // has already released the player, so a second tap acts as stop.
                        if (multipleItemList.get(position).getData().getVoice().getPlayState() == 1){
                            multipleItemList.get(position).getData().getVoice().setPlayState(0);
                        }
                    }
                }else {
                    // 重置其他语音条目的播放状态
                    if (multipleItemList.get(i).getData().getVoice() != null
                            && multipleItemList.get(i).getData().getVoice().getPlayState() == 1){
                        // The voice object is null-checked here because non-voice rows are also
                        // visited in this loop.
                        multipleItemList.get(i).getData().getVoice().setPlayState(0);
                    }
                }
            }
        }
    }

    /**
     *    desc  : 查看大图
     */
    protected void imageBrower(ArrayList<String> urls, int position) {
        // Opens the image pager route and passes the URL list as "urls" and the start index as
        // "pagerPosition".
        ARouter.getInstance()
                .build("/ScrollImagePagerActivity/service")
                .withStringArrayList("urls", urls)
                .withInt("pagerPosition", position)
                .navigation();
    }

}
