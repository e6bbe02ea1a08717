// Stands in for com.umeng.socialize.shareboard.ShareBoardConfig (Umeng share SDK), which no
// registry serves: where the share board opens, and the shape behind its cells.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
  public static final int SHAREBOARD_POSITION_BOTTOM = 3;
  public static final int BG_SHAPE_NONE = 0;

  int position = SHAREBOARD_POSITION_BOTTOM;

  public ShareBoardConfig setShareboardPostion(int position) {
    this.position = position;
    return this;
  }

  /** The stand-in's board lists plain text rows, which have no cell background to shape. */
  public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
    return this;
  }

  public int getShareboardPosition() {
    return position;
  }
}
