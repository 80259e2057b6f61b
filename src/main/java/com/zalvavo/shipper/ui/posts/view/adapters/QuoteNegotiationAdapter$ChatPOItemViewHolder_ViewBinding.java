/*
 * Binds the admin price-offer bubble holder. The field set is the same as the incoming-offer
 * binding: header, avatar, prices, booking group, and a book button whose taps go through a
 * debouncing listener to the holder's onBookClick. The book button is kept in a field of this
 * binding so unbind can detach its listener. After the subclass fields are cleared, unbind
 * finishes with the base unbind. The base constructor must run before any lookup here, so that the
 * header fields declared on the base holder are set for bindHeader.
 */
package com.zalvavo.shipper.ui.posts.view.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuoteNegotiationAdapter$ChatPOItemViewHolder_ViewBinding
  extends QuoteNegotiationAdapter$ChatBaseViewHolder_ViewBinding
{
  private QuoteNegotiationAdapter.ChatPOItemViewHolder target;
  /**
   * Retains the same view stored in bookBT, so the listener can still be removed in unbind after
   * the holder field is cleared.
   */
  private View bookButtonView;
  
  /**
   * Declared final so the anonymous click listener can call onBookClick on this holder.
   */
  public QuoteNegotiationAdapter$ChatPOItemViewHolder_ViewBinding(final QuoteNegotiationAdapter.ChatPOItemViewHolder target, View view)
  {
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
    target.bookDividerGroup = Utils.findRequiredViewAsType(view, R.id.book_group, "field 'bookDividerGroup'", Group.class);
    // The description names both the field and the click method, and it appears in the exception
    // message if the id is missing.
    View bookButton = Utils.findRequiredView(view, R.id.book_button, "field 'bookBT' and method 'onBookClick'");
    target.bookBT = Utils.castView(bookButton, R.id.book_button, "field 'bookBT'", Button.class);
    this.bookButtonView = bookButton;
    // The debouncing listener turns a quick double tap into one onBookClick call. That call is
    // what reports the row to the adapter's BookClickListener.
    bookButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onBookClick();
      }
    });
    target.finalPriceTV = Utils.findRequiredViewAsType(view, R.id.final_price_tv, "field 'finalPriceTV'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    QuoteNegotiationAdapter.ChatPOItemViewHolder target = this.target;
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
    target.bookDividerGroup = null;
    target.bookBT = null;
    target.finalPriceTV = null;
    // The listener is removed before the reference is dropped. Otherwise the button would keep
    // calling into an unbound holder.
    this.bookButtonView.setOnClickListener(null);
    this.bookButtonView = null;
    super.unbind();
  }
}
