// Stands in for com.umeng.socialize.ShareAction (Umeng share SDK), which no registry serves. A plain
// stand-in: open() shows the share board as a list dialog of the display list's platforms and
// hands the picked one to the board listener; share() sends nothing (it keeps the media, for tests to
// read with getLastShared), and tells the callback the share is done when a test has put an account
// for the platform (UMShareAPI.putTestAccount), else that it was cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
  private static BaseMediaObject lastShared;
  private final Activity activity;
  private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
  private ShareBoardlistener boardListener;
  private BaseMediaObject media;
  private SHARE_MEDIA platform;
  private UMShareListener callback;

  public ShareAction(Activity activity) {
    this.activity = activity;
  }

  public ShareAction setDisplayList(SHARE_MEDIA... list) {
    displayList = list;
    return this;
  }

  public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
    boardListener = listener;
    return this;
  }

  public ShareAction withMedia(BaseMediaObject media) {
    this.media = media;
    return this;
  }

  public ShareAction setPlatform(SHARE_MEDIA platform) {
    this.platform = platform;
    return this;
  }

  public ShareAction setCallback(UMShareListener callback) {
    this.callback = callback;
    return this;
  }

  public void open(ShareBoardConfig config) {
    String[] words = new String[displayList.length];
    for (int i = 0; i < displayList.length; i++) {
      words[i] = displayList[i].getShowWord();
    }
    AlertDialog board = new AlertDialog.Builder(activity)
        .setItems(words, (dialog, which) -> {
          if (boardListener != null) {
            boardListener.onclick(new SnsPlatform(displayList[which]), displayList[which]);
          }
        })
        .show();
    board.getWindow().setGravity(
        config.getShareboardPosition() == ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM
            ? Gravity.BOTTOM : Gravity.CENTER);
  }

  public void share() {
    // Static, so it outlives this action and its activity; each share() overwrites it, with null
    // if no media was given.
    lastShared = media;
    if (callback == null) {
      return;
    }
    // Unlike the SDK, whose result follows the platform's own screens, every callback here runs
    // before share() returns.
    callback.onStart(platform);
    if (UMShareAPI.hasAccount(platform)) {
      callback.onResult(platform);
    } else {
      callback.onCancel(platform);
    }
  }

  /** For tests only: the media of the last share(). */
  public static BaseMediaObject getLastShared() {
    return lastShared;
  }
}
