/*
 * Fills SearchFragment's view fields from a root view, wires its click and checked-change
 * handlers, and undoes both in unbind. The constructor finds every view through ButterKnife's
 * Utils, which throw when an id is missing or the view has the wrong type, so a layout without any
 * of these ids fails at bind time. Each view that gets a listener is also kept in a private field
 * here, because unbind needs it to detach that listener after the fragment's own fields are
 * nulled. Several views share one handler, so taps on an icon, its layout or its text field lead
 * to the same fragment method. unbind may run only once per binding.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the fragment until unbind. A null target marks a binding that has already been cleared.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Each View field below holds a view that was given a listener. They exist only so unbind can
   * remove those listeners, and all are null after unbind.
   */
  private View sourcePortIvView;

  private View destinationPortIvView;

  private View pickupDateTilView;

  private View pickupDateEtView;

  private View dropOffDateTilView;

  private View dropOffDateEtView;

  private View charteringCheckBoxView;

  private View flexibleDateCheckBoxView;

  private View sourcePortTilView;

  private View sourcePortEtView;

  private View destinationPortTilView;

  private View destinationPortEtView;

  private View charteringLabelView;

  private View flexibleDateLabelView;

  private View capacityTilView;

  private View capacityEtView;

  private View menuIconView;

  private View viewRecentSearchesView;

  private View searchButtonView;

  /**
   * Every lookup uses Utils' required variants. The string passed with each one names the
   * field and the handler method that the view serves.
   */
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    // Reused for each view that gets both a fragment field and a handler: it is found, cast into
    // the fragment field, stored in this class and then given its listener, in that order.
    View view;
    // Views without a handler are found and cast in one step and are not kept here, so unbind only
    // has to null the fragment field for them.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.search_app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.search_appbar_toolbar, "field 'toolbar'", Toolbar.class);
    target.kgTextView = Utils.findRequiredViewAsType(source, R.id.kg_text_view, "field 'kgTextView'", RobotoTextView.class);
    // The same id goes to findRequiredView and castView, so a failure in either step names this
    // view; castView fails when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.source_port_iv, "field 'mSourcePortIV' and method 'onSourcePortClicked'");
    target.mSourcePortIV = Utils.castView(view, R.id.source_port_iv, "field 'mSourcePortIV'", ImageView.class);
    sourcePortIvView = view;
    // The debouncing listener passes a click to doClick and then drops further clicks until it
    // re-enables itself through the view's message queue, so rapid repeats do not call the handler
    // again before that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSourcePortClicked();
      }
    });
    // The destination icon shares onDestinationPortClicked with the destination port layout and
    // text field bound further down, so all three start the same action.
    view = Utils.findRequiredView(source, R.id.destination_port_iv, "field 'mDestinationIV' and method 'onDestinationPortClicked'");
    target.mDestinationIV = Utils.castView(view, R.id.destination_port_iv, "field 'mDestinationIV'", ImageView.class);
    destinationPortIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestinationPortClicked();
      }
    });
    // The pickup date layout and its text field both call onDestinationArrivalDateClicked, so a
    // tap on either border or text has the same effect.
    view = Utils.findRequiredView(source, R.id.pickup_date_til, "field 'pickupDateTIL' and method 'onDestinationArrivalDateClicked'");
    target.pickupDateTIL = Utils.castView(view, R.id.pickup_date_til, "field 'pickupDateTIL'", TextInputLayout.class);
    pickupDateTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestinationArrivalDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pickup_date_et, "field 'pickupDateET' and method 'onDestinationArrivalDateClicked'");
    target.pickupDateET = Utils.castView(view, R.id.pickup_date_et, "field 'pickupDateET'", EditText.class);
    pickupDateEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestinationArrivalDateClicked();
      }
    });
    // The drop-off date layout and its text field both call onSourceDepartureDateClicked.
    view = Utils.findRequiredView(source, R.id.drop_off_date_til, "field 'dropOffDateTIL' and method 'onSourceDepartureDateClicked'");
    target.dropOffDateTIL = Utils.castView(view, R.id.drop_off_date_til, "field 'dropOffDateTIL'", TextInputLayout.class);
    dropOffDateTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSourceDepartureDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.drop_off_date_et, "field 'dropOffDateET' and method 'onSourceDepartureDateClicked'");
    target.dropOffDateET = Utils.castView(view, R.id.drop_off_date_et, "field 'dropOffDateET'", EditText.class);
    dropOffDateEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSourceDepartureDateClicked();
      }
    });
    // Checkboxes get a checked-change listener instead of a debounced click listener. The handler
    // receives the button and its new state, and it also runs when the state is changed from code,
    // not only after a tap.
    view = Utils.findRequiredView(source, R.id.chartering_check_box, "field 'charteringCB' and method 'onCharteringChecked'");
    target.charteringCB = Utils.castView(view, R.id.chartering_check_box, "field 'charteringCB'", CheckBox.class);
    charteringCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCharteringChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.flexible_date_check_box, "field 'flexibleDateCB' and method 'onFlexibleDateChecked'");
    target.flexibleDateCB = Utils.castView(view, R.id.flexible_date_check_box, "field 'flexibleDateCB'", CheckBox.class);
    flexibleDateCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFlexibleDateChecked(p0, p1);
      }
    });
    // The source port layout and text field join the icon bound earlier in calling
    // onSourcePortClicked, so any of the three opens the same action.
    view = Utils.findRequiredView(source, R.id.source_port_til, "field 'mSourcePortTIL' and method 'onSourcePortClicked'");
    target.mSourcePortTIL = Utils.castView(view, R.id.source_port_til, "field 'mSourcePortTIL'", TextInputLayout.class);
    sourcePortTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSourcePortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.source_port_et, "field 'mSourcePortET' and method 'onSourcePortClicked'");
    target.mSourcePortET = Utils.castView(view, R.id.source_port_et, "field 'mSourcePortET'", EditText.class);
    sourcePortEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSourcePortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.destination_port_til, "field 'mDestinationPortTIL' and method 'onDestinationPortClicked'");
    target.mDestinationPortTIL = Utils.castView(view, R.id.destination_port_til, "field 'mDestinationPortTIL'", TextInputLayout.class);
    destinationPortTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestinationPortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.destination_port_et, "field 'mDestinationPortET' and method 'onDestinationPortClicked'");
    target.mDestinationPortET = Utils.castView(view, R.id.destination_port_et, "field 'mDestinationPortET'", EditText.class);
    destinationPortEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDestinationPortClicked();
      }
    });
    // The labels beside the two checkboxes have click handlers of their own, separate from the
    // checkboxes' checked-change handlers.
    view = Utils.findRequiredView(source, R.id.chartering_check_label, "field 'charteringTV' and method 'onCharteringLabelClicked'");
    target.charteringTV = Utils.castView(view, R.id.chartering_check_label, "field 'charteringTV'", RobotoTextView.class);
    charteringLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCharteringLabelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.flexible_date_label, "field 'flexibleDatesTV' and method 'onFlexibleDateLabelClicked'");
    target.flexibleDatesTV = Utils.castView(view, R.id.flexible_date_label, "field 'flexibleDatesTV'", RobotoTextView.class);
    flexibleDateLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlexibleDateLabelClicked();
      }
    });
    // The weight group, the cargo weight views, the bottom group and the title are found for the
    // fragment only and get no listener, so nothing for them is kept here.
    target.weightGroup = Utils.findRequiredViewAsType(source, R.id.group_weight, "field 'weightGroup'", Group.class);
    // The capacity layout and its text field both call onCapacitySelected.
    view = Utils.findRequiredView(source, R.id.capacity_til, "field 'capacityTIL' and method 'onCapacitySelected'");
    target.capacityTIL = Utils.castView(view, R.id.capacity_til, "field 'capacityTIL'", TextInputLayout.class);
    capacityTilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCapacitySelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.capacity_et, "field 'capacityET' and method 'onCapacitySelected'");
    target.capacityET = Utils.castView(view, R.id.capacity_et, "field 'capacityET'", EditText.class);
    capacityEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCapacitySelected();
      }
    });
    target.cargoWeightTIL = Utils.findRequiredViewAsType(source, R.id.weight_til, "field 'cargoWeightTIL'", TextInputLayout.class);
    target.cargoWeightET = Utils.findRequiredViewAsType(source, R.id.weight_value, "field 'cargoWeightET'", EditText.class);
    target.bottomGroup = Utils.findRequiredViewAsType(source, R.id.group_bottom, "field 'bottomGroup'", Group.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", RobotoTextView.class);
    // The last three views are bound only for their click handlers. The fragment gets no field for
    // them, so the private field here is the only reference used to detach their listeners.
    view = Utils.findRequiredView(source, R.id.menu_icon, "method 'onMenuIconClicked'");
    menuIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_recent_searches_tv, "method 'onViewRecentSearchesClicked'");
    viewRecentSearchesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewRecentSearchesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_button, "method 'onSearchClicked'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before any other step makes a second unbind
    // call throw instead of touching the views again.
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field is nulled first, including those without a listener, so the fragment
    // keeps no reference into the view tree after unbind.
    target.appBarLayout = null;
    target.toolbar = null;
    target.kgTextView = null;
    target.mSourcePortIV = null;
    target.mDestinationIV = null;
    target.pickupDateTIL = null;
    target.pickupDateET = null;
    target.dropOffDateTIL = null;
    target.dropOffDateET = null;
    target.charteringCB = null;
    target.flexibleDateCB = null;
    target.mSourcePortTIL = null;
    target.mSourcePortET = null;
    target.mDestinationPortTIL = null;
    target.mDestinationPortET = null;
    target.charteringTV = null;
    target.flexibleDatesTV = null;
    target.weightGroup = null;
    target.capacityTIL = null;
    target.capacityET = null;
    target.cargoWeightTIL = null;
    target.cargoWeightET = null;
    target.bottomGroup = null;
    target.pageTitle = null;

    // Listeners are detached through the views kept here, so these views stop calling back into
    // the fragment, and each kept field is then nulled. The two checkboxes are cast back to
    // CompoundButton to clear their checked-change listeners.
    sourcePortIvView.setOnClickListener(null);
    sourcePortIvView = null;
    destinationPortIvView.setOnClickListener(null);
    destinationPortIvView = null;
    pickupDateTilView.setOnClickListener(null);
    pickupDateTilView = null;
    pickupDateEtView.setOnClickListener(null);
    pickupDateEtView = null;
    dropOffDateTilView.setOnClickListener(null);
    dropOffDateTilView = null;
    dropOffDateEtView.setOnClickListener(null);
    dropOffDateEtView = null;
    ((CompoundButton) charteringCheckBoxView).setOnCheckedChangeListener(null);
    charteringCheckBoxView = null;
    ((CompoundButton) flexibleDateCheckBoxView).setOnCheckedChangeListener(null);
    flexibleDateCheckBoxView = null;
    sourcePortTilView.setOnClickListener(null);
    sourcePortTilView = null;
    sourcePortEtView.setOnClickListener(null);
    sourcePortEtView = null;
    destinationPortTilView.setOnClickListener(null);
    destinationPortTilView = null;
    destinationPortEtView.setOnClickListener(null);
    destinationPortEtView = null;
    charteringLabelView.setOnClickListener(null);
    charteringLabelView = null;
    flexibleDateLabelView.setOnClickListener(null);
    flexibleDateLabelView = null;
    capacityTilView.setOnClickListener(null);
    capacityTilView = null;
    capacityEtView.setOnClickListener(null);
    capacityEtView = null;
    menuIconView.setOnClickListener(null);
    menuIconView = null;
    viewRecentSearchesView.setOnClickListener(null);
    viewRecentSearchesView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
