/*
 * Connects the custom calendar layout to its inflated views. The constructor stores the seven
 * weekday labels, the calendar pager, the month label and both arrow images on the target. It
 * routes arrow taps to onNextClicked and onPreviousClicked, which move the pager one page. unbind,
 * allowed once, clears every stored field and both listeners so the views stop calling into the
 * layout.
 */
package com.solvavex.core.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class CustomCalenderLayout_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes a second unbind throw.
   */
  private CustomCalenderLayout target;

  /**
   * Next-arrow view kept only so unbind can remove its listener.
   */
  private View viewNext;

  private View viewPrevious;

  public CustomCalenderLayout_ViewBinding(final CustomCalenderLayout target, View source) {
    this.target = target;

    View view;
    target.mSundayTV = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'mSundayTV'", TextView.class);
    target.mMondayTV = Utils.findRequiredViewAsType(source, R.id.monday, "field 'mMondayTV'", TextView.class);
    target.mTuesdayTV = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'mTuesdayTV'", TextView.class);
    target.mWednesdayTV = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'mWednesdayTV'", TextView.class);
    target.mThursdayTV = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'mThursdayTV'", TextView.class);
    target.mFridayTV = Utils.findRequiredViewAsType(source, R.id.friday, "field 'mFridayTV'", TextView.class);
    target.mSaturdayTV = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'mSaturdayTV'", TextView.class);
    // The calenderView id must hold a SingleInstanceViewPager; any other type fails here with an
    // error naming mCalenderVP.
    target.mCalenderVP = Utils.findRequiredViewAsType(source, R.id.calenderView, "field 'mCalenderVP'", SingleInstanceViewPager.class);
    target.mMonthTV = Utils.findRequiredViewAsType(source, R.id.month, "field 'mMonthTV'", TextView.class);
    // Looked up once as a View because it serves both the mNextIV field and the click binding.
    view = Utils.findRequiredView(source, R.id.nextIcon, "field 'mNextIV' and method 'onNextClicked'");
    target.mNextIV = Utils.castView(view, R.id.nextIcon, "field 'mNextIV'", ImageView.class);
    viewNext = view;
    // Repeated taps in quick succession are debounced before onNextClicked moves the pager.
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
    // Reading and clearing target first makes any second call fail fast.
    CustomCalenderLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSundayTV = null;
    target.mMondayTV = null;
    target.mTuesdayTV = null;
    target.mWednesdayTV = null;
    target.mThursdayTV = null;
    target.mFridayTV = null;
    target.mSaturdayTV = null;
    target.mCalenderVP = null;
    target.mMonthTV = null;
    target.mNextIV = null;
    target.mPreviousIV = null;

    // Detaching the listeners ends callbacks into the layout after its fields are gone.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
  }
}
