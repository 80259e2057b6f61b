/*
 * Binds the date-change row holder. After the base binding fills the base holder's header fields,
 * it sets the subclass's own header fields and the pickup and drop-off date text views. unbind
 * clears the subclass fields and then delegates to the base unbind, so both sets of header
 * references end up null.
 */
package com.zalvavo.shipper.ui.posts.view.adapters;

import android.view.View;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class QuoteNegotiationAdapter$ChatDateChangeItemViewHolder_ViewBinding
  extends QuoteNegotiationAdapter$ChatBaseViewHolder_ViewBinding
{
  private QuoteNegotiationAdapter.ChatDateChangeItemViewHolder target;
  
  public QuoteNegotiationAdapter$ChatDateChangeItemViewHolder_ViewBinding(QuoteNegotiationAdapter.ChatDateChangeItemViewHolder target, View view)
  {
    // Must precede the lookups below. The base binding fills the base holder's name, date and time
    // fields, which bindHeader reads.
    super(target, view);
    this.target = target;
    target.nameTV = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameTV'", RobotoTextView.class);
    target.dateTV = Utils.findRequiredViewAsType(view, R.id.date, "field 'dateTV'", RobotoTextView.class);
    target.timeTV = Utils.findRequiredViewAsType(view, R.id.time, "field 'timeTV'", RobotoTextView.class);
    // Both date views are required. A row layout missing either id fails here, when the holder is
    // created, not later when it is bound.
    target.pickupDate = Utils.findRequiredViewAsType(view, R.id.pick_up_date, "field 'pickupDate'", RobotoTextView.class);
    target.dropOffDate = Utils.findRequiredViewAsType(view, R.id.drop_off_date, "field 'dropOffDate'", RobotoTextView.class);
  }
  
  @Override
  public void unbind()
  {
    QuoteNegotiationAdapter.ChatDateChangeItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.nameTV = null;
    target.dateTV = null;
    target.timeTV = null;
    target.pickupDate = null;
    target.dropOffDate = null;
    // Chains to the base unbind after this target is nulled, so the base fields are cleared too.
    super.unbind();
  }
}
