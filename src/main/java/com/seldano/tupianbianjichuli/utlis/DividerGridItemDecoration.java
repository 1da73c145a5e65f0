package com.seldano.tupianbianjichuli.utlis;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a GridLayoutManager grid: space (px) between columns, rowSpace (dp) between
 * rows, and with includeEdge the same spaces around the outer edges too.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int rowSpace;
    private final boolean includeEdge;

    public DividerGridItemDecoration(Context context, int space, int rowSpace, boolean includeEdge) {
        this.space = space;
        this.rowSpace = Math.round(rowSpace * context.getResources().getDisplayMetrics().density);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each column gives up an equal share of the spaces, so all cells keep the same width.
        if (includeEdge) {
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = position < spanCount ? rowSpace : 0;
            outRect.bottom = rowSpace;
        } else {
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = position >= spanCount ? rowSpace : 0;
        }
    }
}
