/*
 * Binds MediaFragment's views from whichever layout it inflated and routes clicks on the overlay
 * view to onMediaSelected(View). The four display fields use optional lookups, so either layout
 * can leave some of them null; only the click target is required. unbind() nulls the fields,
 * detaches the listener and throws if called twice.
 */
package com.zalvavo.shipper.ui.trips.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MediaFragment_ViewBinding implements Unbinder {
    private MediaFragment target;

    private View clickableView;

    @UiThread
    public MediaFragment_ViewBinding(final MediaFragment target, View source) {
        this.target = target;

        View view;
        // An optional lookup returns null for an absent id instead of throwing, so the fragment
        // must not use a view its chosen layout lacks.
        target.videoView = Utils.findOptionalViewAsType(source, R.id.video_view, "field 'videoView'", PlayerView.class);
        target.imageView = Utils.findOptionalViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
        target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.playIcon = Utils.findOptionalViewAsType(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
        // This id must exist in every layout bound to MediaFragment, or the constructor throws.
        view = Utils.findRequiredView(source, R.id.clickable_view, "method 'onMediaSelected'");
        clickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View finder) {
                // The clicked view is passed through because onMediaSelected takes a View
                // argument.
                target.onMediaSelected(finder);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoView = null;
        target.imageView = null;
        target.progressBar = null;
        target.playIcon = null;

        // Removing the listener drops the listener's reference to the fragment.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
