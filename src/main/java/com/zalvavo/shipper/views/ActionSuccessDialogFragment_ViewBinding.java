/*
 * Connects an ActionSuccessDialogFragment to its inflated view. The constructor looks up the two
 * buttons and two text views by id, stores them in the fragment's fields, and attaches debounced
 * click listeners that call the fragment's action methods. The button views are also kept here so
 * that unbind can later remove their listeners. unbind may run only once; after it, the fragment's
 * bound fields are null.
 */
package com.zalvavo.shipper.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

public class ActionSuccessDialogFragment_ViewBinding implements Unbinder {
    private ActionSuccessDialogFragment target;

    /**
     * Held only so that unbind can detach the click listeners; the fragment's own button fields
     * are nulled separately.
     */
    private View rightButtonView;
    private View leftButtonView;

    public ActionSuccessDialogFragment_ViewBinding(final ActionSuccessDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'leftAction'");
        target.rightButton = Utils.castView(view, R.id.right_button, "field 'rightButton'", RobotoTextView.class);
        rightButtonView = view;
        // DebouncingOnClickListener ignores repeat clicks until the current one has been handled,
        // so a quick double tap runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.leftAction();
            }
        });
        view = Utils.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'rightAction'");
        target.leftButton = Utils.castView(view, R.id.left_button, "field 'leftButton'", RobotoTextView.class);
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rightAction();
            }
        });
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.touch_id_text, "field 'messageTextView'", RobotoTextView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.touch_id_heading, "field 'titleTV'", RobotoTextView.class);

    }

    @Override
    public void unbind() {
        ActionSuccessDialogFragment target = this.target;
        // The first call sets target to null, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightButton = null;
        target.leftButton = null;
        target.messageTextView = null;
        target.titleTV = null;

        // The listeners are removed before the views are released, so a later tap on a view that
        // is still attached cannot reach the unbound fragment.
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;

    }
}
