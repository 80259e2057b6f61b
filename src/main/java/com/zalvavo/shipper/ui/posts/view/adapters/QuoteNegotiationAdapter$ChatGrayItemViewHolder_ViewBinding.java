/*
 * Binds the gray right-hand price bubble holder. The base binding first fills the header fields
 * declared on the base holder. This constructor then fills the subclass's same-named header
 * fields, the avatar, the per-ton and total price views with their unit labels, and the
 * final-price marker. The row has no button, so no listener is attached and unbind only clears
 * fields. unbind nulls the target, clears the nine subclass fields, then hands over to the base
 * unbind.
 */
package com.zalvavo.shipper.ui.posts.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.Utils;

public class QuoteNegotiationAdapter$ChatGrayItemViewHolder_ViewBinding
  extends QuoteNegotiationAdapter$ChatBaseViewHolder_ViewBinding
{
  private QuoteNegotiationAdapter.ChatGrayItemViewHolder target;
  
  public QuoteNegotiationAdapter$ChatGrayItemViewHolder_ViewBinding(QuoteNegotiationAdapter.ChatGrayItemViewHolder target, View view)
  {
    // Runs before the lookups because the base binding sets the header fields that the base
    // holder's bindHeader writes to.
    super(target, view);
    this.target = target;
    target.nameTV = Utils.findRequiredViewAsType(view, R.id.name, "field 'nameTV'", RobotoTextView.class);
    target.dateTV = Utils.findRequiredViewAsType(view, R.id.date, "field 'dateTV'", RobotoTextView.class);
    target.timeTV = Utils.findRequiredViewAsType(view, R.id.time, "field 'timeTV'", RobotoTextView.class);
    target.userImage = Utils.findRequiredViewAsType(view, R.id.user_image, "field 'userImage'", ImageView.class);
    target.pricePerTonTV = Utils.findRequiredViewAsType(view, R.id.price_per_ton_tv, "field 'pricePerTonTV'", RobotoTextView.class);
    target.pricePerTonUnitTV = Utils.findRequiredViewAsType(view, R.id.aed_ton_label, "field 'pricePerTonUnitTV'", RobotoTextView.class);
    target.totalPriceTV = Utils.findRequiredViewAsType(view, R.id.total_price_tv, "field 'totalPriceTV'", RobotoTextView.class);
    target.priceUnitTV = Utils.findRequiredViewAsType(view, R.id.aed_label, "field 'priceUnitTV'", RobotoTextView.class);
    // This view is looked up as a plain TextView rather than RobotoTextView, matching the field's
    // declared type. A mismatched view class would throw here.
    target.finalPriceTV = Utils.findRequiredViewAsType(view, R.id.final_price_tv, "field 'finalPriceTV'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    // A local copy is taken, so the fields can still be cleared after this.target is set to null.
    QuoteNegotiationAdapter.ChatGrayItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.nameTV = null;
    target.dateTV = null;
    target.timeTV = null;
    target.userImage = null;
    target.pricePerTonTV = null;
    target.pricePerTonUnitTV = null;
    target.totalPriceTV = null;
    target.priceUnitTV = null;
    target.finalPriceTV = null;
    // Delegating last lets the base binding clear the header views that bindHeader uses.
    super.unbind();
  }
}
