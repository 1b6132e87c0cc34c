/*
 * Copies an Intent's "title" extra into BaseActivity.titleText during ARouter injection, so that
 * titleText keeps its current value when the Intent has no extras or no "title" key.
 */
package com.torleren.base.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched, but this class only injects a String.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseActivity substitute = (BaseActivity)target;
    substitute.titleText = substitute.getIntent().getExtras() == null ? substitute.titleText : substitute.getIntent().getExtras().getString("title", substitute.titleText);
  }
}
