/*
 * Gives every recycler view item the same pixel spacing on all four sides.
 */
package com.zalvavo.shipper.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Simple spacing implementation for recycler view items
 */

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  private int spacing;

  public SpacingItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  public SpacingItemDecoration(Context context, int itemSpacing) {
    // itemSpacing is a dimension resource id, converted here to whole pixels for the current
    // display.
    this(context.getResources().getDimensionPixelSize(itemSpacing));
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Every item is padded on all sides, so two neighbours sit 2 × spacing apart: 8 px gives 16 px
    // between rows and 8 px at the list edges.
    outRect.set(spacing, spacing, spacing, spacing);
  }

}
