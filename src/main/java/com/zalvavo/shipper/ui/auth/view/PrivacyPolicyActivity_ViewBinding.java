/*
 * Finds the required privacy_policy_wv WebView in the root view and stores it in the activity's
 * field. unbind clears that field and throws if the binding was already cleared.
 */
package com.zalvavo.shipper.ui.auth.view;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  private PrivacyPolicyActivity target;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    target.mPrivacyPolicyWebview = Utils.findRequiredViewAsType(source, R.id.privacy_policy_wv, "field 'mPrivacyPolicyWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrivacyPolicyWebview = null;
  }
}
