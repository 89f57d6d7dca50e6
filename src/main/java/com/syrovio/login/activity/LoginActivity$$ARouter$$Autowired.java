/*
 * Fills LoginActivity's autowired field by resolving MainService through ARouter; the target
 * passed to inject must be a LoginActivity or the cast throws ClassCastException.
 */
package com.syrovio.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.inter.MainService;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // Assigned on every inject call, replacing any earlier value.
    substitute.mainService = ARouter.getInstance().navigation(MainService.class);
  }
}
