/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android is served, but its
 * cashier can't be reached here: under Robolectric its payV2 only ever answers "4000" or "5000",
 * never paid; the served AAR is left out of the build so that its PayTask does not clash with
 * this one): a plain billing service that answers unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Pays an order string signed by the app's backend (app_id, biz_content with out_trade_no and
 * total_amount, notify_url, ...). Nobody pays here, so payV2 answers "6001" (not paid). Only a
 * test's own call to approveNextPayment() lets the next payment through: the billing service then
 * sends its notice to the order's notify_url (out_trade_no, trade_status=TRADE_SUCCESS, as Alipay's
 * asynchronous notification does) and answers "9000" once the backend has taken it.
 */
public class PayTask {

    private static final AtomicBoolean approveNext = new AtomicBoolean();

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the next payV2 call pays its order.
     */
    public static void approveNextPayment() {
        approveNext.set(true);
    }

    /**
     * Blocks while the payment runs (callers run it off the main thread); answers resultStatus,
     * result and memo.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (!approveNext.getAndSet(false)) {
            return result("6001", "", "用户中途取消");
        }
        try {
            Map<String, String> order = form(orderInfo);
            JSONObject biz = new JSONObject(order.get("biz_content"));
            String tradeNo = biz.getString("out_trade_no");
            // Alipay's own notice also carries fields such as app_id, total_amount, sign and
            // sign_type; this one carries only out_trade_no and trade_status.
            String notice = "out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8") + "&trade_status=TRADE_SUCCESS";
            if (!"success".equals(post(order.get("notify_url"), notice))) {
                return result("4000", "", "系统繁忙，请稍后再试");
            }
            JSONObject response = new JSONObject()
                    .put("code", "10000")
                    .put("msg", "Success")
                    .put("out_trade_no", tradeNo)
                    .put("total_amount", biz.optString("total_amount"));
            // Alipay's result string also carries sign and sign_type next to this response; this
            // one has neither.
            return result("9000", new JSONObject().put("alipay_trade_app_pay_response", response).toString(), "");
        } catch (JSONException e) {
            return result("4000", "", "订单信息错误");
        } catch (IOException e) {
            return result("6002", "", "网络连接出错");
        }
    }

    private static Map<String, String> result(String resultStatus, String result, String memo) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", resultStatus);
        map.put("result", result);
        map.put("memo", memo);
        return map;
    }

    private static Map<String, String> form(String text) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    /**
     * POSTs a form to url; answers the reply's text when it is a 200, else null.
     */
    private static String post(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != 200) {
                return null;
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    text.write(buffer, 0, n);
                }
            }
            return text.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
