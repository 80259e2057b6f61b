package com.solvavex.core.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.nex3z.flowlayout.FlowLayout;

import butterknife.ButterKnife;

import com.zalvavo.shipper.R;

/**
 * A popup that lays out colour tags in a flow layout (mFlowLayout) and closes on cancel.
 */
public class ColorTagPopupDialog extends Dialog {

    FlowLayout mFlowLayout;

    public ColorTagPopupDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_tag_popup_dialog);
        ButterKnife.bind(this);
    }

    void cancelClicked() {
        dismiss();
    }
}
