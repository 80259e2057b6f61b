/*
 * Finds the fragment's required calendar layout by id under its inflated root and assigns it to
 * mCustomCalenderLayout. unbind nulls that field and the stored target, and throws
 * IllegalStateException if it is called a second time.
 */
package com.zalvavo.shipper.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.CustomCalenderLayout;

public class CustomCalenderFragment_ViewBinding implements Unbinder {
    private CustomCalenderFragment target;

    public CustomCalenderFragment_ViewBinding(CustomCalenderFragment target, View source) {
        this.target = target;

        target.mCustomCalenderLayout = Utils.findRequiredViewAsType(source, R.id.custom_calender_rv, "field 'mCustomCalenderLayout'", CustomCalenderLayout.class);

    }

    @Override
    public void unbind() {
        CustomCalenderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCustomCalenderLayout = null;

    }
}
