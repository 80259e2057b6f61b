/*
 * Binds the single text view of the adapter's empty-list row by id and releases it on unbind. A
 * second unbind throws because the target is nulled first.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class NegotiateQuoteListAdapter$QuoteListEmptyViewHolder_ViewBinding implements Unbinder {
  private NegotiateQuoteListAdapter.QuoteListEmptyViewHolder target;

  public NegotiateQuoteListAdapter$QuoteListEmptyViewHolder_ViewBinding(
      NegotiateQuoteListAdapter.QuoteListEmptyViewHolder target, View source) {
    this.target = target;

    // Fails when the holder is built if the layout has no list_empty_view of type TextView.
    target.emptyTV = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'emptyTV'", TextView.class);
  }

  @Override
  public void unbind() {
    NegotiateQuoteListAdapter.QuoteListEmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyTV = null;
  }
}
