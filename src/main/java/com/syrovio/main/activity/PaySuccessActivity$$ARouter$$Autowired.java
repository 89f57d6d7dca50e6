/*
 * Reads the isFromChat extra into a PaySuccessActivity during ARouter injection; a missing extra
 * keeps the field's current value, false by default.
 */
package com.syrovio.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaySuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySuccessActivity substitute = (PaySuccessActivity)target;
    substitute.isFromChat = substitute.getIntent().getBooleanExtra("isFromChat", substitute.isFromChat);
  }
}
