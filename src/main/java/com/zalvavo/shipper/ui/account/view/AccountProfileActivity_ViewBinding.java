/*
 * Connects AccountProfileActivity's view fields and click handlers to the views of the layout
 * given as source. The constructor assigns each bound field through Utils.findRequiredViewAsType.
 * For each clickable id it keeps the found View in a private field and attaches a
 * DebouncingOnClickListener that forwards the click to the matching activity method. unbind undoes
 * both steps and may run only once.
 */
package com.zalvavo.shipper.ui.account.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;
import com.solvavex.core.views.TextThumbSeekBar;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * target is kept until unbind, and the private View fields hold the clickable views so unbind can
 * remove their listeners.
 */
public class AccountProfileActivity_ViewBinding implements Unbinder {
  private AccountProfileActivity target;

  private View profileTipsExpandIv;

  private View payNauExpandIv;

  private View viewTransactionsTv;

  private View primaryContactCl;

  private View usersCl;

  private View companyCl;

  private View expansionContainerV;

  private View tipsIv;

  private View profileCompletenessTipsTv;

  private View expansionContainerPayNauV;

  private View payNauImage;

  private View payNauTitleLabel;

  private View payBt;

  private View documentsCl;

  /**
   * ButterKnife.bind(activity) builds this binding with the activity's window decor view as
   * source. If an id is missing or has the wrong type, the Utils lookups throw, and the quoted
   * description string names the field or method in that error.
   */
  public AccountProfileActivity_ViewBinding(final AccountProfileActivity target, View source) {
    this.target = target;

    View view;
    target.accountIdTv = Utils.findRequiredViewAsType(source, R.id.account_id_tv, "field 'accountIdTv'", TextView.class);
    target.accountTypeTv = Utils.findRequiredViewAsType(source, R.id.account_type_tv, "field 'accountTypeTv'", TextView.class);
    target.businessTypeTv = Utils.findRequiredViewAsType(source, R.id.business_type_tv, "field 'businessTypeTv'", TextView.class);
    target.currencyTv = Utils.findRequiredViewAsType(source, R.id.currency_tv, "field 'currencyTv'", TextView.class);
    target.tenancyTv = Utils.findRequiredViewAsType(source, R.id.tenancy_tv, "field 'tenancyTv'", TextView.class);
    target.profileCompletenessSB = Utils.findRequiredViewAsType(source, R.id.progress_seekbar, "field 'profileCompletenessSB'", TextThumbSeekBar.class);
    target.primaryContactNumVerifiedIV = Utils.findRequiredViewAsType(source, R.id.primary_contact_num_verified_iv, "field 'primaryContactNumVerifiedIV'", ImageView.class);
    target.primaryContactVerifiedIV = Utils.findRequiredViewAsType(source, R.id.primary_contact_verified_iv, "field 'primaryContactVerifiedIV'", ImageView.class);
    target.companyVerifiedIV = Utils.findRequiredViewAsType(source, R.id.company_verified_iv, "field 'companyVerifiedIV'", ImageView.class);
    target.accountVerifiedIV = Utils.findRequiredViewAsType(source, R.id.account_verified_iv, "field 'accountVerifiedIV'", ImageView.class);
    target.primaryContactNameTv = Utils.findRequiredViewAsType(source, R.id.primary_contact_name_tv, "field 'primaryContactNameTv'", TextView.class);
    target.primaryContactEmailTv = Utils.findRequiredViewAsType(source, R.id.primary_contact_email_tv, "field 'primaryContactEmailTv'", TextView.class);
    target.primaryContactMobileTv = Utils.findRequiredViewAsType(source, R.id.primary_contact_mobile_tv, "field 'primaryContactMobileTv'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.companyLocationTv = Utils.findRequiredViewAsType(source, R.id.company_location_tv, "field 'companyLocationTv'", TextView.class);
    target.usersTv = Utils.findRequiredViewAsType(source, R.id.users_tv, "field 'usersTv'", TextView.class);
    target.documentsTv = Utils.findRequiredViewAsType(source, R.id.documents_tv, "field 'documentsTv'", TextView.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_profile_image_iv, "field 'companyLogo'", ImageView.class);
    target.primaryContactPhoto = Utils.findRequiredViewAsType(source, R.id.primary_contact_image_iv, "field 'primaryContactPhoto'", ImageView.class);
    target.mProfileCompletionTipsExpandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout_profile_completeness_tips, "field 'mProfileCompletionTipsExpandableLayout'", ExpandableLayout.class);
    // This id serves both as a field and as a click target, so the View is found once, cast for
    // the field, and given the listener. Its description mentions both roles.
    view = Utils.findRequiredView(source, R.id.profile_tips_expand_iv, "field 'mProfileCompletionTipsIV' and method 'onExpansionClicked'");
    target.mProfileCompletionTipsIV = Utils.castView(view, R.id.profile_tips_expand_iv, "field 'mProfileCompletionTipsIV'", ImageView.class);
    profileTipsExpandIv = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until its re-enable,
    // posted to the main thread, has run, so a double tap does not toggle the panel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpansionClicked();
      }
    });
    target.account_profile_sv = Utils.findRequiredViewAsType(source, R.id.account_profile_sv, "field 'account_profile_sv'", NestedScrollView.class);
    target.status_iv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'status_iv'", ImageView.class);
    target.expandable_layout_pay_nau = Utils.findRequiredViewAsType(source, R.id.expandable_layout_pay_nau, "field 'expandable_layout_pay_nau'", ExpandableLayout.class);
    // Same field-plus-click pattern for the pay_nau arrow icon, which forwards to onPayNauClicked.
    view = Utils.findRequiredView(source, R.id.pay_nau_expand_iv, "field 'pay_nau_expand_iv' and method 'onPayNauClicked'");
    target.pay_nau_expand_iv = Utils.castView(view, R.id.pay_nau_expand_iv, "field 'pay_nau_expand_iv'", ImageView.class);
    payNauExpandIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayNauClicked();
      }
    });
    target.accountStatusTV = Utils.findRequiredViewAsType(source, R.id.amount_status_tv, "field 'accountStatusTV'", TextView.class);
    target.accountAmountTV = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'accountAmountTV'", TextView.class);
    // The transactions text is both the viewTransitionTv field and the click target; the clicked
    // View is passed on to onTransactionTextClicked.
    view = Utils.findRequiredView(source, R.id.view_transactions_tv, "field 'viewTransitionTv' and method 'onTransactionTextClicked'");
    target.viewTransitionTv = Utils.castView(view, R.id.view_transactions_tv, "field 'viewTransitionTv'", RobotoTextView.class);
    viewTransactionsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTransactionTextClicked(v);
      }
    });
    // Click-only bindings such as this one are kept only in a private field so unbind can remove
    // their listeners; the activity gets no reference to the view.
    view = Utils.findRequiredView(source, R.id.primary_contact_cl, "method 'onPrimaryContactClicked'");
    primaryContactCl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrimaryContactClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.users_cl, "method 'onclickUsers'");
    usersCl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickUsers();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_cl, "method 'onclickCompany'");
    companyCl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickCompany();
      }
    });
    // The expansion container, the tips icon and the tips title below all forward to
    // onExpansionClicked, so tapping any of them toggles the same panel as the arrow.
    view = Utils.findRequiredView(source, R.id.expansion_container_v, "method 'onExpansionClicked'");
    expansionContainerV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_iv, "method 'onExpansionClicked'");
    tipsIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpansionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_completeness_tips_tv, "method 'onExpansionClicked'");
    profileCompletenessTipsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpansionClicked();
      }
    });
    // The container, image and title of the pay_nau section all forward to onPayNauClicked, in the
    // same way as the arrow.
    view = Utils.findRequiredView(source, R.id.expansion_container_pay_nau_v, "method 'onPayNauClicked'");
    expansionContainerPayNauV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayNauClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_nau_image, "method 'onPayNauClicked'");
    payNauImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayNauClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_nau_title_label, "method 'onPayNauClicked'");
    payNauTitleLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayNauClicked();
      }
    });
    // The pay button passes its View to onPayButtonClicked.
    view = Utils.findRequiredView(source, R.id.pay_bt, "method 'onPayButtonClicked'");
    payBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayButtonClicked(v);
      }
    });
    // The documents row forwards to onDocumentClicked, which itself decides between opening the
    // list and showing a message.
    view = Utils.findRequiredView(source, R.id.documents_cl, "method 'onDocumentClicked'");
    documentsCl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDocumentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountProfileActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here with
    // IllegalStateException instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields removes its references to the views. Any use of these fields
    // after unbind will see null.
    target.accountIdTv = null;
    target.accountTypeTv = null;
    target.businessTypeTv = null;
    target.currencyTv = null;
    target.tenancyTv = null;
    target.profileCompletenessSB = null;
    target.primaryContactNumVerifiedIV = null;
    target.primaryContactVerifiedIV = null;
    target.companyVerifiedIV = null;
    target.accountVerifiedIV = null;
    target.primaryContactNameTv = null;
    target.primaryContactEmailTv = null;
    target.primaryContactMobileTv = null;
    target.companyNameTv = null;
    target.companyLocationTv = null;
    target.usersTv = null;
    target.documentsTv = null;
    target.companyLogo = null;
    target.primaryContactPhoto = null;
    target.mProfileCompletionTipsExpandableLayout = null;
    target.mProfileCompletionTipsIV = null;
    target.account_profile_sv = null;
    target.status_iv = null;
    target.expandable_layout_pay_nau = null;
    target.pay_nau_expand_iv = null;
    target.accountStatusTV = null;
    target.accountAmountTV = null;
    target.viewTransitionTv = null;

    // Each anonymous listener captures target, so removing it stops the views from holding the
    // activity. Dropping the stored View references then lets the views be released.
    profileTipsExpandIv.setOnClickListener(null);
    profileTipsExpandIv = null;
    payNauExpandIv.setOnClickListener(null);
    payNauExpandIv = null;
    viewTransactionsTv.setOnClickListener(null);
    viewTransactionsTv = null;
    primaryContactCl.setOnClickListener(null);
    primaryContactCl = null;
    usersCl.setOnClickListener(null);
    usersCl = null;
    companyCl.setOnClickListener(null);
    companyCl = null;
    expansionContainerV.setOnClickListener(null);
    expansionContainerV = null;
    tipsIv.setOnClickListener(null);
    tipsIv = null;
    profileCompletenessTipsTv.setOnClickListener(null);
    profileCompletenessTipsTv = null;
    expansionContainerPayNauV.setOnClickListener(null);
    expansionContainerPayNauV = null;
    payNauImage.setOnClickListener(null);
    payNauImage = null;
    payNauTitleLabel.setOnClickListener(null);
    payNauTitleLabel = null;
    payBt.setOnClickListener(null);
    payBt = null;
    documentsCl.setOnClickListener(null);
    documentsCl = null;
  }
}
