// Stands in for com.jaeger.library.StatusBarUtil (jaeger StatusBarUtil), which no registry serves:
// it colours the status bar of an activity, or of an activity whose content is a DrawerLayout.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;
import androidx.drawerlayout.widget.DrawerLayout;

public final class StatusBarUtil {
  private StatusBarUtil() {
  }

  /** Sets the status bar to color darkened by statusBarAlpha (0 keeps the colour, 255 is black). */
  public static void setColor(Activity activity, int color, int statusBarAlpha) {
    Window window = activity.getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
  }

  /** As setColor, and the drawer draws the same colour behind the status bar while it is open. */
  public static void setColorForDrawerLayout(Activity activity, DrawerLayout drawerLayout,
      int color, int statusBarAlpha) {
    setColor(activity, color, statusBarAlpha);
    drawerLayout.setStatusBarBackgroundColor(calculateStatusColor(color, statusBarAlpha));
  }

  private static int calculateStatusColor(int color, int alpha) {
    float keep = 1 - alpha / 255f;
    return Color.argb(Color.alpha(color), (int) (Color.red(color) * keep + 0.5f),
        (int) (Color.green(color) * keep + 0.5f), (int) (Color.blue(color) * keep + 0.5f));
  }
}
