/*
 * Connects ImagePreviewActivity to its layout. It fills the pager, indicator and both arrow image
 * fields, and sends taps on the left arrow, right arrow and close views to leftSwipe, rightSwipe
 * and closeActivity. unbind reverses this once, nulling the activity's fields and detaching every
 * listener.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.rd.PageIndicatorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
    private ImagePreviewActivity target;
    private View leftView;
    private View rightView;
    private View closeView;

    public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View view) {
        this.target = target;

        // Each required lookup throws if the id is not found under the view, with the quoted text
        // naming the field or method that needed it.
        target.mPreviewViewPager = Utils.findRequiredViewAsType(view, R.id.preview_viewpager, "field 'mPreviewViewPager'", ViewPager.class);
        target.dots_indicator = Utils.findRequiredViewAsType(view, R.id.page_indicator_view, "field 'dots_indicator'", PageIndicatorView.class);
        // The left arrow is both a field and a click target, so it is found once and then cast to
        // ImageView for the field.
        View view1 = Utils.findRequiredView(view, R.id.left_iv, "field 'mLeftIv' and method 'leftSwipe'");
        target.mLeftIv = Utils.castView(view1, R.id.left_iv, "field 'mLeftIv'", ImageView.class);
        leftView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.leftSwipe();
            }
        });

        View view2 = Utils.findRequiredView(view, R.id.right_iv, "field 'mRightIv' and method 'rightSwipe'");
        target.mRightIv = Utils.castView(view2, R.id.right_iv, "field 'mRightIv'", ImageView.class);
         rightView = view2;
        // Debouncing listeners ignore a tap that arrives right after an earlier one, so a rapid
        // double tap does not call the handler twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rightSwipe();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.close_IV, "method 'closeActivity'");
        closeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeActivity();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared first while the activity's view fields are still
        // reachable for nulling.
        ImagePreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPreviewViewPager = null;
        target.dots_indicator = null;
        target.mLeftIv = null;
        target.mRightIv = null;

        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
