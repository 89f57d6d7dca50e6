/*
 * Implements ARouter's ISyringe so that inject(target) copies the "balance" string extra from the
 * activity's launching intent into DrawCacheActivity.balance, which initialize then shows in the
 * amount label.
 */
package com.syrovio.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DrawCacheActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DrawCacheActivity substitute = (DrawCacheActivity)target;
    substitute.balance = substitute.getIntent().getStringExtra("balance");
  }
}
