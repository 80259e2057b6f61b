/*
 * Binds the activity's list and add button from the inflated view, and clears those bindings
 * later. The constructor looks up each required view, casts it to its field type and attaches a
 * click listener that calls onAddNewButtonClicked. unbind nulls the fields and the listener and
 * can run only once.
 */
package com.zalvavo.shipper.ui.settings.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SmsNumberListActivity_ViewBinding implements Unbinder {
    private SmsNumberListActivity target;

    private View addNewNumberView;

    public SmsNumberListActivity_ViewBinding(SmsNumberListActivity target, View source) {
        this.target = target;

        target.bookingListView = Utils.findRequiredViewAsType(source, R.id.sms_list, "field 'bookingListView'", RecyclerView.class);
        // Throws if the view is missing; the text names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.add_new_number, "field 'addNewNumber' and method 'onAddNewButtonClicked'");
        target.addNewNumber = Utils.castView(view, R.id.add_new_number, "field 'addNewNumber'", FloatingActionButton.class);
        // Kept so that unbind can remove the listener later.
        addNewNumberView = view;
        // DebouncingOnClickListener ignores a quick second tap, so one burst of taps opens the
        // add-number screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddNewButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SmsNumberListActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bookingListView = null;
        target.addNewNumber = null;

        // Removing the listener drops the view's link to the activity.
        addNewNumberView.setOnClickListener(null);
        addNewNumberView = null;
    }
}
