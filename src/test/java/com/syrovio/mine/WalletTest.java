/*
 * Tests the teacher's wallet screens against the test server. The setup signs up a student and a
 * teacher, has the teacher comment on the student's work, and settles the student's order for that
 * comment, leaving the teacher a balance of 6.0. Each test opens the wallet through startWallet,
 * or through openWallet to also wait for the balance. It then withdraws through withdraw or reads
 * the income and record lists via firstRow. Results are checked on screen and through the api
 * endpoints.
 */
package com.syrovio.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrovio.common_library.utils.SharePreUtils;
import com.syrovio.main.MainAppTest;
import com.syrovio.main.activity.MainActivity;
import com.syrovio.mine.activity.DrawCacheActivity;
import com.syrovio.mine.activity.DrawCacheRecordActivity;
import com.syrovio.mine.activity.MyWalletActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A teacher's wallet, from the Mine tab: the income from a paid comment, a withdrawal to an Alipay
 * account and the withdrawal records.
 */
public class WalletTest extends MainAppTest {

    /**
     * Signed up in the setup and shared by every test.
     */
    private User teacher;

    /** A student paid 6.00 for the teacher's comment: an order, then the billing service's notice. */
    @Before
    public void commentPaidFor() throws IOException {
        User student = signUpStudent("13900000101", "李同学");
        teacher = signUpTeacher("13900000102", "王老师");
        // The work is published with a city, which the income row later shows next to the payer's
        // grade.
        int work = publish(student, "静物", "北京");
        int comment = api("POST", "api/works/" + work + "/comment/", teacher.token,
                Map.of("type", "text", "text", "高光太亮")).get("id").getAsInt();
        // The order pays for the comment, named by id and class. The notice then posts that order
        // number with a success status to the notify endpoint, and the server must answer success.
        String orderNo = api("POST", "api/order/", student.token, Map.of("pay_method", "2",
                "pay_item_id", "" + comment, "pay_item_class", "WorksComment")).get("order_no").getAsString();
        Request notice = new Request.Builder().url(server.url() + "api/order/notify/")
                .post(new FormBody.Builder().add("out_trade_no", orderNo).add("trade_status", "TRADE_SUCCESS").build())
                .build();
        try (Response answer = new OkHttpClient().newCall(notice).execute()) {
            assertEquals("success", answer.body().string());
        }
    }

    /** Starts the app signed in as the teacher and opens the wallet from the Mine tab. */
    private MyWalletActivity startWallet() {
        storeSignIn(teacher, "王老师");
        // The teacher role makes the Mine tab show the wallet row.
        SharePreUtils.putPreString(app(), "role", "T");
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ll_tab_mine));
        tap(main.findViewById(R.id.rl_my_wallet));
        return follow(MyWalletActivity.class);
    }

    /** The wallet, once its balance has loaded. */
    private MyWalletActivity openWallet() {
        MyWalletActivity wallet = startWallet();
        // The container holding the balance is shown only once the balance has loaded.
        waitUntil(() -> wallet.findViewById(R.id.ll_all).getVisibility() == View.VISIBLE);
        return wallet;
    }

    /**
     * Fills the real name, a fixed account and the amount, then taps withdraw; it returns the
     * withdraw screen so callers can check the outcome.
     */
    private DrawCacheActivity withdraw(MyWalletActivity wallet, String realName, String amount) {
        tap(wallet.findViewById(R.id.tv_go_to_get_money));
        DrawCacheActivity draw = follow(DrawCacheActivity.class);
        ((EditText) draw.findViewById(R.id.et_real_name)).setText(realName);
        ((EditText) draw.findViewById(R.id.et_alipay_account)).setText("wang@example.com");
        ((EditText) draw.findViewById(R.id.et_price)).setText(amount);
        tap(draw.findViewById(R.id.rl_draw_cache));
        return draw;
    }

    /** The list's first row, laid out as on a 1080x1920 screen. */
    private View firstRow(RecyclerView list) {
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The list is measured and laid out on a 1080 by 1920 area so that a view holder for
        // position 0 is bound before it is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void balanceAndIncomeRowShowThePayer() {
        MyWalletActivity wallet = openWallet();
        // The 6.00 payment is shown as 6.0.
        assertEquals("6.0", text(wallet, R.id.tv_amount_price));

        tap(wallet.findViewById(R.id.iv_arrow_show));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_income_breakdown).getVisibility());
        View row = firstRow(wallet.findViewById(R.id.recyclerview));
        assertEquals("李同学", text(row, R.id.tv_name));
        assertEquals("高一  北京", text(row, R.id.tv_grade_and_city));
        assertEquals("+6.0", text(row, R.id.tv_price));
    }

    @Test
    public void withdrawalLowersBalanceAndIsRecorded() {
        MyWalletActivity wallet = openWallet();
        DrawCacheActivity draw = withdraw(wallet, "王五", "2.5");
        waitUntil(() -> draw.findViewById(R.id.tv_tip_content) != null);
        assertEquals("提现成功", text(draw, R.id.tv_tip_content));
        // 6.0 minus the 2.5 withdrawn leaves 3.5, which the wallet behind the dialog reloads.
        waitUntil(() -> "3.5".equals(text(wallet, R.id.tv_amount_price)));
        tap(draw.findViewById(R.id.rl_confirm));
        assertTrue(draw.isFinishing());

        tap(wallet.findViewById(R.id.tv_go_to_get_money));
        DrawCacheActivity again = follow(DrawCacheActivity.class);
        // The reopened withdraw screen shows the lowered balance as well.
        assertEquals("3.5", text(again, R.id.tv_amount_price));
        tap(again.findViewById(R.id.tv_toolbar_right));
        DrawCacheRecordActivity records = follow(DrawCacheRecordActivity.class);
        View row = firstRow(records.findViewById(R.id.recyclerview));
        assertEquals("微信提现（王五）", text(row, R.id.tv_draw_cache_type));
        assertEquals("2.5元", text(row, R.id.tv_amount_price));
    }

    @Test
    public void overdrawShowsServerMessageAndEmptyNameIsAskedFor() {
        MyWalletActivity wallet = openWallet();
        // 6.01 is one cent more than the 6.0 balance, so the server refuses it and its message is
        // toasted.
        DrawCacheActivity draw = withdraw(wallet, "王五", "6.01");
        waitUntil(() -> "可提现余额不足".equals(lastToast()));
        assertNull(draw.findViewById(R.id.tv_tip_content));
        assertFalse(draw.isFinishing());
        assertTrue(draw.findViewById(R.id.rl_draw_cache).isClickable());
        assertEquals("6.0", text(draw, R.id.tv_amount_price));
        // On the server the balance stays 6.0 and no withdrawal record exists.
        JsonObject record = api("POST", "api/order/payment_record", teacher.token, Map.of());
        assertEquals(6.0, record.get("balance").getAsDouble(), 0.001);
        assertEquals(0, api("POST", "api/order/cash_withdrawal", teacher.token, Map.of()).getAsJsonArray("data").size());

        ((EditText) draw.findViewById(R.id.et_real_name)).setText("");
        // An empty real name is refused on the device with a prompt.
        tap(draw.findViewById(R.id.rl_draw_cache));
        assertEquals("请输入支付宝实名", lastToast());
    }

    /** The server refuses the device's expired sign-in: no balance is shown and none can be withdrawn. */
    @Test
    public void withdrawalWaitsForALoadedBalance() {
        server.token(teacher.phone);
        MyWalletActivity wallet = startWallet();
        waitUntil(() -> "获取交易记录数据失败".equals(lastToast()));
        // With the load failed, the balance container stays hidden.
        assertEquals(View.GONE, wallet.findViewById(R.id.ll_all).getVisibility());

        tap(wallet.findViewById(R.id.tv_go_to_get_money));
        // Withdrawing is refused while no wallet data has loaded.
        assertEquals("暂无钱包数据", lastToast());
    }
}
