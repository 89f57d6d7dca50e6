/*
 * Prepares a TowardsItQuestionActivity passed to inject. It looks up AppService and
 * SerializationService through ARouter, then copies the launch intent's "user_id" string extra
 * into the activity's user_id field.
 */
package com.syrovio.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.inter.AppService;

public class TowardsItQuestionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TowardsItQuestionActivity substitute = (TowardsItQuestionActivity)target;
    substitute.appService = ARouter.getInstance().navigation(AppService.class);
    // getStringExtra returns null when the extra is absent, so user_id can be null here.
    substitute.user_id = substitute.getIntent().getStringExtra("user_id");
  }
}
