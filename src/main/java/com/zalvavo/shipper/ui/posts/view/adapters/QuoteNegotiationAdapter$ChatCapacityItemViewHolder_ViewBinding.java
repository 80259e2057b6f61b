/*
 * Binds the capacity-change row holder. The base binding runs first and fills the header fields
 * declared on the base holder. This constructor then fills the subclass's same-named header
 * fields, plus the filled-value text and the capacity progress bar. unbind mirrors that order in
 * reverse: it clears the subclass fields, then calls the base unbind, which clears the base fields
 * and its own target.
 */
package com.zalvavo.shipper.ui.posts.view.adapters;

import android.view.View;
import android.widget.ProgressBar;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class QuoteNegotiationAdapter$ChatCapacityItemViewHolder_ViewBinding
  extends QuoteNegotiationAdapter$ChatBaseViewHolder_ViewBinding
{
  private QuoteNegotiationAdapter.ChatCapacityItemViewHolder target;
  
  public QuoteNegotiationAdapter$ChatCapacityItemViewHolder_ViewBinding(QuoteNegotiationAdapter.ChatCapacityItemViewHolder target, View view)
  {
    // The base constructor has to run first. It sets the header views that bindHeader uses, while
    // the lines below set the subclass fields of the same names, which hide them.
    super(target, view);
    this.target = target;
    target.nameTV = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameTV'", RobotoTextView.class);
    target.dateTV = Utils.findRequiredViewAsType(view, R.id.date, "field 'dateTV'", RobotoTextView.class);
    target.timeTV = Utils.findRequiredViewAsType(view, R.id.time, "field 'timeTV'", RobotoTextView.class);
    target.tripFilledValue = Utils.findRequiredViewAsType(view, R.id.trip_list_filled_value, "field 'tripFilledValue'", RobotoTextView.class);
    // Unlike the text views, this one is cast to ProgressBar. A view of any other type makes the
    // lookup throw.
    target.capacityFilledPB = Utils.findRequiredViewAsType(view, R.id.capacity_progressbar, "field 'capacityFilledPB'", ProgressBar.class);
  }
  
  @Override
  public void unbind()
  {
    QuoteNegotiationAdapter.ChatCapacityItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.nameTV = null;
    target.dateTV = null;
    target.timeTV = null;
    target.tripFilledValue = null;
    target.capacityFilledPB = null;
    // Runs last, so the base binding still does its own already-cleared check and nulls the header
    // views it set.
    super.unbind();
  }
}
