/*
 * Shows the messages tab as a pull-to-refresh list, fed by the injected presenter, which reports
 * back through one of the three result methods. getLayoutId registers the fragment on the EventBus
 * and onDestroy unregisters it. In between, the bus delivers read marks and new-push notices on
 * the main thread. A list load can start from initialize, a swipe or a push event, and every load
 * ends in the same success or error handling. initialize calls mPresenter, so the injection in
 * initInject has to have set it first.
 */
package com.syrovio.main.tab;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.syrovio.common_library.adapter.MessageAdapter;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.base.BaseMVPFragment;
import com.syrovio.common_library.bean.response.MessageBean;
import com.syrovio.common_library.custom.ErrorView;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.ToastUtils;
import com.syrovio.main.R;
import com.syrovio.main.R2;
import com.syrovio.main.component.DaggerMessageFragmentComponent;
import com.syrovio.main.contract.MessageContract;
import com.syrovio.main.module.MessageFragmentModule;
import com.syrovio.main.presenter.MessagePreseneter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 消息页面
 */

public class MessageFragment extends BaseMVPFragment<MessagePreseneter> implements MessageContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R2.id.tv_toolbar_center)
    TextView tv_toolbar_center;

    @BindView(R2.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in initialize; the event handlers check it for null before touching its data.
     */
    private MessageAdapter messageAdapter;

    @Override
    protected int getLayoutId() {
        // EventBus throws when one subscriber registers twice, so this check keeps repeated layout
        // lookups from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.common_layout_fragment_message;
    }


    @Override
    protected void initInject() {
        // Combines the app-wide component with a module over the host activity; inject sets
        // mPresenter, which initialize, onRefresh and the push handler call.
        DaggerMessageFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .messageFragmentModule(new MessageFragmentModule(mActivity))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        tv_toolbar_center.setText("消息");
        swiperefreshlayout.setColorSchemeResources(R.color.color_4A);
        swiperefreshlayout.setRefreshing(false);
        swiperefreshlayout.setOnRefreshListener(this);

        messageAdapter = new MessageAdapter(mActivity);
        recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview.setAdapter(messageAdapter);
        // Load-more starts off and is switched on only when a refresh that was showing the spinner
        // completes successfully.
        messageAdapter.setEnableLoadMore(false);

        // The dialog stays up until one of the three result callbacks dismisses it.
        getProgressDialog("加载中");
        mPresenter.getMessageList();
    }

    @Override
    public void getMessageListSuccess(Response<MessageBean> response) {
        dismissProgressDialog();

        // A swipe or push event left the spinner running, so a successful load stops it and
        // enables load-more.
        if (null != swiperefreshlayout && swiperefreshlayout.isRefreshing()) {
            swiperefreshlayout.setRefreshing(false);
            messageAdapter.setEnableLoadMore(true);
        }
        if (null != messageAdapter && messageAdapter.isLoading()) {
            swiperefreshlayout.setEnabled(true);
        }

        // A null body and an empty list are handled alike: for 0 messages, setNewData(null) clears
        // the list and the no-message view is shown.
        MessageBean bean = response.body();
        if (bean != null) {
            if (bean.getMessages() != null && bean.getMessages().size() > 0) {
                messageAdapter.setNewData(bean.getMessages());
                // Posts the loaded list so other EventBus subscribers see the same messages.
                EventBus.getDefault().post(new EventUtils.RefreshMessage(bean.getMessages()));
            } else {
                messageAdapter.setNewData(null);
                messageAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, mActivity.getString(R.string.no_message_str1), ""));
            }
        } else {
            messageAdapter.setNewData(null);
            messageAdapter.setEmptyView(ErrorView.getInstance().getErrorViewLong(recyclerview, mActivity.getString(R.string.no_message_str1), ""));
        }
    }

    @Override
    public void getMessageListError(Response<MessageBean> response) {
        // Only the dialog and spinner are stopped and a toast shown; the list keeps what it showed
        // before.
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取数据失败");
    }

    @Override
    public void getMessageListFailed() {
        // Called without a response, but handled exactly like getMessageListError.
        dismissProgressDialog();
        swiperefreshlayout.setRefreshing(false);
        ToastUtils.showToast("获取数据失败");
    }

    @Override
    public void onRefresh() {
        // The presenter's result callbacks stop the spinner that the SwipeRefreshLayout started.
        if (mPresenter != null) {
            mPresenter.getMessageList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkMessageRead(EventUtils.MarkMessageRead markMessageRead) {
        String messageId = markMessageRead.getMessageId();
        if (messageAdapter != null && messageAdapter.getData() != null && messageAdapter.getData().size() > 0) {
            for (int i = 0; i < messageAdapter.getData().size(); i++) {
                // Prefixing "" turns both ids into text, so ids of different types compare by
                // their text and a null id becomes "null" instead of throwing. The loop does not
                // stop at the first match: every item with that id is marked, and the adapter
                // redraws once per match.
                if (("" + messageId).equals("" + messageAdapter.getData().get(i).getId())) {
                    messageAdapter.getData().get(i).setIs_read(true);
                    messageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHaveNewPushMessage(EventUtils.HaveNewPushMessage haveNewPushMessage) {
        if (mPresenter != null) {
            // Turning the spinner on first makes getMessageListSuccess take its refreshing branch,
            // which stops it again.
            swiperefreshlayout.setRefreshing(true);
            mPresenter.getMessageList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in getLayoutId, so the bus drops its reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
