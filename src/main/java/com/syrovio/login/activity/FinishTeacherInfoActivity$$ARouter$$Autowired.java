/*
 * Fills a FinishTeacherInfoActivity's fields through ARouter: the AppService provider is looked up
 * from the router, and role is read as the "role" string extra of the launching intent.
 */
package com.syrovio.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.inter.AppService;

public class FinishTeacherInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FinishTeacherInfoActivity substitute = (FinishTeacherInfoActivity)target;
    substitute.appService = ARouter.getInstance().navigation(AppService.class);
    // Left null when the launching intent carries no "role" extra.
    substitute.role = substitute.getIntent().getStringExtra("role");
  }
}
