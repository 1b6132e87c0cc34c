/*
 * Fills the preview field of a WebViewActivity from its launch extras when the router injects it.
 * The field keeps its current value when the intent has no extras or no preview key.
 */
package com.torleren.ui.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.Router;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = Router.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.preview = substitute.getIntent().getExtras() == null ? substitute.preview : substitute.getIntent().getExtras().getString("preview", substitute.preview);
  }
}
