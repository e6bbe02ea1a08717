// Stands in for com.umeng.socialize.shareboard.SnsPlatform (Umeng share SDK), which no registry
// serves: one cell of the share board, naming its platform.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
  public final SHARE_MEDIA mPlatform;
  public final String mShowWord;

  public SnsPlatform(SHARE_MEDIA platform) {
    mPlatform = platform;
    mShowWord = platform.getShowWord();
  }
}
