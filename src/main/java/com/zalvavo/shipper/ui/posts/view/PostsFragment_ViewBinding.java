/*
 * Binds PostsFragment's RecyclerView and empty-state TextView from the fragment's root view, and
 * unbind nulls both again. A second unbind throws.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

public class PostsFragment_ViewBinding implements Unbinder {
  private PostsFragment target;

  public PostsFragment_ViewBinding(PostsFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing or holds the wrong class, so a finished
    // constructor leaves both fields set.
    target.mQuotesRV = Utils.findRequiredViewAsType(source, R.id.quotes_list_rv, "field 'mQuotesRV'", RecyclerView.class);
    target.mEmptyViewTV = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'mEmptyViewTV'", TextView.class);
  }

  @Override
  public void unbind() {
    PostsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuotesRV = null;
    target.mEmptyViewTV = null;
  }
}
