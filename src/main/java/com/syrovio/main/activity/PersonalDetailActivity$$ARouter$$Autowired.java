/*
 * Copies intent extras into fields of a PersonalDetailActivity when ARouter injects it. user_id
 * and messageId are read as strings. Four boolean flags are read too, and each one keeps its
 * current field value when its extra is absent.
 */
package com.syrovio.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call before the extras are copied.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalDetailActivity substitute = (PersonalDetailActivity)target;
    // getStringExtra yields null when the extra is missing, so user_id and messageId can arrive as
    // null.
    substitute.user_id = substitute.getIntent().getStringExtra("user_id");
    substitute.isFromMessage = substitute.getIntent().getBooleanExtra("isFromMessage", substitute.isFromMessage);
    substitute.messageId = substitute.getIntent().getStringExtra("messageId");
    substitute.isRead = substitute.getIntent().getBooleanExtra("isRead", substitute.isRead);
    substitute.isFromPush = substitute.getIntent().getBooleanExtra("isFromPush", substitute.isFromPush);
    substitute.isBackGroud = substitute.getIntent().getBooleanExtra("isBackGroud", substitute.isBackGroud);
  }
}
