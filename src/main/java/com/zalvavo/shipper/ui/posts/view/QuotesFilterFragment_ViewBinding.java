/*
 * Wires the quotes filter's apply and reset buttons to the fragment's handlers, on top of the
 * FilterFragment bindings, and unhooks them on unbind.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.view.View;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.views.FilterFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuotesFilterFragment_ViewBinding extends FilterFragment_ViewBinding {
    private QuotesFilterFragment target;
    private View applyButtonView;
    private View resetButtonView;

    /**
     * Both buttons are required views, so a layout missing either makes construction throw; clicks
     * reach the fragment through Butter Knife's debouncing listener.
     */
    public QuotesFilterFragment_ViewBinding(QuotesFilterFragment target, View source) {
        super(target, source);

        this.target = target;

        View view = Utils.findRequiredView(source, R.id.applybutton, "method 'onApplyButtonClicked'");
        applyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onApplyButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.resetbutton, "method 'onResetButtonClicked'");
        resetButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onResetButtonClicked();
            }
        });
    }

    /**
     * Releases the button listeners and the target fragment.
     */
    @Override
    public void unbind() {
        QuotesFilterFragment boundTarget = this.target;

        // A second unbind throws, so each binding is released only once.
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The button listeners are removed before the inherited bindings are released.
        this.target = null;
        applyButtonView.setOnClickListener(null);
        applyButtonView = null;
        resetButtonView.setOnClickListener(null);
        resetButtonView = null;

        super.unbind();
    }
}
