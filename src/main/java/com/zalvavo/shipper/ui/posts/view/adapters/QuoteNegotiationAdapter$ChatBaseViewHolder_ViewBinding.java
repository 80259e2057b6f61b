/*
 * Finds the five header views of a chat row holder by resource id and stores them in that holder's
 * fields. unbind clears those fields again. The constructor throws IllegalStateException if any
 * required id is missing from the row view. A second unbind on the same instance also throws.
 */
package com.zalvavo.shipper.ui.posts.view.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class QuoteNegotiationAdapter$ChatBaseViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holds the holder while its bindings are live and is set to null by unbind. A null here is how
   * a repeated unbind is detected.
   */
  private QuoteNegotiationAdapter.ChatBaseViewHolder target;
  
  public QuoteNegotiationAdapter$ChatBaseViewHolder_ViewBinding(QuoteNegotiationAdapter.ChatBaseViewHolder target, View view)
  {
    this.target = target;
    // The target is typed as the base holder, so these assignments fill the base class's own
    // fields, which are the ones bindHeader reads.
    target.nameTV = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameTV'", RobotoTextView.class);
    target.dateTV = Utils.findRequiredViewAsType(view, R.id.date, "field 'dateTV'", RobotoTextView.class);
    target.timeTV = Utils.findRequiredViewAsType(view, R.id.time, "field 'timeTV'", RobotoTextView.class);
    target.nameView = Utils.findRequiredView(view, R.id.name_view, "field 'nameView'");
    target.dateView = Utils.findRequiredView(view, R.id.date_view, "field 'dateView'");
  }
  
  @Override
  public void unbind()
  {
    QuoteNegotiationAdapter.ChatBaseViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the views, so even a half-finished unbind cannot run twice.
    this.target = null;
    target.nameTV = null;
    target.dateTV = null;
    target.timeTV = null;
    target.nameView = null;
    target.dateView = null;
  }
}
