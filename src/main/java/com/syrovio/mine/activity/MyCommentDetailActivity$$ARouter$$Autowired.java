/*
 * Copies the "commentId" string extra from the intent that launched MyCommentDetailActivity into
 * its commentId field when ARouter injects the activity.
 */
package com.syrovio.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyCommentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyCommentDetailActivity substitute = (MyCommentDetailActivity)target;
    // getStringExtra gives null when the extra is absent, so commentId can stay null.
    substitute.commentId = substitute.getIntent().getStringExtra("commentId");
  }
}
