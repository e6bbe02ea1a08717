// Stands in for com.umeng.socialize.media.UMMin (Umeng share SDK), which no registry serves: a
// WeChat mini-program card to share, with the page path and the mini program's user name.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
  private String path;
  private String userName;

  public UMMin(String url) {
    super(url);
  }

  public void setPath(String path) {
    this.path = path;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }
}
