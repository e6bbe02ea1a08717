/*
 * Click listener that stores a list position when it is created and, on every click, passes that
 * position and the clicked view to the ClickAction callback.
 */
package com.h3c.genshu.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ClickAction {
        void onItemClick(int position, View view);
    }

    final ClickAction listener;
    final int position;

    public PositionClickListener(ClickAction listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }
}
