/*
 * RecyclerView calls getItemOffsets for each child during layout, and this decorator answers with
 * a right offset only, so the gaps fall between items and none is added after the end.
 */
package com.ce.android.base.app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given width in pixels between the items of a horizontal list. No gap follows
 * the last item.
 */
public class HorizontalSpaceItemDecorator extends RecyclerView.ItemDecoration {

    private final int horizontalSpaceWidth;

    public HorizontalSpaceItemDecorator(int horizontalSpaceWidth) {
        this.horizontalSpaceWidth = horizontalSpaceWidth;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The position comes from the adapter and is NO_POSITION for a view being removed. Such a
        // view, and the last item (position 4 of 5 items), keeps outRect at zero, so it gets no
        // gap.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.right = horizontalSpaceWidth;
        }
    }
}
