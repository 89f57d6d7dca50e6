/*
 * Copies the "phone" string extra from the launching Intent into VerifyCodeActivity.phone when
 * ARouter injection runs, after fetching ARouter's SerializationService.
 */
package com.syrovio.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target passed in must be a VerifyCodeActivity, or this cast throws ClassCastException.
    VerifyCodeActivity substitute = (VerifyCodeActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
