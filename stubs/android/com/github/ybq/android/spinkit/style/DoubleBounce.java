// Stands in for com.github.ybq.android.spinkit.style.DoubleBounce (Android-SpinKit), which no
// registry serves: a loading drawable of two circles in one colour that grow and shrink in turn.
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public class DoubleBounce extends Drawable implements Animatable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
  private int alpha = 255;

  public DoubleBounce() {
    animator.setDuration(2000);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.addUpdateListener(animation -> invalidateSelf());
  }

  public void setColor(int color) {
    paint.setColor(color);
    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    float radius = Math.min(bounds.width(), bounds.height()) / 2f;
    float phase = animator.getAnimatedFraction();
    // The second circle runs half a cycle behind the first; each is drawn at 60% opacity.
    for (float offset : new float[] {0f, 0.5f}) {
      float scale = (float) (1 - Math.cos(2 * Math.PI * (phase + offset))) / 2;
      paint.setAlpha(alpha * 153 / 255);
      canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius * scale, paint);
    }
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void start() {
    if (!animator.isStarted()) {
      animator.start();
    }
  }

  @Override
  public void stop() {
    animator.cancel();
  }

  @Override
  public boolean isRunning() {
    return animator.isRunning();
  }
}
