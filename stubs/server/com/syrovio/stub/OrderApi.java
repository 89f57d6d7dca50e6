package com.syrovio.stub;

import com.syrovio.stub.BackendServer.Call;
import com.syrovio.stub.BackendServer.Fail;
import com.syrovio.stub.BackendServer.Raw;
import com.syrovio.stub.Store.Comment;
import com.syrovio.stub.Store.Order;
import com.syrovio.stub.Store.Question;
import com.syrovio.stub.Store.User;
import com.syrovio.stub.Store.Withdrawal;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.syrovio.stub.BackendServer.obj;
import static com.syrovio.stub.Store.blank;

/**
 * Stand-in for the app's backend (not to be had here): orders for paid comments and replies, and
 * a teacher's wallet (income, withdrawals). Payment itself is the billing service's: an order
 * becomes paid only when the billing service reports it to the order's notify_url
 * ({@code POST api/order/notify/} with out_trade_no and trade_status TRADE_SUCCESS, as Alipay's
 * asynchronous notification does); nothing here pays an order by itself. Withdrawals are booked
 * here: accepted when the amount is a positive number within the balance, taken off the balance
 * when confirmed.
 */
final class OrderApi {

    private OrderApi() {
    }

    static void register(BackendServer s) {
        s.route("POST", "api/order", OrderApi::createOrder);
        s.route("POST", "api/order/notify", OrderApi::notifyPaid);
        s.route("POST", "api/order/check_pay", OrderApi::checkPay);
        s.route("POST", "api/order/payment_record", OrderApi::paymentRecord);
        s.route("POST", "api/order/extract_amount", OrderApi::extractAmount);
        s.route("POST", "api/order/extract_notify", OrderApi::extractNotify);
        s.route("POST", "api/order/cash_withdrawal", OrderApi::withdrawals);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /**
     * POST api/order/: an unpaid order for a comment (WorksComment) or for the replies to a
     * question (WorksQuestion); the price and payee are the server's.
     */
    private static Object createOrder(Call c) {
        User u = c.user();
        Store store = c.store;
        String itemClass = c.str("pay_item_class");
        Integer itemId = Store.parseId(c.str("pay_item_id"));
        User payee;
        double price;
        String subject;
        if ("WorksComment".equals(itemClass)) {
            Comment cm = itemId == null ? null : store.comments.get(itemId);
            if (cm == null) {
                throw new Fail(404, "pay_item_id", "点评不存在");
            }
            payee = cm.user;
            price = cm.price;
            subject = "作品点评";
        } else if ("WorksQuestion".equals(itemClass)) {
            Question q = itemId == null ? null : store.questions.get(itemId);
            if (q == null) {
                throw new Fail(404, "pay_item_id", "问题不存在");
            }
            payee = q.to;
            price = Store.PRICE;
            subject = "提问回复";
        } else {
            throw new Fail(400, "pay_item_class", "支付项目类型错误");
        }
        if (price <= 0 || payee == u || store.hasPaid(u, itemClass, itemId)) {
            throw new Fail(400, "pay_item_id", "无需支付");
        }
        Order o = new Order();
        o.orderNo = Store.now().replaceAll("\\D", "") + String.format("%06d", store.nextId());
        o.payer = u;
        o.payee = payee;
        o.amount = price;
        o.itemClass = itemClass;
        o.itemId = itemId;
        store.orders.put(o.orderNo, o);
        String biz = BackendServer.GSON.toJson(obj("out_trade_no", o.orderNo, "total_amount", money(price),
                "subject", subject, "product_code", "QUICK_MSECURITY_PAY"));
        // This order string carries no sign or sign_type, unlike the order string Alipay's app
        // payment takes, which the merchant must sign.
        String orderString = "app_id=stand_in&biz_content=" + enc(biz) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&notify_url=" + enc(store.base + "api/order/notify/")
                + "&timestamp=" + enc(Store.now()) + "&version=1.0";
        return obj("order_no", o.orderNo, "order_string", orderString, "amount", price, "res", 1);
    }

    /**
     * The billing service's asynchronous notification (form or JSON: out_trade_no, trade_status).
     */
    private static Object notifyPaid(Call c) {
        Order o = c.store.orders.get(c.str("out_trade_no"));
        String status = c.str("trade_status");
        if (o == null || !("TRADE_SUCCESS".equals(status) || "TRADE_FINISHED".equals(status))) {
            return new Raw(400, "text/plain; charset=utf-8", "failure".getBytes(StandardCharsets.UTF_8));
        }
        if (!o.paid) {
            o.paid = true;
            o.paidTime = Store.now();
            o.paidSeq = c.store.nextId();
        }
        return new Raw(200, "text/plain; charset=utf-8", "success".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * POST api/order/check_pay/: 200 when the caller's order is paid, else 400.
     */
    private static Object checkPay(Call c) {
        User u = c.user();
        Order o = c.store.orders.get(c.str("order_no"));
        if (o == null || o.payer != u) {
            throw new Fail(404, "order_no", "订单不存在");
        }
        if (!o.paid) {
            throw new Fail(400, "order_no", "订单未支付");
        }
        return obj("order_no", o.orderNo, "paid", true, "amount", o.amount);
    }

    private static Object paymentRecord(Call c) {
        User u = c.user();
        Store store = c.store;
        List<Order> paid = new ArrayList<>();
        for (Order o : store.orders.values()) {
            if (o.paid && o.payee == u) {
                paid.add(o);
            }
        }
        paid.sort((a, b) -> b.paidSeq - a.paidSeq);
        List<Object> list = new ArrayList<>();
        for (Order o : paid) {
            list.add(obj("order_no", o.orderNo, "time", o.paidTime, "amount", o.amount,
                    "user_info", store.person(o.payer)));
        }
        return obj("balance", store.balance(u), "data", list);
    }

    /**
     * POST api/order/extract_amount/: books a withdrawal (code "10000" and its out_biz_no) when
     * the amount is a positive number of yuan within the balance; otherwise another code and a
     * message.
     */
    private static Object extractAmount(Call c) {
        User u = c.user();
        Store store = c.store;
        if (blank(c.str("payee_account")) || blank(c.str("payee_real_name"))) {
            return obj("code", "40002", "message", "请填写支付宝账号和实名");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(c.str("amount").trim());
        } catch (RuntimeException e) {
            return obj("code", "40004", "message", "请输入正确的提现金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            return obj("code", "40004", "message", "请输入正确的提现金额");
        }
        if (amount.compareTo(BigDecimal.valueOf(store.balance(u))) > 0) {
            return obj("code", "40004", "message", "可提现余额不足");
        }
        Withdrawal w = new Withdrawal();
        w.outBizNo = "W" + Store.now().replaceAll("\\D", "") + String.format("%06d", store.nextId());
        w.user = u;
        w.amount = amount.doubleValue();
        w.account = c.str("payee_account");
        w.realName = c.str("payee_real_name");
        store.withdrawals.put(w.outBizNo, w);
        return obj("code", "10000", "msg", "Success", "out_biz_no", w.outBizNo);
    }

    /**
     * POST api/order/extract_notify/: confirms a booked withdrawal and takes it off the balance.
     */
    private static Object extractNotify(Call c) {
        User u = c.user();
        Withdrawal w = c.store.withdrawals.get(c.str("out_biz_no"));
        if (w == null || w.user != u) {
            throw new Fail(404, "out_biz_no", "提现记录不存在");
        }
        if (!w.confirmed) {
            if (w.amount > c.store.balance(u)) {
                throw new Fail(400, "out_biz_no", "可提现余额不足");
            }
            w.confirmed = true;
            w.time = Store.now();
        }
        return obj("out_biz_no", w.outBizNo, "balance", c.store.balance(u));
    }

    private static Object withdrawals(Call c) {
        User u = c.user();
        List<Object> list = new ArrayList<>();
        for (Withdrawal w : c.store.withdrawals.values()) {
            if (w.confirmed && w.user == u) {
                list.add(0, obj("out_biz_no", w.outBizNo, "full_name", w.realName, "payee_account", w.account,
                        "time", w.time, "amount", w.amount));
            }
        }
        return obj("data", list);
    }
}
