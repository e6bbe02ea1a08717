// Stands in for com.umeng.socialize.UMAuthListener (Umeng share SDK), which no registry serves: told
// how a sign-in with a platform went; onComplete carries the account's fields.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.Map;

public interface UMAuthListener {
  void onStart(SHARE_MEDIA platform);

  void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

  void onError(SHARE_MEDIA platform, int action, Throwable t);

  void onCancel(SHARE_MEDIA platform, int action);
}
