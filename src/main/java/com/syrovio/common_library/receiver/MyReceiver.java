/*
 * Handles JPush broadcasts and the boot broadcast in one receiver. Each call reads the push
 * payload JSON from the intent extras and turns it into a JPushBean with Gson, then branches on
 * the action. A received notification is posted to EventBus. An opened notification is routed
 * through ARouter to either a user detail screen or a message detail screen. Boot completion
 * starts the JPush service.
 */
package com.syrovio.common_library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.service.PushService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.bean.response.JPushBean;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

import static com.syrovio.common_library.path.RouterPath.ROUTER_PATH_TO_CHATMESSAGEDETAILACTIVITY_SERVICE;
import static com.syrovio.common_library.path.RouterPath.ROUTER_PATH_TO_PERSONALDETAILACTIVITY_SERVICE;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Holds only the payload of the latest broadcast; each onReceive overwrites it, and it is null
     * when the intent has no extras.
     */
    private String message="";
    /**
     * 开机广播
     */
    static final String action_boot="android.intent.action.BOOT_COMPLETED";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        //这才是真正的内容 消息体
        message = bundle != null ? bundle.getString("cn.jpush.android.EXTRA") : null;
        //由json对象转化为bean
        Type type = new TypeToken<JPushBean>(){}.getType();
        Gson gson = new Gson();
        // Gson returns null for a null JSON string, so jpush is null whenever there are no extras
        // or no payload.
        JPushBean jpush = gson.fromJson(message, type);
        LogUtil.e("=====message=====","========message==="+message);
        // This event is posted even when jpush is null, so HaveNewPushMessage subscribers must
        // accept a null bean.
        if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())){
            //有消息更新
            EventBus.getDefault().post(new EventUtils.HaveNewPushMessage(jpush));
        }
        if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())){
            // Both routes below read fields of jpush, so they are skipped unless a payload was
            // present and parsed.
            if (!TextUtils.isEmpty(message) && jpush != null) {
                // Pushes whose class_name is CustomUser open the user detail screen with class_id
                // as user_id; any other class_name opens the message detail screen.
                if ("CustomUser".equals(jpush.getClass_name())){
                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver context has no activity
                    // task; isBackGroud tells the target screen whether the app was in the
                    // background when the push was tapped.
                    ARouter.getInstance().build(ROUTER_PATH_TO_PERSONALDETAILACTIVITY_SERVICE)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withString("user_id",""+jpush.getClass_id())
                            .withBoolean("isFromMessage",true)
                            .withBoolean("isRead",jpush.isIs_read())
                            .withString("messageId",""+jpush.getId())
                            .withBoolean("isFromPush",true)
                            .withBoolean("isBackGroud",AppUtil.isApplicationBroughtToBackground(context.getApplicationContext()))
                            .navigation();
                }else {
                    ARouter.getInstance().build(ROUTER_PATH_TO_CHATMESSAGEDETAILACTIVITY_SERVICE)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withString("messageId",""+jpush.getId())
                            .withBoolean("isRead",jpush.isIs_read())
                            .withBoolean("isFromPush",true)
                            .withBoolean("isBackGroud",AppUtil.isApplicationBroughtToBackground(context.getApplicationContext()))
                            .navigation();
                }
            }
        } else if (intent.getAction().equals(action_boot)){
            //开机自启动
            Intent abootService = new Intent(context, PushService.class);//自启动极光服务
            // Starts JPush's PushService after boot, so pushes can arrive before the app is
            // opened.
            abootService.setAction("cn.jpush.android.service.PushReceiver");
            context.startService(abootService);
        }

    }
}
