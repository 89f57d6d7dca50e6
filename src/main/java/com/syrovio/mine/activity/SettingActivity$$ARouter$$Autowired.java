/*
 * Fills the appService field of a SettingActivity passed to inject by asking the ARouter instance
 * for an AppService; the target is cast without a check, so it must be a SettingActivity.
 */
package com.syrovio.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.inter.AppService;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingActivity substitute = (SettingActivity)target;
    substitute.appService = ARouter.getInstance().navigation(AppService.class);
  }
}
