/*
 * Binds the quote negotiation screen: ten views go into QuoteNegotiateActivity's fields, and two
 * buttons are wired to handlers. edit_button is stored as editIcon and calls onEditButtonClick.
 * send_button calls onSendButtonClick without being stored in the activity. Both clicked views are
 * kept here so unbind can detach their listeners after nulling the activity's fields. A second
 * unbind throws.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.CustomKeyBoard;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextInputRobotoEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuoteNegotiateActivity_ViewBinding implements Unbinder {
  private QuoteNegotiateActivity target;

  /**
   * Kept only for unbind. editButtonView is the same object as target.editIcon, while
   * sendButtonView has no counterpart in the activity.
   */
  private View editButtonView;

  private View sendButtonView;

  /**
   * target is final so the anonymous listeners below can refer to it. Any missing id or wrong view
   * class throws IllegalStateException and stops the constructor.
   */
  public QuoteNegotiateActivity_ViewBinding(final QuoteNegotiateActivity target, View source) {
    this.target = target;

    View view;
    target.enterQuoteET = Utils.findRequiredViewAsType(source, R.id.enter_quote_et, "field 'enterQuoteET'", TextInputRobotoEditText.class);
    target.customKeyboard = Utils.findRequiredViewAsType(source, R.id.custom_keyboard, "field 'customKeyboard'", CustomKeyBoard.class);
    target.quoteEntryContainer = Utils.findRequiredViewAsType(source, R.id.quote_entry_container, "field 'quoteEntryContainer'", ConstraintLayout.class);
    target.expiresTime = Utils.findRequiredViewAsType(source, R.id.expires_time_tv, "field 'expiresTime'", RobotoTextView.class);
    target.userQuoteListView = Utils.findRequiredViewAsType(source, R.id.users_list_rlv, "field 'userQuoteListView'", RecyclerView.class);
    target.priceUnitTV = Utils.findRequiredViewAsType(source, R.id.rate_per_ton, "field 'priceUnitTV'", RobotoTextView.class);
    target.totalPriceTV = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTV'", RobotoTextView.class);
    target.pickupDateTV = Utils.findRequiredViewAsType(source, R.id.pick_up_date, "field 'pickupDateTV'", RobotoTextView.class);
    target.dropOffDateTV = Utils.findRequiredViewAsType(source, R.id.drop_off_date, "field 'dropOffDateTV'", RobotoTextView.class);
    target.carrierPrice = Utils.findRequiredViewAsType(source, R.id.carrier_price, "field 'carrierPrice'", RobotoTextView.class);
    // The edit button is fetched as a plain View for the listener, then castView checks that it is
    // an ImageButton before it becomes editIcon.
    view = Utils.findRequiredView(source, R.id.edit_button, "field 'editIcon' and method 'onEditButtonClick'");
    target.editIcon = Utils.castView(view, R.id.edit_button, "field 'editIcon'", ImageButton.class);
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditButtonClick();
      }
    });
    // The send button is a click target only, so its class is not checked.
    view = Utils.findRequiredView(source, R.id.send_button, "method 'onSendButtonClick'");
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran; the local copy lets the fields below be cleared
    // after this.target is nulled.
    QuoteNegotiateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterQuoteET = null;
    target.customKeyboard = null;
    target.quoteEntryContainer = null;
    target.expiresTime = null;
    target.userQuoteListView = null;
    target.priceUnitTV = null;
    target.totalPriceTV = null;
    target.pickupDateTV = null;
    target.dropOffDateTV = null;
    target.carrierPrice = null;
    target.editIcon = null;

    // Removing the listeners drops their references to target. Both view fields are non-null here
    // because the constructor sets them before it can return.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
