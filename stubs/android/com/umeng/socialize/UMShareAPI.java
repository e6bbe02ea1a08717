// Stands in for com.umeng.socialize.UMShareAPI (Umeng share SDK), which no registry serves. A plain
// stand-in: there is no sign-in service behind it, so a sign-in is answered as cancelled, unless a
// test has put an account for that platform with putTestAccount; then it is answered with that
// account's fields (the app reads "uid").
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.HashMap;
import java.util.Map;

public final class UMShareAPI {
  // The action number the SDK reports for fetching the account's profile.
  private static final int ACTION_GET_PROFILE = 2;
  private static final UMShareAPI INSTANCE = new UMShareAPI();
  /**
   * Static and cleared only by putTestAccount with null, so an account that a test puts stays
   * until it is removed.
   */
  private static final Map<SHARE_MEDIA, Map<String, String>> accounts = new HashMap<>();

  private UMShareAPI() {
  }

  public static UMShareAPI get(Context context) {
    return INSTANCE;
  }

  /** For tests only: signs the stand-in in to platform with account's fields; null signs it out. */
  public static void putTestAccount(SHARE_MEDIA platform, Map<String, String> account) {
    if (account == null) {
      accounts.remove(platform);
    } else {
      accounts.put(platform, new HashMap<>(account));
    }
  }

  static boolean hasAccount(SHARE_MEDIA platform) {
    return accounts.containsKey(platform);
  }

  /** Answers at once: the account put for platform, or a cancelled sign-in. */
  public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    listener.onStart(platform);
    Map<String, String> account = accounts.get(platform);
    if (account == null) {
      listener.onCancel(platform, ACTION_GET_PROFILE);
    } else {
      listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(account));
    }
  }

  /** getPlatformInfo opens no platform screen and answers at once, so no result is awaited. */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }
}
