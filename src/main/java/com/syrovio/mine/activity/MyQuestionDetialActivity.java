/*
 * Shows one question put to a teacher: the question text, its date, a thumbnail of the attached
 * work, and a chat-style list of voice and text replies. initialize wires up the views and asks
 * the presenter for data, and the presenter answers through the three getMyQuestionDetailData
 * callbacks, of which only success rebuilds the list. Tapping a paid voice reply asks for storage
 * permission and hands off to initReplyPlay, which plays from a cache file or downloads first;
 * tapping an unpaid reply opens a payment popup. The anim field and each reply's playState hold
 * the shared playback state, and an EventBus pay event marks replies as paid in place.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.adapter.MyQuestionChatMessageAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.MyQuestionDetailBean;
import com.syrovio.common_library.bean.response.MyQuestionMultipleItem;
import com.syrovio.common_library.custom.audio.MediaManager;
import com.syrovio.common_library.custom.popupwindow.CancelAndConfirmPopup;
import com.syrovio.common_library.http.DownloadListener;
import com.syrovio.common_library.http.DownloadTask;
import com.syrovio.common_library.svg.GlideApp;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.mine.R;
import com.syrovio.mine.R2;
import com.syrovio.mine.component.DaggerMyQuestionDetialActivityComponent;
import com.syrovio.mine.contract.MyQuestionDetialContract;
import com.syrovio.mine.module.MyQuestionDetialActivityModule;
import com.syrovio.mine.presenter.MyQuestionDetialPreseneter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Reached through ARouter by this path; the activity itself implements the presenter's view
 * contract plus the click and pull-to-refresh listeners, so it receives all of those callbacks
 * directly.
 */
@Route(path = "/MyQuestionDetialActivity/service")
public class MyQuestionDetialActivity extends BaseMVPActivity<MyQuestionDetialPreseneter> implements MyQuestionDetialContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    /**
     * ID of the question to load, marked for ARouter extra injection; it is sent to the presenter
     * by string concatenation, so an absent value arrives as the text "null".
     */
    @Autowired
    String questionId;

    /**
     * Used only to build the toolbar title, where a missing value would likewise show as "null".
     */
    @Autowired
    String teacherName;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R2.id.tv_question)
    TextView tv_question;
    @BindView(R2.id.tv_date)
    TextView tv_date;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.iv_work)
    ImageView iv_work;

    /**
     * Created with no data in initialize; its list is replaced on each successful load, and
     * initReplyPlay and onQuestionPaySuccess change the items in that same list in place.
     */
    private MyQuestionChatMessageAdapter myQuestionChatMessageAdapter;
    /**
     * Reply type values as they come in the response; a reply matching neither value is left out
     * of the list, and taps are dispatched on the same two values.
     */
    private final String MESSAGE_TYPE_VOICE = "voice";
    private final String MESSAGE_TYPE_TEXT = "text";
    /**
     * Animation of the voice bubble that is currently playing; it is kept in a field so a later
     * tap can stop it before another starts, and the completion callbacks read it to stop it.
     */
    private AnimationDrawable anim;
    /**
     * Created in initialize because the helper needs the activity; used for the storage permission
     * check before any playback.
     */
    private RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        // Registers with EventBus here so onQuestionPaySuccess can receive pay events; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.common_activity_my_question_detial;
    }

    @Override
    protected void initInject() {
        // Builds the component from the app component and a module given this view, then injects
        // the presenter into mPresenter before initialize uses it.
        DaggerMyQuestionDetialActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .myQuestionDetialActivityModule(new MyQuestionDetialActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        rxPermissions = new RxPermissions(this);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("向" + teacherName + "提问");
        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);
        // The spinner starts off; the progress dialog below covers the first load, and the
        // pull-down spinner only shows for later refreshes.
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);

        // Null data gives an empty list until the first successful response; load-more is turned
        // off because the whole reply list arrives in one response.
        myQuestionChatMessageAdapter = new MyQuestionChatMessageAdapter(this, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(myQuestionChatMessageAdapter);
        myQuestionChatMessageAdapter.setEnableLoadMore(false);

        // The dialog is closed by whichever of the three result callbacks runs.
        getProgressDialog("加载中");
        mPresenter.getMyQuestionDetailData("" + questionId);

        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);

        myQuestionChatMessageAdapter.setOnItemClickListener(new MyQuestionChatMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyQuestionDetailBean.ReplyListBean item, int i, View view, boolean isLeft, String messageType) {
                // Only paid replies play; is_pay comes from the response and can be flipped by
                // onQuestionPaySuccess without a reload.
                if (item.isIs_pay()) {
                    if (MESSAGE_TYPE_VOICE.equals(messageType)) {
                        // Write permission is requested because playback works with voice files in
                        // the cache folder.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    if (view != null) {
                                        // Resets the tapped bubble's background before
                                        // initReplyPlay picks the animation drawable for it.
                                        view.setBackgroundResource(R.drawable.adj);
                                    }
                                    // 停止正在播放的语音
                                    MediaManager.release();
                                    // The old animation has to be stopped here because
                                    // initReplyPlay overwrites the anim field, and after that the
                                    // previous bubble could no longer be reached to stop it.
                                    if (anim != null && anim.isRunning()) {
                                        anim.stop();
                                    }
                                    // initReplyPlay decides from playState whether this tap starts
                                    // playback or only marks the reply idle.
                                    initReplyPlay(i, view, isLeft);
                                } else {
                                    Toast.makeText(MyQuestionDetialActivity.this, "开启权限后才能使用", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } else if (MESSAGE_TYPE_TEXT.equals(messageType)) {

                    }
                } else {
                    // An unpaid reply of any type opens the payment offer instead of playing.
                    showSafeExitDialog("支付后，可听取语音",item);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Ignores a quick second tap so the back action does not run twice.
        if (AppUtil.isDoubleClick()) {
            return;
        }

        if (v.getId() == R.id.iv_toolbar_left) {
            onBackPressed();
        }
    }

    @Override
    public void getMyQuestionDetailDataSuccess(Response<MyQuestionDetailBean> response) {
        // Both the first-load dialog and the refresh spinner end here; the null check covers a
        // callback that arrives after the views were unbound.
        dismissProgressDialog();
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }
        // The body may be null; in that case nothing on screen changes apart from the loading
        // indicators.
        MyQuestionDetailBean myQuestionDetailBean = response.body();
        //赋值
        if (myQuestionDetailBean != null) {

            //显示作品缩略图
            if (myQuestionDetailBean.getWorks() != null && myQuestionDetailBean.getWorks().getStorage() != null) {
                // The thumbnail is loaded as a Bitmap into a custom target so its real size is
                // known before the view is sized; the placeholder image shows while loading and on
                // error.
                GlideApp.with(this).asBitmap().load("" + myQuestionDetailBean.getWorks().getStorage().getUrl())
                        .apply(new RequestOptions().placeholder(com.syrovio.common_library.R.drawable.default_work_img_2).error(com.syrovio.common_library.R.drawable.default_work_img_2))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // 按图片宽高比缩放到固定宽度
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                ViewGroup.LayoutParams layoutParams = iv_work.getLayoutParams();
                                // The height keeps the bitmap's aspect ratio at a fixed 84dp
                                // width, and it multiplies before dividing to keep integer
                                // precision: a 400×300 bitmap at 2× density gives a width of 168px
                                // and a height of 300*168/400 = 126px.
                                layoutParams.height = (height * AppUtil.dip2px(84) / width);
                                layoutParams.width = AppUtil.dip2px(84);
                                iv_work.setLayoutParams(layoutParams);
                                iv_work.setImageBitmap(bitmap);
                            }
                        });
            } else {
                // With no work or no storage, the default image is shown.
                iv_work.setImageResource(R.drawable.default_home_img);
            }

            //显示日期
            if (AppUtil.getFormatTime("" + myQuestionDetailBean.getCreate_time()) != null && AppUtil.getFormatTime("" + myQuestionDetailBean.getCreate_time()).length() >= 10) {
                // Shows the five characters at indexes 5 to 9 of the formatted time; the length
                // check keeps substring from throwing on a shorter result, and getFormatTime runs
                // up to three times on the same input.
                tv_date.setText(AppUtil.getFormatTime("" + myQuestionDetailBean.getCreate_time()).substring(5, 10));
            } else {
                // Clears text left from a previous load when the time can't be formatted.
                tv_date.setText("");
            }
            //显示问题
            tv_question.setText("" + myQuestionDetailBean.getQuestion());

            //回答的内容

            if (myQuestionDetailBean.getReply_list() != null && myQuestionDetailBean.getReply_list().size() > 0) {
                // Voice replies become item type 1 and text replies item type 2; replies of any
                // other type are skipped.
                List<MyQuestionMultipleItem> list = new ArrayList<>();
                for (int i = 0; i < myQuestionDetailBean.getReply_list().size(); i++) {
                    if (MESSAGE_TYPE_VOICE.equals(myQuestionDetailBean.getReply_list().get(i).getType())) {
                        list.add(new MyQuestionMultipleItem(1, myQuestionDetailBean.getReply_list().get(i)));
                    } else if (MESSAGE_TYPE_TEXT.equals(myQuestionDetailBean.getReply_list().get(i).getType())) {
                        list.add(new MyQuestionMultipleItem(2, myQuestionDetailBean.getReply_list().get(i)));
                    }
                }
                // The adapter data is replaced only when at least one reply was kept, so a refresh
                // that returns no voice or text replies leaves the earlier list on screen.
                if (list.size() > 0) {
                    myQuestionChatMessageAdapter.setNewData(list);
                }
            }
        }
    }


    @Override
    public void getMyQuestionDetailDataError(Response<MyQuestionDetailBean> response) {
        // Gives the same on-screen result as the failed callback: the indicators close and a
        // load-failed toast shows.
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取问题数据失败");
    }

    @Override
    public void getMyQuestionDetailDataFailed() {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取问题数据失败");
    }


    /**
     * i is the tapped position in the adapter data, view is the tapped bubble, and isLeft selects
     * the left- or right-side drawables. The loop visits every reply: the tapped one toggles
     * between playState 0 (idle) and 1 (playing), and any other reply at 1 is set back to 0, so
     * after a tap at most one reply is marked playing.
     */
    private void initReplyPlay(int i, View view, boolean isLeft) {
        List<MyQuestionMultipleItem> replyList = myQuestionChatMessageAdapter.getData();
        if (replyList != null && replyList.size() > 0) {
            for (int j = 0; j < replyList.size(); j++) {
                if (j == i) {
                    // Starting playback marks the reply as playing right away, before any
                    // download, so a second tap in the meantime takes the else-if branch and only
                    // clears the mark.
                    if (replyList.get(i).getData().getVoice().getPlayState() == 0) {
                        replyList.get(i).getData().getVoice().setPlayState(1);
                        //播放语音
                        String voiceUrl = "" + replyList.get(i).getData().getVoice().getUrl();
                        // For a remote URL, the code looks for a cached copy, then compares sizes
                        // on a background thread.
                        if (("" + voiceUrl).startsWith("http")) {

                            //先判断本地是否有缓存文件存在，如果有，则播放本地文件
                            long downloadLength = 0;
                            // The cache file name is the URL's last path segment, including its
                            // leading slash, so a URL ending in "/abc.mp3" maps to
                            // VIDEO_PATH_CACHE + "/abc.mp3".
                            String mp3Name = voiceUrl.substring(voiceUrl.lastIndexOf("/"));
                            String path_cache = ConstantUtils.VIDEO_PATH_CACHE;
                            File fileTest = new File(path_cache + mp3Name);
                            // downloadLength stays 0 when nothing is cached, and whether a cached
                            // copy exists decides between the black and the plain animation
                            // drawables.
                            if (fileTest.exists()) {// 如果文件已经存在缓存目录中
                                downloadLength = fileTest.length();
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
                            // The cast requires the chosen background to be an AnimationDrawable;
                            // this field is what the completion callbacks and the next tap stop.
                            anim = (AnimationDrawable) view.getBackground();
                            // Copied into an effectively final local so the inner thread and
                            // runnable can read it.
                            long finalDownloadLength = downloadLength;
                            // The size lookup goes over the network, so it runs off the main
                            // thread; the decision and all view work go back through
                            // runOnUiThread.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    long length = AppUtil.getContentLength(voiceUrl);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Equal sizes count as a complete cached copy; with
                                            // nothing cached, finalDownloadLength is 0, so any
                                            // other reported length takes the download branch.
                                            if (length == finalDownloadLength) {//如果缓存文件与网络上的文件大小一致，则直接播放
                                                anim.start();
                                                // The URL string, not the cache path, is what gets
                                                // passed to MediaManager.playSound.
                                                MediaManager.playSound("" + replyList.get(i).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                                    public void onCompletion(MediaPlayer mp) {
                                                        // On completion the reply is marked idle, the bubble
                                                        // gets the matching static end image, and
                                                        // notifyDataSetChanged rebinds the rows so they
                                                        // reflect the playState changes.
                                                        replyList.get(i).getData().getVoice().setPlayState(0);
                                                        if (isLeft) {//如果是左侧
                                                            view.setBackgroundResource(R.drawable.v_anim3_black);
                                                        } else {
                                                            view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                                        }
                                                        anim.stop();
                                                        myQuestionChatMessageAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                            } else {
                                                // When the sizes differ, the file is downloaded
                                                // first, and the animation and playback start only
                                                // in onSuccess; the progress, failure, pause and
                                                // cancel callbacks do nothing.
                                                DownloadTask downloadTask = new DownloadTask(new DownloadListener() {
                                                    @Override
                                                    public void onProgress(int progress) {

                                                    }

                                                    @Override
                                                    public void onSuccess() {
                                                        anim.start();
                                                        MediaManager.playSound("" + replyList.get(i).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                                            public void onCompletion(MediaPlayer mp) {
                                                                replyList.get(i).getData().getVoice().setPlayState(0);
                                                                if (isLeft) {//如果是左侧
                                                                    view.setBackgroundResource(R.drawable.v_anim3_black);
                                                                } else {
                                                                    view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                                                }
                                                                anim.stop();
                                                                myQuestionChatMessageAdapter.notifyDataSetChanged();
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
                                                // The task is given the remote URL; where it writes
                                                // the file is decided inside DownloadTask.
                                                downloadTask.execute(voiceUrl);
                                            }
                                        }
                                    });
                                }
                            }.start();
                        } else {
                            // A URL without http is treated as a local name and plays only if the
                            // same cache file exists; this path has no size check and no download.
                            String mp3Name = voiceUrl.substring(voiceUrl.lastIndexOf("/"));
                            String path_cache = ConstantUtils.VIDEO_PATH_CACHE;
                            File fileTest = new File(path_cache + mp3Name);
                            if (fileTest.exists()) {//先判断本地是否有缓存文件存在，如果有，则播放本地文件
                                if (isLeft) {
                                    view.setBackgroundResource(R.drawable.play_anim_black);
                                } else {
                                    view.setBackgroundResource(R.drawable.play_anim_right_black);
                                }
                                // Only the black drawables are used here, because this branch runs
                                // only when the cached file exists.
                                anim = (AnimationDrawable) view.getBackground();
                                anim.start();
                                MediaManager.playSound("" + replyList.get(i).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                    public void onCompletion(MediaPlayer mp) {
                                        replyList.get(i).getData().getVoice().setPlayState(0);
                                        if (isLeft) {//如果是左侧
                                            view.setBackgroundResource(R.drawable.v_anim3_black);
                                        } else {
                                            view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                        }
                                        anim.stop();
                                        myQuestionChatMessageAdapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                // Neither a remote URL nor a cached file, so the user only gets a
                                // toast.
                                ToastUtils.showToast("文件已不存在");
                            }
                        }
                    } else if (replyList.get(i).getData().getVoice().getPlayState() == 1) {
                        // A tap on a reply already marked playing only clears the mark; the caller
                        // has already released the player and stopped the animation.
                        replyList.get(i).getData().getVoice().setPlayState(0);
                    }
                } else {
                    // Clears any other reply still marked playing.
                    if (replyList.get(j).getData().getVoice().getPlayState() == 1) {
                        replyList.get(j).getData().getVoice().setPlayState(0);
                    }
                }
            }
        }
    }

    /**
     * 支付提示的弹框
     */
    public void showSafeExitDialog(String tip, MyQuestionDetailBean.ReplyListBean item) {

        // The init listener receives the popup and fills in its content: tip becomes the message
        // and the right button is relabeled for payment.
        CancelAndConfirmPopup cancelAndConfirmPopup = new CancelAndConfirmPopup(this);
        cancelAndConfirmPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(CancelAndConfirmPopup reportPopup) {
                TextView tv_right = reportPopup.getPopupContentView().findViewById(R.id.tv_right);
                TextView tv_tip_content = reportPopup.getPopupContentView().findViewById(R.id.tv_tip_content);
                tv_right.setText("去支付");
                tv_tip_content.setText("" + tip);
                // Cancel only closes the popup.
                findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                    }
                });
                findViewById(R.id.rl_right_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes first, then opens the pay screen only when the reply and its user
                        // are present; otherwise a toast reports missing payment info.
                        reportPopup.dismiss();
                        //支付
                        if(item!=null && item.getUser()!=null){
                            // chatId and questionId both carry the reply's works_question value,
                            // commentId is the reply's id, and userId is its user's id; isQuestion
                            // marks this as a question payment.
                            ARouter.getInstance().build("/PayActivity/service")
                                    .withString("userId", "" + item.getUser().getId())
                                    .withString("commentId", "" + item.getId())
                                    .withString("chatId", "" + item.getWorks_question())
                                    .withBoolean("isQuestion", true)
                                    .withString("questionId", "" + item.getWorks_question())
                                    .withDouble("priceAmount", item.getPrice())
                                    .navigation();
                        }else{
                            ToastUtils.showToast("支付信息为空");
                        }
                    }
                });
            }
        });
        // Back press and outside touch are both disabled, so the popup closes only through its two
        // buttons.
        XPopup.get(MyQuestionDetialActivity.this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(cancelAndConfirmPopup)
                .show();
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionPaySuccess(EventUtils.QuestionPaySuccess questionPaySuccess) {
        String qustionId = questionPaySuccess.getQuestionId();
        if (myQuestionChatMessageAdapter != null && myQuestionChatMessageAdapter.getData() != null && myQuestionChatMessageAdapter.getData().size() > 0) {
            for (int i = 0; i < myQuestionChatMessageAdapter.getData().size(); i++) {
                // Both sides are compared as strings, so a numeric works_question still matches
                // the event's string ID; every matching reply is marked paid, so a later tap plays
                // it without a reload.
                if (("" + qustionId).equals(myQuestionChatMessageAdapter.getData().get(i).getData().getWorks_question() + "")) {
                    myQuestionChatMessageAdapter.getData().get(i).getData().setIs_pay(true);
                    // Refreshes the rows after each match, so several matches cause several full
                    // refreshes.
                    myQuestionChatMessageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the whole detail without the progress dialog; the result callbacks stop the
        // pull-down spinner.
        mPresenter.getMyQuestionDetailData("" + questionId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in getLayoutId so the bus drops this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
