/*
 * Connects a calendar pop-up layout to its inflated views. The constructor looks up the seven
 * weekday labels, the calendar list, the month label and the next and previous arrows by id, and
 * stores them on the target. It then routes arrow taps to the target's onNextClicked and
 * onPreviousClicked. unbind reverses this by clearing those fields and the two click listeners,
 * and it may run only once per binding.
 */
package com.solvavex.core.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class CalenderPopUpLayout_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private CalenderPopUpLayout target;

  /**
   * Kept only so unbind can detach the next arrow's click listener after the target's field is
   * cleared.
   */
  private View viewNext;

  private View viewPrevious;

  public CalenderPopUpLayout_ViewBinding(final CalenderPopUpLayout target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing from source
    // or the view has another type, so a layout change surfaces at bind time.
    target.mSundayTV = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'mSundayTV'", TextView.class);
    target.mMondayTV = Utils.findRequiredViewAsType(source, R.id.monday, "field 'mMondayTV'", TextView.class);
    target.mTuesdayTV = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'mTuesdayTV'", TextView.class);
    target.mWednesdayTV = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'mWednesdayTV'", TextView.class);
    target.mThursdayTV = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'mThursdayTV'", TextView.class);
    target.mFridayTV = Utils.findRequiredViewAsType(source, R.id.friday, "field 'mFridayTV'", TextView.class);
    target.mSaturdayTV = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'mSaturdayTV'", TextView.class);
    target.mCalenderRV = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalenderRV'", RecyclerView.class);
    target.mMonthTV = Utils.findRequiredViewAsType(source, R.id.month, "field 'mMonthTV'", TextView.class);
    // The next arrow is both a field and a click target, so it is looked up once as a plain View,
    // then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.nextIcon, "field 'mNextIV' and method 'onNextClicked'");
    target.mNextIV = Utils.castView(view, R.id.nextIcon, "field 'mNextIV'", ImageView.class);
    viewNext = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession before calling
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.previousIcon, "field 'mPreviousIV' and method 'onPreviousClicked'");
    target.mPreviousIV = Utils.castView(view, R.id.previousIcon, "field 'mPreviousIV'", ImageView.class);
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviousClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of touching the views again.
    CalenderPopUpLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSundayTV = null;
    target.mMondayTV = null;
    target.mTuesdayTV = null;
    target.mWednesdayTV = null;
    target.mThursdayTV = null;
    target.mFridayTV = null;
    target.mSaturdayTV = null;
    target.mCalenderRV = null;
    target.mMonthTV = null;
    target.mNextIV = null;
    target.mPreviousIV = null;

    // Listeners are removed so the views no longer call back into the target after unbinding.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
  }
}
