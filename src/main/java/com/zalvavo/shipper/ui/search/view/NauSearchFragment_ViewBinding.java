/*
 * Binds NauSearchFragment's toolbar, section title and container views from a source view by id,
 * and sends destination_text_view and menu_icon taps to onDestinationClick and onMenuIconClicked
 * through debouncing listeners. Each lookup is required, so a missing id fails with an
 * IllegalStateException naming the field or method. unbind nulls the fields and removes both
 * listeners, and a second call throws.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class NauSearchFragment_ViewBinding implements Unbinder {
  private NauSearchFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View destinationTextView;

  private View menuIconView;

  public NauSearchFragment_ViewBinding(final NauSearchFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.search_appbar_toolbar, "field 'toolbar'", Toolbar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.section_title_tv, "field 'nestedScrollView'", TextView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    view = Utils.findRequiredView(source, R.id.destination_text_view, "method 'onDestinationClick'");
    destinationTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDestinationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_icon, "method 'onMenuIconClicked'");
    menuIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NauSearchFragment target = this.target;
    // Clearing target before the rest makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nestedScrollView = null;
    target.container = null;

    destinationTextView.setOnClickListener(null);
    destinationTextView = null;
    menuIconView.setOnClickListener(null);
    menuIconView = null;
  }
}
