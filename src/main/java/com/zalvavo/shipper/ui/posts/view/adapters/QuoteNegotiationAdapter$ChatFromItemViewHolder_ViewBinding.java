package com.zalvavo.shipper.ui.posts.view.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import z0.b_2;
import z0.c_2;

/**
 * The book button view is kept in a field so a() can detach its click listener. The listener
 * forwards each click to target.onBookClick.
 */
public class QuoteNegotiationAdapter$ChatFromItemViewHolder_ViewBinding
  extends QuoteNegotiationAdapter$ChatBaseViewHolder_ViewBinding
{
  private QuoteNegotiationAdapter.ChatFromItemViewHolder target;
  private View bookButtonView;
  
  public QuoteNegotiationAdapter$ChatFromItemViewHolder_ViewBinding(final QuoteNegotiationAdapter.ChatFromItemViewHolder target, View view)
  {
    super(target, view);
    this.target = target;
    target.nameTV = c_2.d(view, R.id.name, "field 'nameTV'", RobotoTextView.class);
    target.dateTV = c_2.d(view, R.id.date, "field 'dateTV'", RobotoTextView.class);
    target.timeTV = c_2.d(view, R.id.time, "field 'timeTV'", RobotoTextView.class);
    target.userImage = c_2.d(view, R.id.user_image, "field 'userImage'", ImageView.class);
    target.pricePerTonTV = c_2.d(view, R.id.price_per_ton_tv, "field 'pricePerTonTV'", RobotoTextView.class);
    target.pricePerTonUnitTV = c_2.d(view, R.id.aed_ton_label, "field 'pricePerTonUnitTV'", RobotoTextView.class);
    target.totalPriceTV = c_2.d(view, R.id.total_price_tv, "field 'totalPriceTV'", RobotoTextView.class);
    target.priceUnitTV = c_2.d(view, R.id.aed_label, "field 'priceUnitTV'", RobotoTextView.class);
    target.bookDividerGroup = c_2.d(view, R.id.book_group, "field 'bookDividerGroup'", Group.class);
    // The button is looked up once, and the same view serves as both the bookBT field and the
    // click target, so the two cannot differ.
    View bookButton = c_2.c(view, R.id.book_button, "field 'bookBT' and method 'onBookClick'");
    target.bookBT = c_2.a(bookButton, R.id.book_button, "field 'bookBT'", Button.class);
    this.bookButtonView = bookButton;
    bookButton.setOnClickListener(new b_2()
    {
      @Override
      public void b(View clickedView)
      {
        target.onBookClick();
      }
    });
    target.finalPriceTV = c_2.d(view, R.id.final_price_tv, "field 'finalPriceTV'", TextView.class);
  }
  
  /**
   * The click listener is removed before the button reference is dropped. After a(), a tap no
   * longer reaches the holder. A repeated call throws before anything is cleared.
   */
  @Override
  public void a()
  {
    QuoteNegotiationAdapter.ChatFromItemViewHolder target = this.target;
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
    this.bookButtonView.setOnClickListener(null);
    this.bookButtonView = null;
    super.a();
  }
}
