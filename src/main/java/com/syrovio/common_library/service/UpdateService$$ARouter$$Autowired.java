/*
 * ARouter injector for UpdateService. inject casts the target and fills its appService field by
 * looking up the AppService provider through ARouter, so it must run before that field is read. It
 * also fetches the serialization service into its own field.
 */
package com.syrovio.common_library.service;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.inter.AppService;

public class UpdateService$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateService substitute = (UpdateService)target;
    substitute.appService = ARouter.getInstance().navigation(AppService.class);
  }
}
