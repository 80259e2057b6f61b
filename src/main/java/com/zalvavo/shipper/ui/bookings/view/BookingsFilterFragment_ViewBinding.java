/*
 * Wires the fragment's apply and reset buttons to its click methods, on top of the bindings made
 * by the parent class. Each click goes through a debouncing listener. unbind removes both
 * listeners and references, then clears the parent's bindings.
 */
package com.zalvavo.shipper.ui.bookings.view;

import android.view.View;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.views.FilterFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BookingsFilterFragment_ViewBinding extends FilterFragment_ViewBinding {
    private BookingsFilterFragment target3;

    private View applyButton, resetButton;

    public BookingsFilterFragment_ViewBinding(BookingsFilterFragment target3, View source) {
        super(target3, source);

        this.target3 = target3;

        View button;

        // findRequiredView fails if the layout has no such id; the string names the bound method
        // for the error message.
        button = Utils.findRequiredView(source, R.id.applybutton, "method 'onApplyButtonClicked'");
        applyButton = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target3.onApplyButtonClicked();
            }
        });

        button = Utils.findRequiredView(source, R.id.resetbutton, "method 'onResetButtonClicked'");
        resetButton = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target3.onResetButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target3 is null after the first unbind, so a second call throws.
        if (target3 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target3 = null;
        applyButton.setOnClickListener(null);
        applyButton = null;
        resetButton.setOnClickListener(null);
        resetButton = null;

        super.unbind();
    }
}
