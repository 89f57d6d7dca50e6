/*
 * Copies launch extras from a PayActivity's Intent into its @Autowired fields when ARouter injects
 * that activity. The String extras overwrite their fields outright and become null when absent.
 * The boolean and double reads pass the field's current value as the default, so a missing key
 * leaves the initial value in place.
 */
package com.syrovio.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a PayActivity; any other object makes this cast throw ClassCastException.
    PayActivity substitute = (PayActivity)target;
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.commentId = substitute.getIntent().getStringExtra("commentId");
    substitute.chatId = substitute.getIntent().getStringExtra("chatId");
    substitute.questionId = substitute.getIntent().getStringExtra("questionId");
    substitute.isQuestion = substitute.getIntent().getBooleanExtra("isQuestion", substitute.isQuestion);
    substitute.isFromChat = substitute.getIntent().getBooleanExtra("isFromChat", substitute.isFromChat);
    substitute.priceAmount = substitute.getIntent().getDoubleExtra("priceAmount", substitute.priceAmount);
  }
}
