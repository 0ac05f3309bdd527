/*
 * Overrides onDrawOver but draws nothing; it fetches the adapter and discards the result.
 */
package com.welsatra.card.vip.widget.decoration;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

public class StickHeaderDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        parent.getAdapter();
    }
}
