/*
 * Shows one message thread about a piece of work: it loads the thread through the presenter, marks
 * it read, shows the work image as a list header and maps each chat entry to a row type chosen by
 * the user's role. Students get a popup for a follow-up question; other roles get a text or voice
 * bar whose replies attach to the latest question row. A voice reply runs recorder, upload, reply,
 * then a reload that scrolls to the end. Tapping a voice row checks payment and storage
 * permission, then plays from cache or after a download, and EventBus payment events unlock rows.
 */
package com.syrovio.message.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.syrovio.common_library.adapter.ChatMessageAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPActivity;
import com.syrovio.common_library.bean.error.QuestionAgainErrorBean;
import com.syrovio.common_library.bean.response.ChatMessageDetailBean;
import com.syrovio.common_library.bean.response.MarkMessageBean;
import com.syrovio.common_library.bean.response.MultipleItem;
import com.syrovio.common_library.bean.response.QuestionAgainBean;
import com.syrovio.common_library.bean.response.ReplyBean;
import com.syrovio.common_library.bean.response.UploadVoiceBean;
import com.syrovio.common_library.custom.audio.AudioRecorderButton;
import com.syrovio.common_library.custom.audio.MediaManager;
import com.syrovio.common_library.custom.popupwindow.CancelAndConfirmPopup;
import com.syrovio.common_library.custom.popupwindow.EditQuestionPopup;
import com.syrovio.common_library.http.DownloadListener;
import com.syrovio.common_library.http.DownloadTask;
import com.syrovio.common_library.svg.GlideApp;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.ConstantUtils;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.SpUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.message.R;
import com.syrovio.message.R2;
import com.syrovio.message.component.DaggerChatMessageDetailActivityComponent;
import com.syrovio.message.contract.ChatMessageDetailContract;
import com.syrovio.message.module.ChatMessageDetailActivityModule;
import com.syrovio.message.presenter.ChatMessageDetailPreseneter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 消息详情
 */
@Route(path = "/ChatMessageDetailActivity/service")
public class ChatMessageDetailActivity extends BaseMVPActivity<ChatMessageDetailPreseneter> implements ChatMessageDetailContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Root container; its first child is measured on every global layout to notice the soft
     * keyboard opening.
     */
    @BindView(R2.id.ll_all)
    LinearLayout ll_all;
    /**
     * Reply bar with text field, send button and recorder, shown to every role except students
     * ("S"); students see rl_question instead.
     */
    @BindView(R2.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R2.id.rl_question)
    RelativeLayout rl_question;//问题
    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;//消息
    @BindView(R2.id.iv_toolbar_left)
    ImageView iv_toolbar_left;//toolbar左侧图标
    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;//下拉刷新
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;//recyclerview

    /**
     * Its selected flag holds the input mode: selected means the text field and send button are
     * shown and the icon offers voice; unselected shows the recorder and the icon offers the
     * keyboard.
     */
    @BindView(R2.id.iv_change_voice_and_text)
    ImageView iv_change_voice_and_text;// 改变成语音还是键盘
    @BindView(R2.id.et_input_comment)
    EditText et_input_comment;// 评论编辑区
    @BindView(R2.id.audioRecorderButton)
    AudioRecorderButton audioRecorderButton;// 录制声音
    @BindView(R2.id.rl_send)
    RelativeLayout rl_send;// 发送评论

    /**
     * Receives the elapsed-time text the recorder button reports while recording.
     */
    @BindView(R2.id.tv_click_content)
    TextView tv_click_content;//按说话

    /**
     * Not bound by ButterKnife: these two are looked up in the list header inflated in initialize,
     * so they stay null until that has run.
     */
    ImageView iv_works;// 作品图片
    TextView tv_date;//日期

    private RxPermissions rxPermissions;
    private ChatMessageAdapter chatMessageAdapter;
    private ChatMessageDetailBean chatMessageDetailBean;

    /**
     * Set by initEditQuestionDialog and dismissed in questionAgainSuccess once the question has
     * been accepted.
     */
    private EditQuestionPopup tipPopup;

    //======================================
    private int usableHeightPrevious;
    private View mChildOfContent;//根布局对象
    private InputMethodManager imm;
    /**
     * Animation of the clip started last; kept in a field so the next tap on any voice row can
     * stop it before a new one starts, and read by the playback and download callbacks.
     */
    private AnimationDrawable anim_2;//上次播放的动画
    /**
     * These match the chatListType the adapter passes on a tap, and are also sent as the reply
     * type to the presenter.
     */
    private final String MESSAGE_TYPE_VOICE = "voice";//语音
    private final String MESSAGE_TYPE_TEXT = "text";//文本

    /**
     * Sent as text to every load and mark-read request and carried in the MarkMessageRead event.
     */
    String messageId;// 消息ID
    /**
     * While false, every successful load also asks the presenter to mark the message read.
     */
    boolean isRead;
    /**
     * isFromPush and isBackGroud together choose what onBackPressed does.
     */
    boolean isFromPush;
    boolean isBackGroud;
    //=====================================
    private String questionId;//最后一条问题的ID

    @Override
    protected int getLayoutId() {
        // Registering here, paired with the unregister in onDestroy, lets the payment subscribers
        // below receive events while the screen exists.
        EventBus.getDefault().register(this);
        return R.layout.common_activity_chat_message_detail;
    }

    @Override
    protected void initInject() {
        // initialize calls mPresenter, so this injection has to be done before it.
        DaggerChatMessageDetailActivityComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .chatMessageDetailActivityModule(new ChatMessageDetailActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        // Kept for hiding the keyboard when leaving and when switching to voice input.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //默认文字输入，显示语音图标
        iv_change_voice_and_text.setImageResource(R.drawable.icon_small_voice);
        // Starts in text mode; onClick flips this flag to switch between the text field and the
        // recorder.
        iv_change_voice_and_text.setSelected(true);
        //view点击说话
        audioRecorderButton.setVisibility(View.GONE);
        et_input_comment.setVisibility(View.VISIBLE);
        rl_send.setVisibility(View.VISIBLE);
        //==============
        rxPermissions = new RxPermissions(this);
        iv_toolbar_left.setVisibility(View.VISIBLE);
        tv_toolbar_center.setText("消息");
        // Role "S" is a student: students ask questions through rl_question and cannot reply;
        // every other role gets the reply bar.
        if ("S".equals(SpUtils.getSpRole())) {//学生
            ll_bottom.setVisibility(View.GONE);
            rl_question.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
            rl_question.setVisibility(View.GONE);
        }
        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);
        // Starts with no rows; data arrives through setNewData once the first load succeeds.
        chatMessageAdapter = new ChatMessageAdapter(this, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(chatMessageAdapter);
        View header = View.inflate(this, R.layout.common_header_layout_chat_message, null);
        iv_works = header.findViewById(R.id.iv_works);
        tv_date = header.findViewById(R.id.tv_date);
        // With the header at adapter position 0, data item k sits at position k + 1, which is why
        // the scrolls use getData().size() as the last position and playback subtracts one from
        // the tapped position.
        chatMessageAdapter.addHeaderView(header);
        // The dialog is closed by whichever load callback fires.
        getProgressDialog("加载中");
        // The false flag means the first load does not scroll. initEventListener runs after this
        // and needs iv_works, which only exists once the header above has been inflated.
        mPresenter.getChatMessageDetailData("" + messageId, false);

        //=======================
        initEventListener();
    }

    private void initEventListener() {
        iv_toolbar_left.setOnClickListener(this);
        iv_works.setOnClickListener(this);
        // The first child's visible height is compared on each global layout by
        // possiblyResizeChildOfContent to decide when to jump to the newest row.
        mChildOfContent = ll_all.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
        iv_change_voice_and_text.setOnClickListener(this);
        rl_send.setOnClickListener(this);

        //item点击事件
        chatMessageAdapter.setOnItemClickListener(new ChatMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ChatMessageDetailBean.ChatListBean item, int position, View view_recorder_anim, boolean isLeft, String chatListType) {
                // Only the teacher role ("T") skips the payment check; for any other role an
                // unpaid row opens the pay dialog instead of playing and nothing else happens.
                if (!"T".equals(SpUtils.getSpRole())) {//不是老师才判断支付
                    if (!item.isIs_pay()) {//未支付
                        showSafeExitDialog("支付后，可听取语音", item);
                        return;
                    }
                }
                if (MESSAGE_TYPE_VOICE.equals(chatListType)) {//语音消息
                    // Playback reads and may write the cache directory, so storage permission is
                    // requested on every tap; a denial only shows a toast and the row state is
                    // left as it was.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(final Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                // Puts the static image back on the tapped view before playback
                                // picks an animated one.
                                if (view_recorder_anim != null) {
                                    if (isLeft) {
                                        view_recorder_anim.setBackgroundResource(R.drawable.adj);
                                    } else {
                                        view_recorder_anim.setBackgroundResource(R.drawable.adj_right);
                                    }
                                }
                                // Releasing the player and stopping the previous animation first
                                // means only one clip and one animation run at a time; tapping a
                                // row that is playing therefore stops it, and the play method then
                                // only clears its flag.
                                MediaManager.release();
                                if (anim_2 != null && anim_2.isRunning()) {
                                    anim_2.stop();
                                }
                                // Work comments go to initPlay and every other class to
                                // initReplyPlay; the two methods have the same steps.
                                if ("WorksComment".equals(item.getClassX())) {//作品评论
                                    initPlay(position, view_recorder_anim, isLeft);
                                } else {
                                    initReplyPlay(position, view_recorder_anim, isLeft);
                                }
                            } else {
                                Toast.makeText(ChatMessageDetailActivity.this, "开启权限后才能使用", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else if (MESSAGE_TYPE_TEXT.equals(chatListType)) {//文本消息

                }
            }
        });

        rl_question.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppUtil.isDoubleClick()) {
                    return;
                }
                // Needs the loaded detail, so before the first load succeeds the button does
                // nothing. The work id and the teacher id become the target of the new question.
                if (chatMessageDetailBean != null && chatMessageDetailBean.getWorks() != null) {
                    initEditQuestionDialog("" + chatMessageDetailBean.getWorks().getId(), "" + chatMessageDetailBean.getTeacher_id());
                }
            }
        });
        //=======================================================
        audioRecorderButton.setOnMySetTextListener(new AudioRecorderButton.OnMySetTextListener() {
            @Override
            public void setText(String recorderTime) {
                tv_click_content.setText("" + recorderTime);
            }
        });
        audioRecorderButton.setOnItemLongClickListener(new AudioRecorderButton.OnItemLongClickListener() {
            @Override
            public void onItemLongClick() {
                // A reply needs a question to attach to: with no rows, or none of type 3 (the
                // teacher-side question row), recording is refused with a toast.
                if (chatMessageAdapter.getData() == null || chatMessageAdapter.getData().size() <= 0) {
                    ToastUtils.showToast("学生未提问，暂时不能回复");
                    return;
                }
                if (!isHaveQuestion(chatMessageAdapter.getData())) {
                    ToastUtils.showToast("学生未提问，暂时不能回复");
                    return;
                }
                // Stored before recording starts, so onUploadSuccess later attaches the voice
                // reply to the question that was newest at this moment, even if the list reloads
                // in between.
                questionId = getQuestionId(chatMessageAdapter);
                // Recording starts only when both permissions are already held; otherwise they are
                // requested and a grant only shows a toast, so the user has to long-press again to
                // record.
                if (checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    audioRecorderButton.setState();
                } else {
                    rxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(final Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                Toast.makeText(ChatMessageDetailActivity.this, "权限已开启，请继续使用", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ChatMessageDetailActivity.this, "开启权限后才能使用", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });
        audioRecorderButton.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(double seconds, String filePath) {
                // Uploads only when the recorder left a file at filePath; the duration is not
                // used. The dialog opened here stays up through upload and reply and is closed by
                // the reload or a failure callback.
                File audioFile = new File(filePath);
                if (audioFile.exists()) {//文件存在
                    getProgressDialog("加载中");
                    mPresenter.uploadVoiceFile(audioFile);
                }
            }
        });
    }

    /**
     * 软键盘弹起时滚动到列表底部
     */
    private void possiblyResizeChildOfContent() {
        // Acts only when the visible height changed since the last call; usableHeightPrevious
        // starts at zero, so the first layout always goes through.
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;

            // A quarter of the root height is the keyboard threshold. Example: root 2000 px and
            // visible 1200 px give a difference of 800, over 500, so the list jumps to its last
            // row; visible 1900 px gives 100 and nothing scrolls.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                if (chatMessageAdapter != null) {
                    // Position size() is the last data row because the header takes position 0;
                    // e.g. with 5 rows the last one is at position 5.
                    recyclerview.scrollToPosition(chatMessageAdapter.getData().size());
                }
            }
            mChildOfContent.requestLayout();
            // Remembered so that the next layout pass with the same height returns at once.
            usableHeightPrevious = usableHeightNow;
        }
    }


    /**
     * @return 可见区域高度
     */
    private int computeUsableHeight() {
        // getWindowVisibleDisplayFrame fills r with the part of the window not hidden by system UI
        // such as the keyboard, so bottom minus top is the height left for content.
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    /**
     * Scans from the end, so the most recent row of type 3 wins and its data id is returned as
     * text; null when there is none. Example: types [3, 6, 3, 4] give the id of the row at index
     * 2.
     */
    private String getQuestionId(ChatMessageAdapter chatMessageAdapter) {
        String questionId = null;
        for (int i = chatMessageAdapter.getData().size() - 1; i >= 0; i--) {
            if (chatMessageAdapter.getData().get(i).getItemType() == 3) {//学生提问
                questionId = "" + chatMessageAdapter.getData().get(i).getData().getId();
                return questionId;
            }
        }
        return questionId;
    }

    @Override
    public void onClick(View v) {
        // A second tap within AppUtil.isDoubleClick's interval is dropped for all buttons handled
        // here.
        if (AppUtil.isDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_toolbar_left) {
            // Hides the keyboard before leaving, then runs the same exit logic as the system back
            // key.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            onBackPressed();

        } else if (id == R.id.iv_works) {
            // Opens the full-size image viewer with just this one URL at index 0; without a stored
            // image the tap does nothing.
            if (chatMessageDetailBean != null && chatMessageDetailBean.getWorks() != null && chatMessageDetailBean.getWorks().getStorage() != null) {
                ArrayList<String> imageUrl = new ArrayList<>();
                imageUrl.add("" + chatMessageDetailBean.getWorks().getStorage().getUrl());
                imageBrower(imageUrl, 0);
            }
        } else if (id == R.id.iv_change_voice_and_text) {
            // Switching to voice hides the keyboard, the text field and the send button; switching
            // back shows them again without opening the keyboard.
            if (iv_change_voice_and_text.isSelected()) {//显示键盘状态
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                iv_change_voice_and_text.setSelected(false);
                iv_change_voice_and_text.setImageResource(R.drawable.icon_small_keyboard);
                audioRecorderButton.setVisibility(View.VISIBLE);
                et_input_comment.setVisibility(View.GONE);
                rl_send.setVisibility(View.GONE);
            } else {//显示语音状态
                iv_change_voice_and_text.setSelected(true);
                iv_change_voice_and_text.setImageResource(R.drawable.icon_small_voice);
                audioRecorderButton.setVisibility(View.GONE);
                et_input_comment.setVisibility(View.VISIBLE);
                rl_send.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.rl_send) {//发送
            String replyContent = et_input_comment.getText().toString();
            // The target question is looked up again on each send, so a text reply goes to the
            // newest question row now in the list; the empty-id check comes first.
            questionId = getQuestionId(chatMessageAdapter);
            if (TextUtils.isEmpty(questionId)) {
                ToastUtils.showToast("问题id为空");
                return;
            }
            if (TextUtils.isEmpty(replyContent)) {
                ToastUtils.showToast("回复内容不能为空");
                return;
            }
            // The field is cleared as soon as the request is sent; the voice id is empty for a
            // text reply, the reverse of a voice reply.
            et_input_comment.setText("");
            getProgressDialog("加载中");
            mPresenter.reply("" + questionId, "", MESSAGE_TYPE_TEXT, "" + replyContent);
            return;
        }
    }

    /**
     * 获取聊天数据
     *
     * @param response
     */
    @Override
    public void getChatMessageDetailDataSuccess(Response<ChatMessageDetailBean> response, boolean isMoveToPosition) {
        // Closes both the progress dialog and the pull-to-refresh spinner, since this one callback
        // serves the first load, refreshes and the reloads after a reply or a question.
        dismissProgressDialog();
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
        }
        // Mark-read is sent after each successful load; its success posts an event so other
        // screens can update.
        if (!isRead) {//未读
            mPresenter.markMessageRead("" + messageId);
        }
        chatMessageDetailBean = response.body();
        if (chatMessageDetailBean != null) {
            if (chatMessageDetailBean.getWorks() != null && chatMessageDetailBean.getWorks().getStorage() != null) {
                GlideApp
                        .with(this)
                        .asBitmap()
                        .load("" + chatMessageDetailBean.getWorks().getStorage().getUrl())
                        .apply(new RequestOptions().placeholder(com.syrovio.common_library.R.drawable.default_work_img_2).error(com.syrovio.common_library.R.drawable.default_work_img_2))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                ViewGroup.LayoutParams layoutParams = iv_works.getLayoutParams();
                                // Scales the image to a fixed width of 225 dp and keeps its aspect
                                // ratio; multiplying before dividing keeps integer precision.
                                // Example: an 800 x 600 bitmap with 225 dp = 675 px gives height
                                // 600 * 675 / 800 = 506 px.
                                layoutParams.height = height * AppUtil.dip2px(225) / width;
                                layoutParams.width = AppUtil.dip2px(225);
                                iv_works.setLayoutParams(layoutParams);
                                iv_works.setImageBitmap(bitmap);
                            }
                        });
            } else {
                // No stored work image: a bundled default picture is shown in the header.
                iv_works.setImageResource(R.drawable.default_home_img);
            }
            // An empty or missing chat list leaves the previous rows in place, since setNewData is
            // only called when at least one row was built.
            if (chatMessageDetailBean.getChat_list() != null && chatMessageDetailBean.getChat_list().size() > 0) {
                List<MultipleItem> multipleItemList = new ArrayList<>();
                // Student row types: 1 question, 5 text reply, 2 voice reply. Work comments and
                // question replies are both shown as replies; entries with another class or type
                // are dropped.
                if ("S".equals(SpUtils.getSpRole())) {//学生
                    for (int i = 0; i < chatMessageDetailBean.getChat_list().size(); i++) {
                        if ("WorksQuestion".equals(chatMessageDetailBean.getChat_list().get(i).getClassX())) {//问题
                            multipleItemList.add(new MultipleItem(1, chatMessageDetailBean.getChat_list().get(i)));
                        } else if ("WorksComment".equals(chatMessageDetailBean.getChat_list().get(i).getClassX())||"WorksQuestionReply".equals(chatMessageDetailBean.getChat_list().get(i).getClassX())) {//回复
                            if ("text".equals(chatMessageDetailBean.getChat_list().get(i).getType())) {//文本类型
                                multipleItemList.add(new MultipleItem(5, chatMessageDetailBean.getChat_list().get(i)));
                            } else if ("voice".equals(chatMessageDetailBean.getChat_list().get(i).getType())) {//语音
                                multipleItemList.add(new MultipleItem(2, chatMessageDetailBean.getChat_list().get(i)));
                            }
                        }
                    }
                } else if ("T".equals(SpUtils.getSpRole())) {//老师
                    // Teacher row types: 3 question, 6 text reply, 4 voice reply. Type 3 is what
                    // getQuestionId and isHaveQuestion look for. Roles other than S and T build no
                    // rows.
                    for (int i = 0; i < chatMessageDetailBean.getChat_list().size(); i++) {
                        if ("WorksQuestion".equals(chatMessageDetailBean.getChat_list().get(i).getClassX())) {//问题
                            multipleItemList.add(new MultipleItem(3, chatMessageDetailBean.getChat_list().get(i)));
                        } else if ("WorksComment".equals(chatMessageDetailBean.getChat_list().get(i).getClassX())||"WorksQuestionReply".equals(chatMessageDetailBean.getChat_list().get(i).getClassX())) {//回复
                            if ("text".equals(chatMessageDetailBean.getChat_list().get(i).getType())) {//文本类型
                                multipleItemList.add(new MultipleItem(6, chatMessageDetailBean.getChat_list().get(i)));
                            } else if ("voice".equals(chatMessageDetailBean.getChat_list().get(i).getType())) {//语音
                                multipleItemList.add(new MultipleItem(4, chatMessageDetailBean.getChat_list().get(i)));
                            }
                        }
                    }
                }
                if (multipleItemList.size() > 0) {
                    chatMessageAdapter.setNewData(multipleItemList);
                    // Reloads after a reply or a question pass true to land on the newest row; the
                    // first load and pull-to-refresh pass false and keep the position.
                    if (isMoveToPosition) {//进行移动
                        if (chatMessageAdapter != null) {
                            recyclerview.scrollToPosition(chatMessageAdapter.getData().size());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getChatMessageDetailDataError(Response<ChatMessageDetailBean> response) {
        // Server errors and network failures below both show the same toast and keep the rows
        // already shown.
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取消息详情数据失败");
    }

    @Override
    public void getChatMessageDetailDataFailed() {
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取消息详情数据失败");
    }

    /**
     * Tells other screens this message is now read, keyed by messageId.
     */
    @Override
    public void markMessageReadSuccess(Response<MarkMessageBean> response) {
        //成功
        EventBus.getDefault().post(new EventUtils.MarkMessageRead(messageId));
    }

    /**
     * A failed mark-read is ignored here; the next successful load sends it again while isRead is
     * false.
     */
    @Override
    public void markMessageReadError(Response<MarkMessageBean> response) {

    }

    @Override
    public void markMessageReadFailed() {

    }

    @Override
    public void questionAgainSuccess(Response<QuestionAgainBean> response) {
        // Closes the edit popup stored by initEditQuestionDialog, then reloads with a scroll so
        // the new question comes into view.
        dismissProgressDialog();
        ToastUtils.showToast("提交成功");
        if (tipPopup != null) {
            tipPopup.dismiss();
        }
        mPresenter.getChatMessageDetailData("" + messageId, true);
    }

    @Override
    public void questionAgainError(Response<QuestionAgainBean> response) {
        dismissProgressDialog();
        try {
            // The server's error body is parsed as JSON into QuestionAgainErrorBean and its detail
            // text is shown; a read or parse failure falls back to a generic toast, and a body
            // without detail info shows nothing.
            String body = response.errorBody().string();
            Type type = new TypeToken<QuestionAgainErrorBean>() {
            }.getType();
            Gson gson = new Gson();
            QuestionAgainErrorBean questionAgainErrorBean = gson.fromJson(body, type);
            if (questionAgainErrorBean != null && questionAgainErrorBean.getDetailInfo() != null) {
                ToastUtils.showToast("" + questionAgainErrorBean.getDetailInfo().getTo());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("提问失败");
        }
    }

    @Override
    public void questionAgainFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("提问失败");
    }

    @Override
    public void onUploadSuccess(Response<UploadVoiceBean> response) {
        // questionId was set by the long-press before recording; without it the reply cannot be
        // sent, so the dialog is closed here and the uploaded file is not attached.
        Log.e("==========", "===onUploadSuccess====上传成功=");
        if (!TextUtils.isEmpty(questionId)) {
            UploadVoiceBean voiceBean = response.body();
            // A voice reply sends the uploaded file's id with empty content.
            mPresenter.reply("" + questionId, "" + voiceBean.getId(), MESSAGE_TYPE_VOICE, "");
        } else {
            dismissProgressDialog();
            ToastUtils.showToast("问题id为空");
        }
    }

    @Override
    public void onUploadFail(Throwable throwable) {
        dismissProgressDialog();
        ToastUtils.showToast("上传失败");
    }

    @Override
    public void replySuccess(Response<ReplyBean> response) {
        // The progress dialog stays open; the reload's success or error callback closes it.
        mPresenter.getChatMessageDetailData("" + messageId, true);
    }

    @Override
    public void replyError(Response<ReplyBean> response) {
        dismissProgressDialog();
        ToastUtils.showToast("回复失败");
    }

    @Override
    public void replyFailed() {
        dismissProgressDialog();
        ToastUtils.showToast("回复失败");
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Refresh reloads without scrolling; the spinner is stopped by the load callbacks.
        mPresenter.getChatMessageDetailData("" + messageId, false);
    }

    /**
     * 点击语音
     *
     * @param position 点击的条目
     * @param view     视图
     * @param isLeft   是否是左边
     */
    private void initPlay(int position, final View view, final boolean isLeft) {
        // The adapter position counts the header, so tapping position 3 maps to list index 2.
        int newPosition = position - 1;
        final List<MultipleItem> multipleItemList = chatMessageAdapter.getData();
        if (multipleItemList == null || multipleItemList.size() <= 0) {
            return;
        }
        // One pass over all rows: the tapped row toggles between idle (0) and playing (1) and
        // every other playing row is set back to idle, so at most one row ends the pass flagged as
        // playing.
        for (int i = 0; i < multipleItemList.size(); i++) {//切换状态
            if (i == newPosition) {
                if (multipleItemList.get(newPosition).getData().getVoice().getPlayState() == 0) {//没播放
                    multipleItemList.get(newPosition).getData().getVoice().setPlayState(1);//播放状态
                    String downloadUrl = "" + multipleItemList.get(newPosition).getData().getVoice().getUrl();//下载声音路径
                    // Remote clips are cached under ConstantUtils.VIDEO_PATH_CACHE by their last
                    // path segment; a value without an http prefix is only looked up in the same
                    // cache.
                    if (("" + downloadUrl).startsWith("http")) {//路径开头
                        long downloadLength = 0;//本地文件大小
                        // lastIndexOf keeps the slash, so a URL ending in /a/b.amr gives /b.amr,
                        // which is appended directly to the cache directory.
                        String fileNameOther = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                        File file2 = new File(ConstantUtils.VIDEO_PATH_CACHE + fileNameOther);
                        // A cached file selects the dark animation and records its size; with no
                        // cached file the size stays 0 and the plain animation is used.
                        if (file2.exists()) {//存在
                            downloadLength = file2.length();//获取本地文件大小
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
                        // The background set just above is cast to AnimationDrawable and kept in
                        // the field so the next tap can stop it.
                        anim_2 = (AnimationDrawable) view.getBackground();
                        final long finalDownloadLength = downloadLength;
                        //子线程中处理
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // The remote size needs the network, so it is fetched on a new
                                // thread; the comparison then runs on the UI thread, where views
                                // and the player are touched.
                                long contentLength = AppUtil.getContentLength(downloadUrl);//获取网络文件大小
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Equal sizes mean the cache already holds the whole file,
                                        // so playback starts at once; any other size, including 0
                                        // for no cache, downloads the file first.
                                        if (contentLength == finalDownloadLength) {//拥有本地文件了
                                            anim_2.start();
                                            // The row's URL string is passed to playSound, not the
                                            // path of the cached file.
                                            MediaManager.playSound("" + multipleItemList.get(newPosition).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mediaPlayer) {
                                                    // On completion the row goes back to idle, the
                                                    // end-frame image replaces the animation and the
                                                    // whole list is rebound so each row shows its state.
                                                    multipleItemList.get(newPosition).getData().getVoice().setPlayState(0);//缺省状态
                                                    if (isLeft) {
                                                        view.setBackgroundResource(R.drawable.v_anim3_black);
                                                    } else {
                                                        view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                                    }
                                                    anim_2.stop();
                                                    chatMessageAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        } else {//下载文件
                                            // Of the listener methods only onSuccess acts: the
                                            // animation and playback start once the download
                                            // reports success.
                                            DownloadTask downloadTask = new DownloadTask(new DownloadListener() {
                                                @Override
                                                public void onProgress(int progress) {

                                                }

                                                @Override
                                                public void onSuccess() {
                                                    anim_2.start();
                                                    MediaManager.playSound("" + multipleItemList.get(newPosition).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                                        @Override
                                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                                            multipleItemList.get(newPosition).getData().getVoice().setPlayState(0);//缺省状态
                                                            if (isLeft) {
                                                                view.setBackgroundResource(R.drawable.v_anim3_black);
                                                            } else {
                                                                view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                                            }
                                                            anim_2.stop();
                                                            chatMessageAdapter.notifyDataSetChanged();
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
                                            downloadTask.execute(downloadUrl);//download 文件
                                        }
                                    }
                                });
                            }
                        }.start();
                    } else {//如果是本地路径就直接播放
                        // Non-http value: only a file already in the cache can play; otherwise a
                        // toast says the file no longer exists.
                        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));//根据url获取文件名
                        File locaVideoFile = new File(ConstantUtils.VIDEO_PATH_CACHE + fileName);
                        if (locaVideoFile.exists()) {//文件存在
                            if (isLeft) {//播放动画
                                view.setBackgroundResource(R.drawable.play_anim_black);
                            } else {
                                view.setBackgroundResource(R.drawable.play_anim_right_black);
                            }
                            anim_2 = (AnimationDrawable) view.getBackground();
                            anim_2.start();
                            //播放语音
                            MediaManager.playSound("" + multipleItemList.get(newPosition).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    multipleItemList.get(newPosition).getData().getVoice().setPlayState(0);//缺省状态
                                    if (isLeft) {
                                        view.setBackgroundResource(R.drawable.v_anim3_black);
                                    } else {
                                        view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                    }
                                    anim_2.stop();
                                    chatMessageAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            ToastUtils.showToast("文件已不存在");
                        }
                    }
                } else if (multipleItemList.get(newPosition).getData().getVoice().getPlayState() == 1) {//正在播放
                    // Second tap on the playing row: the click handler already released the
                    // player, so only the flag is cleared here.
                    multipleItemList.get(newPosition).getData().getVoice().setPlayState(0);//缺省状态
                }
            } else {
                // Any other row still flagged as playing is reset, since its clip was released by
                // the click handler.
                if (multipleItemList.get(i).getData().getVoice().getPlayState() == 1) {//正在播放
                    multipleItemList.get(i).getData().getVoice().setPlayState(0);//缺省状态
                }
            }
        }
    }

    /**
     * 点击语音
     *
     * @param position 点击的条目
     * @param view     视图
     * @param isLeft   是否是左边
     */
    private void initReplyPlay(int position, final View view, final boolean isLeft) {
        // Same steps as initPlay, used for rows whose class is not WorksComment; a change to
        // playback has to be made in both methods.
        int newPosition = position - 1;
        final List<MultipleItem> multipleItemList = chatMessageAdapter.getData();
        if (multipleItemList == null || multipleItemList.size() <= 0) {
            return;
        }
        for (int i = 0; i < multipleItemList.size(); i++) {//切换状态
            if (i == newPosition) {
                if (multipleItemList.get(newPosition).getData().getVoice().getPlayState() == 0) {//没播放
                    multipleItemList.get(newPosition).getData().getVoice().setPlayState(1);//播放状态
                    String downloadUrl = "" + multipleItemList.get(newPosition).getData().getVoice().getUrl();//下载声音路径
                    if (("" + downloadUrl).startsWith("http")) {//路径开头
                        long downloadLength = 0;//本地文件大小
                        String fileNameOther = downloadUrl.substring(downloadUrl.lastIndexOf("/"));
                        File file2 = new File(ConstantUtils.VIDEO_PATH_CACHE + fileNameOther);
                        if (file2.exists()) {//存在
                            downloadLength = file2.length();//获取本地文件大小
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
                        anim_2 = (AnimationDrawable) view.getBackground();
                        final long finalDownloadLength = downloadLength;
                        //子线程中处理
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                long contentLength = AppUtil.getContentLength(downloadUrl);//获取网络文件大小
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (contentLength == finalDownloadLength) {//拥有本地文件了
                                            anim_2.start();
                                            MediaManager.playSound("" + multipleItemList.get(newPosition).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mediaPlayer) {
                                                    multipleItemList.get(newPosition).getData().getVoice().setPlayState(0);//缺省状态
                                                    if (isLeft) {
                                                        view.setBackgroundResource(R.drawable.v_anim3_black);
                                                    } else {
                                                        view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                                    }
                                                    anim_2.stop();
                                                    chatMessageAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        } else {//下载文件
                                            // As in initPlay, only a successful download starts
                                            // the animation and the clip.
                                            DownloadTask downloadTask = new DownloadTask(new DownloadListener() {
                                                @Override
                                                public void onProgress(int progress) {

                                                }

                                                @Override
                                                public void onSuccess() {
                                                    anim_2.start();
                                                    MediaManager.playSound("" + multipleItemList.get(newPosition).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                                        @Override
                                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                                            multipleItemList.get(newPosition).getData().getVoice().setPlayState(0);//缺省状态
                                                            if (isLeft) {
                                                                view.setBackgroundResource(R.drawable.v_anim3_black);
                                                            } else {
                                                                view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                                            }
                                                            anim_2.stop();
                                                            chatMessageAdapter.notifyDataSetChanged();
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
                                            downloadTask.execute(downloadUrl);//download 文件
                                        }
                                    }
                                });
                            }
                        }.start();
                    } else {//如果是本地路径就直接播放
                        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"));//根据url获取文件名
                        File locaVideoFile = new File(ConstantUtils.VIDEO_PATH_CACHE + fileName);
                        if (locaVideoFile.exists()) {//文件存在
                            if (isLeft) {//播放动画
                                view.setBackgroundResource(R.drawable.play_anim_black);
                            } else {
                                view.setBackgroundResource(R.drawable.play_anim_right_black);
                            }
                            anim_2 = (AnimationDrawable) view.getBackground();
                            anim_2.start();
                            //播放语音
                            MediaManager.playSound("" + multipleItemList.get(newPosition).getData().getVoice().getUrl(), new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    multipleItemList.get(newPosition).getData().getVoice().setPlayState(0);//缺省状态
                                    if (isLeft) {
                                        view.setBackgroundResource(R.drawable.v_anim3_black);
                                    } else {
                                        view.setBackgroundResource(R.drawable.v_anim3_right_black);
                                    }
                                    anim_2.stop();
                                    chatMessageAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            ToastUtils.showToast("文件已不存在");
                        }
                    }
                } else if (multipleItemList.get(newPosition).getData().getVoice().getPlayState() == 1) {//正在播放
                    multipleItemList.get(newPosition).getData().getVoice().setPlayState(0);//缺省状态
                }
            } else {
                if (multipleItemList.get(i).getData().getVoice().getPlayState() == 1) {//正在播放
                    multipleItemList.get(i).getData().getVoice().setPlayState(0);//缺省状态
                }
            }
        }
    }


    @Override
    public void onSuperStatusBarInitFinish() {

    }

    /**
     * Asks the user to pay before listening; back presses and outside taps are turned off, so only
     * the two buttons close it.
     */
    public void showSafeExitDialog(String tip, ChatMessageDetailBean.ChatListBean item) {
        final CancelAndConfirmPopup tipPopup = new CancelAndConfirmPopup(this);
        tipPopup.setOnInitPopupListener(new CancelAndConfirmPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final CancelAndConfirmPopup reportPopup) {
                TextView tv_right = reportPopup.getPopupContentView().findViewById(R.id.tv_right);
                TextView tv_tip_content = reportPopup.getPopupContentView().findViewById(R.id.tv_tip_content);
                tv_right.setText("去支付");//确认
                tv_tip_content.setText("" + tip);
                findViewById(R.id.rl_left_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                    }
                });
                //右侧去支付
                findViewById(R.id.rl_right_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reportPopup.dismiss();
                        // Work comments are paid per comment: the row id goes out as both comment
                        // id and chat id. Other rows pay for a question reply: chat id and
                        // question id come from works_question, with isQuestion set.
                        if ("WorksComment".equals(item.getClassX())) {//作品评论
                            //作品评论点击去支付
                            if (item != null && item.getUser() != null) {
                                ARouter.getInstance().build("/PayActivity/service")
                                        .withString("userId", "" + item.getUser().getId())
                                        .withString("commentId", "" + item.getId())
                                        .withString("chatId", "" + item.getId())
                                        .withDouble("priceAmount", item.getPrice())
                                        .navigation();
                            } else {
                                ToastUtils.showToast("支付信息为空");
                            }
                        } else {
                            if (item != null && item.getUser() != null) {
                                ARouter.getInstance().build("/PayActivity/service")
                                        .withString("userId", "" + item.getUser().getId())
                                        .withString("commentId", "" + item.getId())
                                        .withString("chatId", "" + item.getWorks_question())
                                        .withBoolean("isQuestion", true)
                                        .withString("questionId", "" + item.getWorks_question())
                                        .withDouble("priceAmount", item.getPrice())
                                        .navigation();
                            } else {
                                ToastUtils.showToast("支付信息为空");
                            }
                        }
                    }
                });
            }
        });
        XPopup.get(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(tipPopup)
                .show();
    }


    /**
     * 回复给老师作品评论
     * 老师认可后回复给学生问题评论(需要支付)
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(EventUtils.PaySuccess event) {
        // Marks every row whose id equals the paid comment id as paid and rebinds, so the next tap
        // plays instead of asking again. Both ids are compared as text.
        String commentId = event.getCommentId();
        if (chatMessageAdapter != null && chatMessageAdapter.getData() != null && chatMessageAdapter.getData().size() > 0) {
            for (int i = 0; i < chatMessageAdapter.getData().size(); i++) {
                if (chatMessageAdapter.getData().get(i).getData() != null) {
                    if (("" + commentId).equals("" + chatMessageAdapter.getData().get(i).getData().getId())) {
                        chatMessageAdapter.getData().get(i).getData().setIs_pay(true);
                        chatMessageAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /**
     * 回复给学生问题评论(需要支付)
     * chatlistbean 的id
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionPaySuccess(EventUtils.QuestionPaySuccess event) {
        // A question payment unlocks every row whose works_question matches, so all replies to one
        // question open together.
        String questionId = event.getQuestionId();
        if (chatMessageAdapter != null && chatMessageAdapter.getData() != null && chatMessageAdapter.getData().size() > 0) {
            for (int i = 0; i < chatMessageAdapter.getData().size(); i++) {
                if (("" + questionId).equals("" + chatMessageAdapter.getData().get(i).getData().getWorks_question())) {
                    chatMessageAdapter.getData().get(i).getData().setIs_pay(true);
                    chatMessageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 查看图片大图
     *
     * @param imageList
     * @param position
     */
    protected void imageBrower(ArrayList<String> imageList, int position) {
        // Opens the image pager through ARouter at the given index.
        ARouter.getInstance().build("/ScrollImagePagerActivity/service")
                .withStringArrayList("urls", imageList)
                .withInt("pagerPosition", position)
                .navigation();
    }

    @Override
    public void onProgress(int progress) {

    }

    /**
     * True as soon as any row has type 3, the teacher-side question row; an empty list gives
     * false.
     */
    private boolean isHaveQuestion(List<MultipleItem> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * 编辑提问对话框
     */
    private void initEditQuestionDialog(String worksId, String to) {
        // A new popup is built on every tap of the question button and replaces the one in the
        // field.
        tipPopup = new EditQuestionPopup(this);
        tipPopup.setOnInitPopupListener(new EditQuestionPopup.OnInitPopupListener() {
            @Override
            public void onInitPopup(final EditQuestionPopup popup) {
                final EditText et_question_content = popup.findViewById(R.id.et_question_content);
                RelativeLayout rl_confirm = popup.findViewById(R.id.rl_confirm);
                rl_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确定
                        String questionContent = et_question_content.getText().toString().trim();
                        // Input made only of spaces is rejected too, because of the trim.
                        if (TextUtils.isEmpty(questionContent)) {
                            ToastUtils.showToast("请输入提问内容");
                            return;
                        }
                        //提交请求
                        getProgressDialog("加载中");
                        // The popup stays open until questionAgainSuccess closes it; on an error
                        // it remains open with the text still in it.
                        mPresenter.questionAgain(worksId, "" + to, "" + questionContent);

                    }
                });
            }
        });
        XPopup.get(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(tipPopup)
                .show();
    }

    @Override
    public void onBackPressed() {
        // Opened from a push while the app was in the background: MainActivity is started in a new
        // task before this screen finishes, so the app stays open; in every other case the screen
        // just finishes with a slide-out.
        if (isFromPush) {//开启二级页面
            if (isBackGroud) {//后台
                ARouter.getInstance().build("/MainActivity/service")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withTransition(R.anim.push_right_in, R.anim.push_right_out)
                        .navigation();
                finish();
            } else {//前台
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        } else {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in getLayoutId, so no events reach this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
