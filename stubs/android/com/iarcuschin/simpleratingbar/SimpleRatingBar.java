// Stands in for com.iarcuschin.simpleratingbar.SimpleRatingBar (SimpleRatingBar), which no registry
// serves: a view that holds a rating of up to five stars, draws it, and lets the user set it by
// touch unless it is an indicator.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {
  private static final int NUMBER_OF_STARS = 5;
  private static final float STEP_SIZE = 0.1f;

  public interface OnRatingBarChangeListener {
    void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
  }

  private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path star = new Path();
  private float rating;
  private boolean isIndicator;
  private OnRatingBarChangeListener listener;

  public SimpleRatingBar(Context context) {
    this(context, null);
  }

  /**
   * Here attrs only reaches View, so the library's XML attributes (star count, step size, colours,
   * star size) are ignored; every bar has five stars, steps of 0.1 and these two fixed colours.
   */
  public SimpleRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    emptyPaint.setColor(0xFFE0E0E0);
    fillPaint.setColor(0xFFFFB300);
  }

  public float getRating() {
    return rating;
  }

  public void setRating(float rating) {
    setRating(rating, false);
  }

  public void setIndicator(boolean indicator) {
    isIndicator = indicator;
  }

  public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
    this.listener = listener;
  }

  private void setRating(float value, boolean fromUser) {
    rating = Math.max(0, Math.min(NUMBER_OF_STARS, value));
    invalidate();
    if (listener != null) {
      listener.onRatingChanged(this, rating, fromUser);
    }
  }

  private float starSize() {
    int width = getWidth() - getPaddingLeft() - getPaddingRight();
    int height = getHeight() - getPaddingTop() - getPaddingBottom();
    return Math.min(height, width / (float) NUMBER_OF_STARS);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int size = (int) (24 * getResources().getDisplayMetrics().density);
    setMeasuredDimension(
        resolveSize(size * NUMBER_OF_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float size = starSize();
    if (size <= 0) {
      return;
    }
    star.reset();
    for (int i = 0; i < 10; i++) {
      // Five outer points and five inner points, starting at the top.
      double angle = Math.PI / 5 * i - Math.PI / 2;
      float radius = i % 2 == 0 ? size / 2 : size / 5;
      float x = size / 2 + (float) (radius * Math.cos(angle));
      float y = size / 2 + (float) (radius * Math.sin(angle));
      if (i == 0) {
        star.moveTo(x, y);
      } else {
        star.lineTo(x, y);
      }
    }
    star.close();
    for (int i = 0; i < NUMBER_OF_STARS; i++) {
      float filled = Math.max(0, Math.min(1, rating - i));
      canvas.save();
      canvas.translate(getPaddingLeft() + i * size, getPaddingTop());
      canvas.drawPath(star, emptyPaint);
      canvas.clipRect(0, 0, size * filled, size);
      canvas.drawPath(star, fillPaint);
      canvas.restore();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float size = starSize();
    if (isIndicator || size <= 0) {
      return false;
    }
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
        || action == MotionEvent.ACTION_UP) {
      float stars = (event.getX() - getPaddingLeft()) / size;
      setRating(Math.round(stars / STEP_SIZE) * STEP_SIZE, true);
      if (action == MotionEvent.ACTION_UP) {
        performClick();
      }
    }
    return true;
  }
}
