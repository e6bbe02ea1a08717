// Stands in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK), which no registry serves:
// the platforms the app signs in with or shares to, each with the word its share board shows.
package com.umeng.socialize.bean;

/**
 * Three platforms only; the library lists many more.
 */
public enum SHARE_MEDIA {
  // WeChat, Sina Weibo and QQ.
  WEIXIN("\u5fae\u4fe1"),
  SINA("\u65b0\u6d6a\u5fae\u535a"),
  QQ("QQ");

  private final String showWord;

  SHARE_MEDIA(String showWord) {
    this.showWord = showWord;
  }

  public String getShowWord() {
    return showWord;
  }
}
