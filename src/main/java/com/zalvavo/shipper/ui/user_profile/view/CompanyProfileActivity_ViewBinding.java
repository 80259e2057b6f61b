/*
 * Binds ten CompanyProfileActivity view fields by id and attaches debounced click listeners to the
 * documents row, the website icon and the landline icon, each forwarding to the matching activity
 * handler. unbind nulls the fields, detaches the listeners through this binding's own references
 * and throws if it is called a second time.
 */
package com.zalvavo.shipper.ui.user_profile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyProfileActivity_ViewBinding implements Unbinder {
  private CompanyProfileActivity target;

  /**
   * The three clickable views have no activity field, so these references are the only way unbind
   * can clear their listeners.
   */
  private View documentsView;

  private View landlineIconView;

  private View websiteIconView;

  public CompanyProfileActivity_ViewBinding(final CompanyProfileActivity target, View source) {
    this.target = target;

    target.companyNameTV = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTV'", TextView.class);
    target.companyLocationTV = Utils.findRequiredViewAsType(source, R.id.company_location_tv, "field 'companyLocationTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTV'", TextView.class);
    target.websiteTV = Utils.findRequiredViewAsType(source, R.id.website_tv, "field 'websiteTV'", TextView.class);
    target.landlineTV = Utils.findRequiredViewAsType(source, R.id.landline_tv, "field 'landlineTV'", TextView.class);
    target.documentsTV = Utils.findRequiredViewAsType(source, R.id.documents_tv, "field 'documentsTV'", TextView.class);
    target.companyLogoIV = Utils.findRequiredViewAsType(source, R.id.company_profile_image_iv, "field 'companyLogoIV'", ImageView.class);
    target.company_profile_container = Utils.findRequiredViewAsType(source, R.id.company_profile_container, "field 'company_profile_container'", NestedScrollView.class);
    target.statusIV = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIV'", ImageView.class);
    target.vatTV = Utils.findRequiredViewAsType(source, R.id.vat_tv, "field 'vatTV'", TextView.class);
    View view;
    // The description names only the method, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.documents_cl, "method 'onDocumentClicked'");
    documentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDocumentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.website_iv, "method 'onWebsiteIconClicked'");
    websiteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWebsiteIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.landline_iv, "method 'onLandLineClicked'");
    landlineIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLandLineClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyProfileActivity target = this.target;
    // target is cleared before the views, so a repeated unbind fails here and not on a null view
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyNameTV = null;
    target.companyLocationTV = null;
    target.addressTV = null;
    target.websiteTV = null;
    target.landlineTV = null;
    target.documentsTV = null;
    target.companyLogoIV = null;
    target.company_profile_container = null;
    target.statusIV = null;
    target.vatTV = null;

    // The listeners are detached through the binding's references, which are then dropped.
    documentsView.setOnClickListener(null);
    documentsView = null;
    websiteIconView.setOnClickListener(null);
    websiteIconView = null;
    landlineIconView.setOnClickListener(null);
    landlineIconView = null;
  }
}
