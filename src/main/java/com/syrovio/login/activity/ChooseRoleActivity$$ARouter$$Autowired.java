/*
 * Fills ChooseRoleActivity's mainService by asking ARouter for the registered MainService
 * implementation. It must run before the activity's back handling uses that field.
 */
package com.syrovio.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.inter.MainService;

public class ChooseRoleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    ChooseRoleActivity substitute = (ChooseRoleActivity)target;
    substitute.mainService = ARouter.getInstance().navigation(MainService.class);
  }
}
