/*
 * RecyclerView decoration that reserves space after each item and paints a divider drawable into
 * it. getItemOffsets and onDraw both call hasDivider, so the space reserved and the painting stay
 * in step. An item with no adapter position gets neither, and so does the last item when drawLast
 * is false. The drawable's intrinsic height, or its width for horizontal lists, sets the size of
 * the gap.
 */
package com.braneza.jldvest.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable between the rows of a list. LinearLayoutManager.VERTICAL gives dividers below
 * rows, HORIZONTAL dividers right of items.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int orientation;
    /**
     * Whether a divider is also drawn after the last item.
     */
    private boolean drawLast;

    public DividerItemDecoration(Context context, int orientation, boolean drawLast, int drawableRes) {
        // A drawable with no intrinsic size reports -1, so the resource needs an explicit size,
        // such as a sized shape.
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.orientation = orientation;
        this.drawLast = drawLast;
    }

    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        // Example: with five items and drawLast false, positions 0 to 3 get a divider and position
        // 4 does not; NO_POSITION covers views that are being removed.
        return position != RecyclerView.NO_POSITION && (drawLast || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the bottom margin and translationY keeps the divider right under the
                // child while it moves in an animation; it spans the list's width inside its
                // padding.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
