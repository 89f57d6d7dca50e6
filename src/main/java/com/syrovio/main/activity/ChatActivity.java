/*
 * Shows the comments on one work as a chat-style list and lets the user add text or voice
 * comments, ask follow-up questions and pay to hear locked voice comments. initialize builds the
 * adapter and asks the presenter for the comment list, and the presenter answers through the
 * getWorksComment, uploadVoice, commentWorks and questionAgain callbacks below. A voice comment
 * takes two calls: the recording is uploaded first, then onUploadSuccess posts the comment with
 * the returned id. multipleItemList holds the rows that the callbacks rebuild or extend and that
 * initPlay reads by position, while anim_2 tracks the row whose voice is playing. EventBus is
 * registered in getLayoutId and unregistered in onDestroy, and a PaySuccess event reloads the
 * list.
 */
package com.syrovio.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.adapter.CommonAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.response.ChatMultipleItem;
import com.syrovio.common_library.bean.response.CommentWorksBean;
import com.syrovio.common_library.bean.response.QuestionAgainBean;
import com.syrovio.common_library.bean.response.UploadVoiceBean;
import com.syrovio.common_library.bean.response.WorksCommentBean;
import com.syrovio.common_library.custom.audio.AudioRecorderButton;
import com.syrovio.common_library.custom.audio.MediaManager;
import com.syrovio.common_library.custom.popupwindow.CancelAndConfirmPopup;
import com.syrovio.common_library.custom.popupwindow.EditQuestionPopup;
import com.syrovio.common_library.http.DownloadListener;
import com.syrovio.common_library.http.DownloadTask;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.R2;
import com.syrovio.main.component.DaggerChatActivityComponent;
import com.syrovio.main.contract.ChatContract;
import com.syrovio.main.module.ChatActivityModule;
import com.syrovio.main.presenter.ChatPreseneter;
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
 * Opened through ARouter at this path; the caller passes "_id" (the work whose comments load) and
 * "userId" (compared with the logged-in user to decide whether the input bar shows) as string
 * extras.
 */
@Route(path = "/ChatActivity/service")
public class ChatActivity extends BaseMVPActivity<ChatPreseneter> implements ChatContract.View, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {


    /**
     * Created in initialize and used to request storage and record-audio permissions at run time
     * before recording or playing voice.
     */
    private RxPermissions rxPermissions;

    /**
     * Body of the most recent successful comment-list response; replaced on each load.
     */
    private WorksCommentBean worksCommentBean;
    /**
     * Created in initData with no data; initEventListener attaches its click listeners afterwards,
     * so initData has to run first.
     */
    private CommonAdapter commonAdapter;
    /**
     * The latest follow-up question popup, kept so questionAgainSuccess can close it once the
     * question is accepted.
     */
    private EditQuestionPopup tipPopup;

    /**
     * Rows shown in the list, type 1 for voice and 2 for text; rebuilt only when a load returns at
     * least one comment, extended by commentWorksSuccess, and indexed by adapter position in
     * initPlay.
     */
    List<ChatMultipleItem> multipleItemList = new ArrayList<>();
    @BindView(R2.id.view_top)
    View view_top;
    @BindView(R2.id.view_one_line)
    View view_one_line;
    @BindView(R2.id.tv_comment_nums)
    TextView tv_comment_nums;
    @BindView(R2.id.iv_change_voice_and_text)
    ImageView iv_change_voice_and_text;
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.et_input_comment)
    EditText et_input_comment;
    @BindView(R2.id.audioRecorderButton)
    AudioRecorderButton audioRecorderButton;
    @BindView(R2.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R2.id.ll_all)
    LinearLayout ll_all;
    @BindView(R2.id.rl_send)
    RelativeLayout rl_send;
    /**
     * Both filled from Intent extras by the generated ARouter injector; _id is joined with ""
     * before each request, so a missing extra is sent as the text "null".
     */
    String userId;
    String _id;
    @BindView(R2.id.tv_click_content)
    TextView tv_click_content;
    private InputMethodManager imm;
    /**
     * First child of ll_all, watched on every layout pass to notice the visible height shrinking
     * when the soft keyboard opens.
     */
    private View mChildOfContent;
    /**
     * Visible height at the last layout pass; it starts at 0, so the first pass always counts as a
     * change.
     */
    private int usableHeightPrevious;


    @Override
    protected int getLayoutId() {
        // Registering here is paired with the unregister in onDestroy; from this point
        // onPaySuccess can receive events.
        EventBus.getDefault().register(this);
        return R.layout.common_activity_chat;
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the application-wide component plus a
        // ChatActivityModule bound to this activity, and injects into this activity.
        DaggerChatActivityComponent.builder().appComponent(BaseApplication.getAppComponent()).chatActivityModule(new ChatActivityModule(ChatActivity.this)).build().inject(ChatActivity.this);
    }

    @Override
    protected void initialize() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A selected toggle means text mode; onClick flips the selection together with the
        // recorder, input and send views so the four always agree.
        iv_change_voice_and_text.setImageResource(R.drawable.icon_small_voice);
        iv_change_voice_and_text.setSelected(true);
        audioRecorderButton.setVisibility(View.GONE);
        et_input_comment.setVisibility(View.VISIBLE);
        rl_send.setVisibility(View.VISIBLE);
        // Starts an animation on a view held statically by MainActivity; onDestroy runs the
        // matching propetyAnim2 on the same view.
        AppUtil.propetyAnim(MainActivity.iv_all_2);
        rxPermissions = new RxPermissions(this);
        view_one_line.setVisibility(View.GONE);
        // The input bar stays hidden until getWorksCommentSuccess decides from role and author
        // whether it may show.
        ll_bottom.setVisibility(View.GONE);

        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);//设置下拉的圈圈颜色
        swiperefreshlayout.setRefreshing(false);//设置为非刷新状态
        swiperefreshlayout.setOnRefreshListener(this);
        // Order matters: initEventListener registers listeners on the adapter that initData
        // creates.
        initData();
        initEventListener();
    }

    private void initData() {
        // The adapter starts without rows; getWorksCommentSuccess supplies them or sets the empty
        // view.
        commonAdapter = new CommonAdapter(ChatActivity.this, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(ChatActivity.this));
        recyclerview.setAdapter(commonAdapter);
        // 1、获取作品对应的评论列表
        getProgressDialog("\u52a0\u8f7d\u4e2d");
        // The progress dialog opened just before is closed by whichever getWorksComment callback
        // arrives.
        mPresenter.getWorksComment(_id + "");
    }

    private void initEventListener() {
        view_top.setOnClickListener(this);
        iv_change_voice_and_text.setOnClickListener(this);
        rl_send.setOnClickListener(this);

        mChildOfContent = ll_all.getChildAt(0);
        // Each global layout pass, including the resize when the keyboard shows or hides, rechecks
        // the visible height.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });

        audioRecorderButton.setOnMySetTextListener(new AudioRecorderButton.OnMySetTextListener() {
            @Override
            public void setText(String text) {
                // The recorder button reports its hint text through this listener and the text is
                // shown in tv_click_content.
                tv_click_content.setText(text + "");
            }
        });


        audioRecorderButton.setOnItemLongClickListener(new AudioRecorderButton.OnItemLongClickListener() {
            @Override
            public void onItemLongClick() {
                // Recording starts only if both permissions are already granted; otherwise they
                // are requested and the result just shows a toast, so recording begins on a later
                // long-press.
                if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    audioRecorderButton.setState();//录音进入录制状态
                } else {
                    rxPermissions
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean granted) throws Exception {
                                    if (granted) {
                                        // 已经获取权限
                                        Toast.makeText(ChatActivity.this, "\u6743\u9650\u5df2\u5f00\u542f\uff0c\u8bf7\u7ee7\u7eed\u4f7f\u7528", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // 未获取权限
                                        Toast.makeText(ChatActivity.this, "\u5f00\u542f\u6743\u9650\u540e\u624d\u80fd\u4f7f\u7528", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            }

        });

        audioRecorderButton.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(double seconds, String filePath) {
                // Only an existing recording file is uploaded; seconds and filePath travel through
                // the presenter to onUploadSuccess and then commentWorksSuccess, where they build
                // the local row.
                File file = new File(filePath);
                if (file.exists()) {
                    // 先上传语音文件
                    getProgressDialog("\u4e0a\u4f20\u4e2d");
                    mPresenter.uploadVoiceFile(file, seconds, filePath);
                }
            }

        });
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WorksCommentBean.CommentsBean item, int position, View view_recorder_anim, int size) {
                // Paid comments play only when the adapter passes a size of 1; unpaid ones lead to
                // the payment prompt instead.
                if (item.isIs_pay()) {
                    if (size == 1) {
                        rxPermissions
                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            // 已经获取权限
                                            if (view_recorder_anim != null) {
                                                // Before switching rows, the tapped view's
                                                // background is reset, any current playback is
                                                // released and a running animation is stopped, so
                                                // only one voice plays at a time.
                                                view_recorder_anim.setBackgroundResource(R.drawable.adj);
                                            }
                                            MediaManager.release();
                                            if (anim_2 != null && anim_2.isRunning()) {
                                                anim_2.stop();
                                            }
                                            initPlay(position, view_recorder_anim);
                                        } else {
                                            // 未获取权限
                                            Toast.makeText(ChatActivity.this, "\u5f00\u542f\u6743\u9650\u540e\u624d\u80fd\u4f7f\u7528", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                    }
                } else {
                    // No payment prompt for a comment sent in this session (isSelfSend) or for one
                    // whose author id, as text, matches the stored user id.
                    if (!item.isSelfSend && !(item.getUser() != null && ("" + item.getUser().getId()).equals(SpUtils.getSpUserId()))) { //如果是自己发布的音频，则不弹框是否支付查看
                        showSafeExitDialog("\u652f\u4ed8\u540e\uff0c\u53ef\u542c\u53d6\u8bed\u97f3", item);
                    }
                }
            }
        });

        commonAdapter.setOnAgainQuestionClickListener(new CommonAdapter.OnAgainQuestionClickListener() {
            @Override
            public void onItemClick(WorksCommentBean.CommentsBean item, int position) {
                if (item.getUser() != null) {
                    // The follow-up is addressed to the comment's author and tied to the comment
                    // id; a comment with no user gets a toast and no popup.
                    initEditQuestionDialog(item.getUser().getId() + "", item.getId() + "");// 追问弹窗
                } else {
                    ToastUtils.showToast("\u7528\u6237\u4fe1\u606f\u4e3a\u7a7a");
                }
            }
        });
    }


    private void possiblyResizeChildOfContent() {
        // Runs only when the visible height changed since the last pass. With a root height of
        // 2000 and a visible height of 1200 the difference 800 is over 500 (a quarter), so the
        // list scrolls to its last row; a visible height of 1950 gives 50 and no scroll.
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                if (commonAdapter != null) {
                    recyclerview.scrollToPosition(commonAdapter.getData().size() - 1);
                }
            }
            mChildOfContent.requestLayout();
            // Stored so the next layout pass can tell whether anything changed.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        // The window's visible frame excludes the area covered by the soft keyboard, so bottom
        // minus top is the height still usable.
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    @Override
    public void onClick(View v) {
        if (AppUtil.isDoubleClick())// 防止快速点击
        {
            return;
        }
        int id = v.getId();
        // Tapping the top area hides the keyboard and closes the screen through finish, which adds
        // the slide-out animation.
        if (id == R.id.view_top) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
            finish();
        } else if (id == R.id.iv_change_voice_and_text) {
            // Switching from text to voice mode: the recorder replaces the text box and send
            // button, and the keyboard is closed because the text box is gone.
            if (iv_change_voice_and_text.isSelected()) { //按住说话
                iv_change_voice_and_text.setSelected(false);
                iv_change_voice_and_text.setImageResource(R.drawable.icon_small_keyboard);
                audioRecorderButton.setVisibility(View.VISIBLE);
                et_input_comment.setVisibility(View.GONE);
                rl_send.setVisibility(View.GONE);
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            } else {
                iv_change_voice_and_text.setSelected(true);
                iv_change_voice_and_text.setImageResource(R.drawable.icon_small_voice);
                audioRecorderButton.setVisibility(View.GONE);
                et_input_comment.setVisibility(View.VISIBLE);
                rl_send.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.rl_send) {
            // Empty text gives a toast and no request; otherwise the box is cleared before the
            // request is made, whatever its outcome.
            String content = et_input_comment.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("\u70b9\u8bc4\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");

            } else {
                et_input_comment.setText("");
                getProgressDialog("\u52a0\u8f7d\u4e2d");
                // Text comments send an empty voice id, zero seconds and an empty path; type and
                // content come back in commentWorksSuccess to build the local row.
                mPresenter.commentWorks(_id + "", "", "text", content + "", 0, "");
            }
        }
    }

    @Override
    public void getWorksCommentSuccess(Response<WorksCommentBean> worksCommentBeanResponse) {
        dismissProgressDialog();
        // Stops the spinner in case this load came from a swipe or from onPaySuccess.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }
        worksCommentBean = worksCommentBeanResponse.body();
        // Role "S" never gets the input bar; other users get it except on their own work, where
        // userId matches the stored user id.
        if ("S".equals(SpUtils.getSpRole())) {
            view_one_line.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);

        } else {// 普通账户: 自己发布作品的时候，不显示输入框
            if (("" + userId).equals(SpUtils.getSpUserId())) {
                view_one_line.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
            } else {
                view_one_line.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
            }
        }

        if (worksCommentBean.getComments() != null) {
            // The count uses every comment returned, while only voice and text comments get rows;
            // for comments of types voice, text and anything else the label shows 3 but the list
            // shows 2 rows.
            tv_comment_nums.setText(worksCommentBean.getComments().size() + "\u6761\u8bc4\u8bba");
            if (worksCommentBean.getComments().size() > 0) {
                this.multipleItemList.clear();
                for (int i = 0; i < worksCommentBean.getComments().size(); i++) {
                    // Voice maps to row type 1 and text to 2; any other type is left out of the
                    // list.
                    if (MESSAGE_TYPE_VOICE.equals(worksCommentBean.getComments().get(i).getType())) { // 语音聊天
                        this.multipleItemList.add(new ChatMultipleItem(1, worksCommentBean.getComments().get(i)));
                    } else if (MESSAGE_TYPE_TEXT.equals(worksCommentBean.getComments().get(i).getType())) { // 文本聊天
                        this.multipleItemList.add(new ChatMultipleItem(2, worksCommentBean.getComments().get(i)));

                    }
                }
                // If no comment had a known type, the list is emptied and the empty view shown, as
                // in the two cases below.
                if (multipleItemList != null && multipleItemList.size() > 0) {
                    commonAdapter.setNewData(multipleItemList);
                } else {
                    commonAdapter.setNewData(null);
                    commonAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
                }
            } else {
                commonAdapter.setNewData(null);
                commonAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
            }
        } else {
            commonAdapter.setNewData(null);
            commonAdapter.setEmptyView(R.layout.common_layout_empty_view, recyclerview);
        }
    }

    @Override
    public void getWorksCommentError(Response<WorksCommentBean> worksCommentBeanResponse) {
        // Error receives the server response and Failed receives nothing; both stop the spinner,
        // close the dialog and show a different toast.
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }
        dismissProgressDialog();
        ToastUtils.showToast("\u83b7\u53d6\u8bc4\u8bba\u6570\u636e\u5931\u8d251");
    }

    @Override
    public void getWorksCommentFailed() {
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }
        dismissProgressDialog();
        ToastUtils.showToast("\u83b7\u53d6\u8bc4\u8bba\u6570\u636e\u5931\u8d252");
    }

    /**
     * These strings match the type field of server comments and the type argument given to
     * commentWorks.
     */
    private final String MESSAGE_TYPE_VOICE = "voice";
    private final String MESSAGE_TYPE_TEXT = "text";

    /**
     * 上传录音成功，评论作品
     */
    @Override
    public void onUploadSuccess(Response<UploadVoiceBean> uploadVoiceBeanResponse, double seconds, String filePath) {
        UploadVoiceBean uploadVoiceBean = uploadVoiceBeanResponse.body();
        // 上传语音成功，调评论作品接口
        mPresenter.commentWorks(_id + "", uploadVoiceBean.getId() + "", "voice", "", seconds, filePath);
    }

    @Override
    public void onUploadFail(Throwable e) {
        // Ends the voice flow before any comment is posted.
        dismissProgressDialog();
        ToastUtils.showToast("\u4e0a\u4f20\u5931\u8d25");
    }

    @Override
    public void questionAgainSuccess(Response<QuestionAgainBean> questionAgainBeanResponse, String commentId) {
        dismissProgressDialog();
        ToastUtils.showToast("\u63d0\u4ea4\u6210\u529f");
        if (tipPopup != null) {
            tipPopup.dismiss();
        }

        // Looks for the row whose comment id, as text, equals commentId, clears its can_question
        // flag so the follow-up option updates, and stops at the first match.
        if (commonAdapter != null && commonAdapter.getData() != null && commonAdapter.getData().size() > 0) {
            for (int i = 0; i < commonAdapter.getData().size(); i++) {
                if (("" + commonAdapter.getData().get(i).getData().getId()).equals(commentId)) {
                    commonAdapter.getData().get(i).getData().setCan_question(false);
                    commonAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }

    }

    @Override
    public void questionAgainError(Response<QuestionAgainBean> questionAgainBeanResponse) {
        dismissProgressDialog();
        ToastUtils.showToast("\u63d0\u95ee\u5931\u8d25");
    }

    @Override
    public void questionAgainFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("\u63d0\u95ee\u5931\u8d25");
    }

    @Override
    public void commentWorksSuccess(Response<CommentWorksBean> commentWorksBeanResponse, String type, String content, double seconds, String filePath) {
        dismissProgressDialog();
        if (MESSAGE_TYPE_VOICE.equals(type)) { // 发布一条评论，语音类型
            WorksCommentBean.CommentsBean commentsBean = new WorksCommentBean.CommentsBean();
            WorksCommentBean.CommentsBean.VoiceBean voiceBean = new WorksCommentBean.CommentsBean.VoiceBean();
            voiceBean.setDuration_seconds(seconds);
            // The voice row keeps the local recording path as its URL, so initPlay later takes the
            // non-http branch for it.
            voiceBean.setUrl(filePath);
            commentsBean.setSelfSend(true);
            commentsBean.setVoice(voiceBean);
            commentsBean.setType(MESSAGE_TYPE_VOICE);
            multipleItemList.add(new ChatMultipleItem(1, commentsBean));
            // The list is handed to the adapter only when the adapter has no data; otherwise the
            // row goes into multipleItemList and the count and refresh read the adapter's own
            // data.
            if (commonAdapter.getData() == null || commonAdapter.getData().size() == 0) {
                commonAdapter.setNewData(multipleItemList);
            }
            tv_comment_nums.setText(commonAdapter.getData().size() + "\u6761\u8bc4\u8bba");
            commonAdapter.notifyDataSetChanged();
        } else if (MESSAGE_TYPE_TEXT.equals(type)) {// 发布一条评论，文字类型
            WorksCommentBean.CommentsBean commentsBean = new WorksCommentBean.CommentsBean();
            commentsBean.setSelfSend(true);
            commentsBean.setText(content + "");
            // Text rows get an empty VoiceBean because initPlay calls getVoice().getPlayState() on
            // every row.
            commentsBean.setVoice(new WorksCommentBean.CommentsBean.VoiceBean());
            commentsBean.setType(MESSAGE_TYPE_TEXT);
            multipleItemList.add(new ChatMultipleItem(2, commentsBean));

            if (commonAdapter.getData() == null || commonAdapter.getData().size() == 0) {
                commonAdapter.setNewData(multipleItemList);
            }
            tv_comment_nums.setText(commonAdapter.getData().size() + "\u6761\u8bc4\u8bba");
            commonAdapter.notifyDataSetChanged();
        }
        // Scrolls to the newest row and posts the work id so subscribers elsewhere learn that this
        // work has a new comment.
        recyclerview.scrollToPosition(commonAdapter.getData().size() - 1);
        EventBus.getDefault().post(new EventUtils.CommentWorksSuccess(_id));
    }

    @Override
    public void commentWorksError(Response<CommentWorksBean> commentWorksBeanResponse) {
        dismissProgressDialog();
        ToastUtils.showToast("\u53d1\u8868\u8bc4\u8bba\u5931\u8d25");
    }

    @Override
    public void commentWorksFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("\u53d1\u8868\u8bc4\u8bba\u5931\u8d25");
    }

    @Override
    public void onRefresh() {
        // 1、获取作品对应的评论列表
        mPresenter.getWorksComment(_id + "");
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onSuperStatusBarInitFinish() {

    }

    /**
     * Animation of the row currently playing; kept in a field so the next tap and the completion
     * listeners can stop it.
     */
    AnimationDrawable anim_2;

    /**
     * Toggles the tapped row between play state 0 (idle) and 1 (playing) and sets every other row
     * to 0. An http URL plays from the cache once the cached size matches the server's content
     * length, otherwise it is downloaded first; a local path plays only if the file is found in
     * the cache folder.
     */
    private void initPlay(int position, View view_recorder_anim) {
        // 切换指定位置语音的播放状态，其他条目重置为未播放
        if (multipleItemList != null && multipleItemList.size() > 0) {
            for (int i = 0; i < multipleItemList.size(); i++) {
                if (i == position) {
                    if (multipleItemList.get(position).getData().getVoice().getPlayState() == 0) {
                        multipleItemList.get(position).getData().getVoice().setPlayState(1);
                        String _videoUrl = multipleItemList.get(position).getData().getVoice().getUrl() + "";
                        if (("" + _videoUrl).startsWith("http")) { // 以http或者https开头的
                            // A one-element array lets the inner Runnable read a value set after
                            // its declaration; it stays 0 when no cached file exists.
                            final long[] finalDownloadLength = {0};
                            // The cache name is the URL's last segment including its leading
                            // slash, so a URL ending in "/b.amr" maps to VIDEO_PATH_CACHE +
                            // "/b.amr".
                            String fileName = _videoUrl.substring(_videoUrl.lastIndexOf("/"));
                            File files = new File(ConstantUtils.VIDEO_PATH_CACHE + fileName);
                            if (files.exists()) {
                                finalDownloadLength[0] = files.length();
                                view_recorder_anim.setBackgroundResource(R.drawable.play_anim_black);
                            } else {
                                view_recorder_anim.setBackgroundResource(R.drawable.play_anim);
                            }
                            // Both play drawables are expected to be AnimationDrawable, since the
                            // background is cast here.
                            anim_2 = (AnimationDrawable) view_recorder_anim.getBackground();
                            new Thread() {

                                @Override
                                public void run() {
                                    super.run();
                                    // The content length is fetched on a new thread because it
                                    // goes over the network; the comparison and playback then run
                                    // on the UI thread.
                                    long netLength = AppUtil.getContentLength(_videoUrl);
                                    runOnUiThread(new Runnable() {
                                        public void run() {  //要执行的操作
                                            // Cached file of 48000 bytes and server length 48000
                                            // plays at once; any other length, including 0 when
                                            // nothing is cached, downloads first.
                                            if (netLength == finalDownloadLength[0]) {// 本地文件完整
                                                anim_2.start();
                                                MediaManager.playSound("" + multipleItemList.get(position).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                                    @Override
                                                    public void onCompletion(MediaPlayer mp) {
                                                        // On completion the row returns to idle, its icon is
                                                        // reset and the list refreshed so the tap can start
                                                        // it again.
                                                        multipleItemList.get(position).getData().getVoice().setPlayState(0);
                                                        view_recorder_anim.setBackgroundResource(R.drawable.v_anim3_black);
                                                        anim_2.stop();
                                                        commonAdapter.notifyDataSetChanged();
                                                    }
                                                });
                                            } else { // 本地不存在，需要下载
                                                // After a successful download the row plays the same
                                                // way as a cached file; failure, pause, cancel and
                                                // progress take no action.
                                                DownloadTask downloadTask = new DownloadTask(new DownloadListener() {


                                                    @Override
                                                    public void onSuccess() {
                                                        anim_2.start();
                                                        MediaManager.playSound("" + multipleItemList.get(position).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                                            @Override
                                                            public void onCompletion(MediaPlayer mp) {
                                                                multipleItemList.get(position).getData().getVoice().setPlayState(0);
                                                                view_recorder_anim.setBackgroundResource(R.drawable.v_anim3_black);
                                                                anim_2.stop();
                                                                commonAdapter.notifyDataSetChanged();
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

                                                    @Override
                                                    public void onProgress(int progress) {

                                                    }
                                                });
                                                downloadTask.execute(_videoUrl);
                                            }
                                        }
                                    });
                                }
                            }.start();
                        } else { // 本地地址，直接播放
                            // Rows sent in this session hold a local path; they play only if a
                            // file with the same last segment exists in the cache folder.
                            final String fileName = _videoUrl.substring(_videoUrl.lastIndexOf("/"));
                            File files = new File(ConstantUtils.VIDEO_PATH_CACHE + fileName);
                            if (files.exists()) {
                                view_recorder_anim.setBackgroundResource(R.drawable.play_anim_black);
                                anim_2 = (AnimationDrawable) view_recorder_anim.getBackground();
                                anim_2.start();
                                MediaManager.playSound("" + multipleItemList.get(position).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        multipleItemList.get(position).getData().getVoice().setPlayState(0);
                                        view_recorder_anim.setBackgroundResource(R.drawable.v_anim3_black);
                                        anim_2.stop();
                                        commonAdapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                ToastUtils.showToast("\u6587\u4ef6\u5df2\u4e0d\u5b58\u5728");
                            }
                        }
                    } else if (multipleItemList.get(position).getData().getVoice().getPlayState() == 1) {
                        multipleItemList.get(position).getData().getVoice().setPlayState(0);
                    }
                } else { // 代表其他的数据源
                    // Any other row left in the playing state is reset so only the tapped row can
                    // be marked playing.
                    if (multipleItemList.get(i).getData().getVoice().getPlayState() == 1) {
                        multipleItemList.get(i).getData().getVoice().setPlayState(0);
                    }
                }
            }
        }
    }

    /***
     * 追问弹窗
     */
    private void initEditQuestionDialog(String to, String commentId) {
        // A new popup is built on each call and replaces tipPopup, so questionAgainSuccess always
        // closes the latest one.
        tipPopup = new EditQuestionPopup(this);
        tipPopup.setOnInitPopupListener(new EditQuestionPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(EditQuestionPopup reportPopup) {
                EditText et_question_content = (EditText) reportPopup.findViewById(R.id.et_question_content);
                RelativeLayout rl_confirm = (RelativeLayout) reportPopup.findViewById(R.id.rl_confirm);
                rl_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank text, after trimming, gives a toast; otherwise the question is
                        // sent with the work id, recipient and comment id, and the popup stays
                        // open until questionAgainSuccess.
                        String content = et_question_content.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showToast("\u8bf7\u8f93\u5165\u63d0\u95ee\u5185\u5bb9");
                        } else {
                            // 提问
                            getProgressDialog("\u52a0\u8f7d\u4e2d");
                            mPresenter.questionAgain(_id, to + "", content + "", commentId);
                        }
                    }
                });
            }
        });

        // The follow-up popup can be closed with back or by touching outside.
        XPopup.get(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(tipPopup)
                .show();
    }

    /**
     * Payment prompt for a locked voice comment; confirming opens PayActivity with the author id,
     * the comment id (sent as both commentId and chatId), the price and isFromChat, and a later
     * PaySuccess event reloads this list.
     */
    public void showSafeExitDialog(String content, WorksCommentBean.CommentsBean item) {
        // 支付提示弹窗
        CancelAndConfirmPopup reportPopup = new CancelAndConfirmPopup(ChatActivity.this);
        reportPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(CancelAndConfirmPopup reportPopup) {
                TextView tv_right = (TextView) reportPopup.getPopupContentView().findViewById(R.id.tv_right);
                TextView tv_tip_content = (TextView) reportPopup.getPopupContentView().findViewById(R.id.tv_tip_content);
                tv_right.setText("\u53bb\u652f\u4ed8");
                tv_tip_content.setText(content + "");
                findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                    }
                });
                findViewById(R.id.rl_right_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                        // Payment needs the comment's author; without one a toast is shown
                        // instead.
                        if (item != null && item.getUser() != null) {
                            // 支付
                            ARouter.getInstance().build("/PayActivity/service").withString("userId", item.getUser().getId() + "")
                                    .withString("commentId", "" + item.getId()).withString("chatId", "" + item.getId())
                                    .withDouble("priceAmount", item.getPrice()).withBoolean("isFromChat", true).navigation();
                        } else {
                            ToastUtils.showToast("\u652f\u4ed8\u4fe1\u606f\u4e3a\u7a7a");
                        }
                    }
                });
            }
        });

        // Back and outside touches are disabled, so only the two buttons close the prompt.
        XPopup.get(ChatActivity.this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(reportPopup)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(EventUtils.PaySuccess event) { // 支付成功后，重新获取评论列表
        swiperefreshlayout.setRefreshing(true);
        mPresenter.getWorksComment(_id + "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses and resumes with the activity through the shared MediaManager.
        MediaManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaManager.resume();
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly, which applies the slide-out exit animation.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the player, reverses the MainActivity animation started in initialize and ends
        // the EventBus registration made in getLayoutId.
        super.onDestroy();
        MediaManager.release();
        AppUtil.propetyAnim2(MainActivity.iv_all_2);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit, whether by back or the top area, uses no enter animation and slides this
        // screen out to the bottom.
        overridePendingTransition(0, R.anim.slide_out_bottom);

    }

}
