/*
 * Wires the activity's annotated fields and handlers to views in its layout. Each view is looked
 * up by id, required to exist, cast to the field's type and stored on the target. Views that have
 * handlers also get a listener that forwards to the matching activity method: clicks go through
 * DebouncingOnClickListener and checked changes through plain CompoundButton listeners. The views
 * that carry listeners are kept so that unbind can detach every listener and null every field.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

/**
 * Implements Unbinder, so the owner can release every binding with a single unbind call.
 */
public class AdditionalQuestionsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, and a second unbind then throws.
   */
  private AdditionalQuestionsActivity target;

  /**
   * These fields keep only the views that carry listeners, so unbind can remove those listeners.
   * Views bound without a handler, such as the three question texts and the chip list, are not
   * kept here.
   */
  private View viewQuestionOneContainer;

  private View viewQuestionOneChartering;

  private View viewQuestionTwoUpToFive;

  private View viewQuestionTwoUpToTen;

  private View viewQuestionTwoMoreThanTen;

  private View viewSubmit;

  private View viewQuestionContainerCheck;

  private View viewQuestionCharteringCheck;

  private View viewSelectCountries;

  private View viewSkipContinue;

  /**
   * source is the root view that is searched. Each required lookup fails with a message naming the
   * field or method when its id is missing or its type does not match.
   */
  public AdditionalQuestionsActivity_ViewBinding(final AdditionalQuestionsActivity target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field assignment and a listener.
    View view;
    target.mQuestionOneTV = Utils.findRequiredViewAsType(source, R.id.question_one_tv, "field 'mQuestionOneTV'", TextView.class);
    target.mQuestionTwoTV = Utils.findRequiredViewAsType(source, R.id.question_two_tv, "field 'mQuestionTwoTV'", TextView.class);
    target.mQuestionThreeTV = Utils.findRequiredViewAsType(source, R.id.question_three_tv, "field 'mQuestionThreeTV'", TextView.class);
    // The question-one text view gets a click listener: a tap calls
    // onQuestionOneContainerClickListener, which toggles the paired checkbox.
    view = Utils.findRequiredView(source, R.id.question_one_container_rb, "field 'mQuestionOneContainerRB' and method 'onQuestionOneContainerClickListener'");
    target.mQuestionOneContainerRB = Utils.castView(view, R.id.question_one_container_rb, "field 'mQuestionOneContainerRB'", TextView.class);
    viewQuestionOneContainer = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionOneContainerClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.question_one_chartaring_rb, "field 'mQuestionOneCharteringRB' and method 'onQuestionOneCharteringClickListener'");
    target.mQuestionOneCharteringRB = Utils.castView(view, R.id.question_one_chartaring_rb, "field 'mQuestionOneCharteringRB'", TextView.class);
    viewQuestionOneChartering = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionOneCharteringClickListener();
      }
    });
    // All three radio buttons forward to the same handler with the button and its new state, and
    // the handler tells them apart by id.
    view = Utils.findRequiredView(source, R.id.question_two_up_to_five_rb, "field 'mQuestionTwoUpToFiveRB' and method 'onQuestionTwoAnswerSelected'");
    target.mQuestionTwoUpToFiveRB = Utils.castView(view, R.id.question_two_up_to_five_rb, "field 'mQuestionTwoUpToFiveRB'", RadioButton.class);
    viewQuestionTwoUpToFive = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onQuestionTwoAnswerSelected(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_two_up_to_ten_rb, "field 'mQuestionTwoUpToTenRB' and method 'onQuestionTwoAnswerSelected'");
    target.mQuestionTwoUpToTenRB = Utils.castView(view, R.id.question_two_up_to_ten_rb, "field 'mQuestionTwoUpToTenRB'", RadioButton.class);
    viewQuestionTwoUpToTen = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onQuestionTwoAnswerSelected(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_two_more_than_ten_rb, "field 'mQuestionTwoMoreThanTenRB' and method 'onQuestionTwoAnswerSelected'");
    target.mQuestionTwoMoreThanTenRB = Utils.castView(view, R.id.question_two_more_than_ten_rb, "field 'mQuestionTwoMoreThanTenRB'", RadioButton.class);
    viewQuestionTwoMoreThanTen = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onQuestionTwoAnswerSelected(p0, p1);
      }
    });
    // The chip list has no handler, so only the field is assigned and the view is not kept.
    target.mChipRV = Utils.findRequiredViewAsType(source, R.id.chip_rv, "field 'mChipRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_bt, "field 'mSubmit' and method 'onSubmitClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit_bt, "field 'mSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    // Both checkboxes forward to onQuestionOneAnswerSelected, which branches on the id of the
    // button passed in.
    view = Utils.findRequiredView(source, R.id.question_one_container_cb, "field 'mQuestionContainerCB' and method 'onQuestionOneAnswerSelected'");
    target.mQuestionContainerCB = Utils.castView(view, R.id.question_one_container_cb, "field 'mQuestionContainerCB'", CheckBox.class);
    viewQuestionContainerCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onQuestionOneAnswerSelected(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_one_chartaring_cb, "field 'mQuestionCharteringCB' and method 'onQuestionOneAnswerSelected'");
    target.mQuestionCharteringCB = Utils.castView(view, R.id.question_one_chartaring_cb, "field 'mQuestionCharteringCB'", CheckBox.class);
    viewQuestionCharteringCheck = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onQuestionOneAnswerSelected(p0, p1);
      }
    });
    // The select-countries and skip views have handlers but no field, so the view reference is
    // stored only for unbind.
    view = Utils.findRequiredView(source, R.id.question_select_countries_tv, "method 'onSelectCountryClicked'");
    viewSelectCountries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCountryClicked();
      }
    });
    // Tapping skip calls onSkipClick, which goes to the home screen without sending any answers.
    view = Utils.findRequiredView(source, R.id.skip_continue_tv, "method 'onSkipClick'");
    viewSkipContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
  }

  /**
   * target is cleared first, so a repeated call fails fast instead of running on nulled fields.
   */
  @Override
  public void unbind() {
    AdditionalQuestionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; after this the activity
    // must not touch them.
    target.mQuestionOneTV = null;
    target.mQuestionTwoTV = null;
    target.mQuestionThreeTV = null;
    target.mQuestionOneContainerRB = null;
    target.mQuestionOneCharteringRB = null;
    target.mQuestionTwoUpToFiveRB = null;
    target.mQuestionTwoUpToTenRB = null;
    target.mQuestionTwoMoreThanTenRB = null;
    target.mChipRV = null;
    target.mSubmit = null;
    target.mQuestionContainerCB = null;
    target.mQuestionCharteringCB = null;

    // Removing the listeners drops the anonymous classes, which hold the activity, from the views.
    viewQuestionOneContainer.setOnClickListener(null);
    viewQuestionOneContainer = null;
    viewQuestionOneChartering.setOnClickListener(null);
    viewQuestionOneChartering = null;
    ((CompoundButton) viewQuestionTwoUpToFive).setOnCheckedChangeListener(null);
    viewQuestionTwoUpToFive = null;
    ((CompoundButton) viewQuestionTwoUpToTen).setOnCheckedChangeListener(null);
    viewQuestionTwoUpToTen = null;
    ((CompoundButton) viewQuestionTwoMoreThanTen).setOnCheckedChangeListener(null);
    viewQuestionTwoMoreThanTen = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    ((CompoundButton) viewQuestionContainerCheck).setOnCheckedChangeListener(null);
    viewQuestionContainerCheck = null;
    ((CompoundButton) viewQuestionCharteringCheck).setOnCheckedChangeListener(null);
    viewQuestionCharteringCheck = null;
    // The select-countries and skip listeners are removed the same way, as they were click
    // listeners rather than checked-change listeners.
    viewSelectCountries.setOnClickListener(null);
    viewSelectCountries = null;
    viewSkipContinue.setOnClickListener(null);
    viewSkipContinue = null;
  }
}
