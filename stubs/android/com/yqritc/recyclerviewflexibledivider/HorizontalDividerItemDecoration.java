// Stands in for com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
// (recyclerview-flexibledivider), which no registry serves: an ItemDecoration that leaves room
// under every item but the last and draws there a divider of the size and colour its Builder got.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
  private final Paint paint = new Paint();
  private final int size;

  private HorizontalDividerItemDecoration(Builder builder) {
    paint.setColor(builder.color);
    size = builder.size;
  }

  private static boolean isLast(View view, RecyclerView parent) {
    RecyclerView.Adapter<?> adapter = parent.getAdapter();
    int position = parent.getChildAdapterPosition(view);
    return adapter == null || position == RecyclerView.NO_POSITION
        || position >= adapter.getItemCount() - 1;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {
    outRect.set(0, 0, 0, isLast(view, parent) ? 0 : size);
  }

  @Override
  public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      if (isLast(child, parent)) {
        continue;
      }
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
      canvas.drawRect(left, top, right, top + size, paint);
    }
  }

  public static class Builder {
    private final Context context;
    /**
     * With no colour set, this stub paints grey, whereas the library falls back to the theme's
     * android:listDivider drawable.
     */
    private int color = Color.GRAY;
    private int size = 2;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder color(int color) {
      this.color = color;
      return this;
    }

    public Builder colorResId(int colorId) {
      return color(ContextCompat.getColor(context, colorId));
    }

    public Builder size(int size) {
      this.size = size;
      return this;
    }

    public HorizontalDividerItemDecoration build() {
      return new HorizontalDividerItemDecoration(this);
    }
  }
}
