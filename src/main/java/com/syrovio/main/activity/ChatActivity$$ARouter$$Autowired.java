/*
 * Fills a ChatActivity's _id and userId fields from the same-named string extras of the Intent
 * that started it, after looking up ARouter's SerializationService, so inject needs a target whose
 * Intent is already set.
 */
package com.syrovio.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    substitute._id = substitute.getIntent().getStringExtra("_id");
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
