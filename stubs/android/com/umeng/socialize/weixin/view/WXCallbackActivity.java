// Stands in for com.umeng.socialize.weixin.view.WXCallbackActivity (Umeng share SDK), which no
// registry serves: the screen WeChat calls back into. With no WeChat behind the stand-in there is
// no answer to hand on, so it closes as soon as it is opened.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    finish();
  }
}
