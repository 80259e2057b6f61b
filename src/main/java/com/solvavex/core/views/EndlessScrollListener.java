/*
 * Calls onLoadMore when a RecyclerView with a LinearLayoutManager scrolls near the end of its
 * items, and calls it once per page. After each request, loading stays true until the item count
 * grows past previousTotal, which blocks repeat calls.
 */
package com.solvavex.core.views;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int previousTotal = 0;
    private boolean loading = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getLayoutManager().getItemCount();
        // The cast throws ClassCastException unless the layout manager is a LinearLayoutManager.
        int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        // If a load adds no items, loading stays true and onLoadMore is never called again.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Request more items once the end of the list is within three items
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + 3)) {
            onLoadMore();
            loading = true;
        }

    }

    protected abstract void onLoadMore();
}
