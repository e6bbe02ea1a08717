// Stands in for com.umeng.socialize.media.UMImage (Umeng share SDK), which no registry serves: an
// image from the app's resources, used as a shared card's thumbnail.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
  private final Context context;
  private final int resId;

  /**
   * The library's UMImage also takes files, URLs and bitmaps; only resource ids here.
   */
  public UMImage(Context context, int resId) {
    this.context = context;
    this.resId = resId;
  }
}
