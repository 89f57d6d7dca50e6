/*
 * Copies the "replyId" and "imageUrl" string extras from the launching Intent into the matching
 * fields of a MyAnswerDetailActivity, so inject must run before the activity reads them.
 */
package com.syrovio.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAnswerDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAnswerDetailActivity substitute = (MyAnswerDetailActivity)target;
    // getStringExtra returns null when the extra is absent, so each field is left null rather than
    // empty.
    substitute.replyId = substitute.getIntent().getStringExtra("replyId");
    substitute.imageUrl = substitute.getIntent().getStringExtra("imageUrl");
  }
}
