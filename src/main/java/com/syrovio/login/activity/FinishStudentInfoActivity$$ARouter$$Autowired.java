/*
 * Fills FinishStudentInfoActivity's role field from the "role" string extra of its launching
 * intent when inject is called with that activity, after first fetching ARouter's serialization
 * service.
 */
package com.syrovio.login.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FinishStudentInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a FinishStudentInfoActivity, or this cast throws ClassCastException.
    FinishStudentInfoActivity substitute = (FinishStudentInfoActivity)target;
    substitute.role = substitute.getIntent().getStringExtra("role");
  }
}
