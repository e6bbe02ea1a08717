// Stands in for com.zhihu.matisse.SelectionCreator (zhihu Matisse), which no registry serves: it
// builds the pick and starts the system image picker for a result. The system picker draws its
// own screen, so the settings of Matisse's own screen (theme, counters, orientation, original
// size, toolbar, thumbnails, engine, filters) are taken and have no effect.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import java.util.Set;

public final class SelectionCreator {
  private final Activity activity;
  private final Set<MimeType> mimeTypes;
  private int maxSelectable = 1;

  SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
    this.activity = activity;
    this.mimeTypes = mimeTypes;
  }

  public SelectionCreator theme(int themeId) {
    return this;
  }

  public SelectionCreator countable(boolean countable) {
    return this;
  }

  public SelectionCreator maxSelectable(int maxSelectable) {
    // Unlike the library, a value below 1 is not rejected here. The count is also never capped:
    // the system picker only learns, through EXTRA_ALLOW_MULTIPLE, whether it is above 1.
    this.maxSelectable = maxSelectable;
    return this;
  }

  public SelectionCreator addFilter(Filter filter) {
    return this;
  }

  public SelectionCreator restrictOrientation(int orientation) {
    return this;
  }

  public SelectionCreator thumbnailScale(float scale) {
    return this;
  }

  public SelectionCreator originalEnable(boolean enable) {
    return this;
  }

  public SelectionCreator maxOriginalSize(int size) {
    return this;
  }

  public SelectionCreator imageEngine(ImageEngine imageEngine) {
    return this;
  }

  public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
    return this;
  }

  /** Opens the system picker; the picked files come back to onActivityResult with requestCode. */
  public void forResult(int requestCode) {
    String[] types = new String[mimeTypes.size()];
    int i = 0;
    for (MimeType type : mimeTypes) {
      types[i++] = type.toString();
    }
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType(types.length == 1 ? types[0] : "image/*")
        .putExtra(Intent.EXTRA_MIME_TYPES, types)
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
    activity.startActivityForResult(intent, requestCode);
  }
}
