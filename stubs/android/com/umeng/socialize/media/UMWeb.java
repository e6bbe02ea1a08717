// Stands in for com.umeng.socialize.media.UMWeb (Umeng share SDK), which no registry serves: a web
// link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
  public UMWeb(String url) {
    super(url);
  }
}
