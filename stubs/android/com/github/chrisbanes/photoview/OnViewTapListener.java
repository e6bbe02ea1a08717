// Stands in for com.github.chrisbanes.photoview.OnViewTapListener (PhotoView), which no registry
// serves: told of a tap on a PhotoView and where it fell, in view coordinates.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
  void onViewTap(View view, float x, float y);
}
