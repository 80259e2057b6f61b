/*
 * Looks up each view the search activity needs by id, checks its type, and assigns it to the
 * matching field; unbind later clears those fields.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.Utils;

public class PortsSearchActivity_ViewBinding implements Unbinder {
  private PortsSearchActivity target;

  /**
   * A missing id or a view of the wrong type fails here, at binding time, rather than later at
   * first use.
   */
  public PortsSearchActivity_ViewBinding(PortsSearchActivity target, View source) {
    this.target = target;

    target.mSourcePortIv = Utils.findRequiredViewAsType(source, R.id.source_port_iv, "field 'mSourcePortIv'", ImageView.class);
    target.mDestinationPortIv = Utils.findRequiredViewAsType(source, R.id.destination_port_iv, "field 'mDestinationPortIv'", ImageView.class);
    target.mSourcePortEt = Utils.findRequiredViewAsType(source, R.id.source_port_et, "field 'mSourcePortEt'", EditText.class);
    target.mDestinationPortEt = Utils.findRequiredViewAsType(source, R.id.destination_port_et, "field 'mDestinationPortEt'", EditText.class);
    target.mPortListRlv = Utils.findRequiredViewAsType(source, R.id.port_list_rlv, "field 'mPortListRlv'", RecyclerView.class);
    target.mAppbarToolbar = Utils.findRequiredViewAsType(source, R.id.appbar_toolbar, "field 'mAppbarToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PortsSearchActivity target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSourcePortIv = null;
    target.mDestinationPortIv = null;
    target.mSourcePortEt = null;
    target.mDestinationPortEt = null;
    target.mPortListRlv = null;
    target.mAppbarToolbar = null;
  }
}
