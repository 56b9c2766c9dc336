package com.lorvefen.sm.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Splits the spacing across columns so every gap between items is equal. spanCount must not be 0,
 * because it is used as a divisor.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;         // 边距
    private int spanCount;       // 列数

    private boolean includeEdge; // 是否包含边缘间距

    public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) { // 参数有 ： 列数，边距，是否包含边缘间距
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // 当前item 的位置
        // For a view that is being removed the position can be -1, and Java's % then gives a
        // negative column.
        int column = position % spanCount; // 当前item 的列数（第0列，第1列，第2列）

        if (includeEdge) { // item 位置距离左右
            // With spanCount 3 and spacing 30, the left/right offsets are 30/10, 20/20 and 10/30.
            // Each inner gap is 10+20=30. Integer division rounds when spacing isn't a multiple of
            // spanCount.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * (1f / spanCount) * spacing
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // 第一行的顶部距离
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // 相距底部的距离
        } else {
            // With spanCount 3 and spacing 30, the left/right offsets are 0/20, 10/10 and 20/0, so
            // the outer edges get nothing.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // 非第一行的顶部距离
            }
        }
    }
}
