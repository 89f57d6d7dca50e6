/*
 * Copies the "isFromMyWork" boolean extra from the launching intent into an AddActivity's field
 * when ARouter injects that activity, after first looking up the SerializationService.
 */
package com.syrovio.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddActivity substitute = (AddActivity)target;
    // The field's current value is passed as the default, so the field keeps whatever it already
    // holds when the intent carries no such extra.
    substitute.isFromMyWork = substitute.getIntent().getBooleanExtra("isFromMyWork", substitute.isFromMyWork);
  }
}
