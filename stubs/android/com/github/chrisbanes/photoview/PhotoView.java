// Stands in for com.github.chrisbanes.photoview.PhotoView (PhotoView), which no registry serves: an
// image view that reports a tap on it, with the tap's place, to its OnViewTapListener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unlike the library's PhotoView, which zooms by pinch and double tap, this one neither zooms nor
 * pans and only reports single taps.
 */
public class PhotoView extends AppCompatImageView {
  private final GestureDetector gestureDetector;
  private OnViewTapListener onViewTapListener;

  public PhotoView(Context context) {
    this(context, null);
  }

  public PhotoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return onViewTapListener != null;
      }

      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        if (onViewTapListener == null) {
          return false;
        }
        onViewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
        return true;
      }
    });
  }

  public void setOnViewTapListener(OnViewTapListener listener) {
    onViewTapListener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
  }
}
