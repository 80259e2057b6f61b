/*
 * Binds MediaPlaybackFragment's video view, image view and progress bar, and routes clicks on the
 * close view to hideMediaPreview(View). Every lookup is required, so the layout must contain all
 * four ids or the constructor throws. unbind() reverses the binding and fails if called a second
 * time.
 */
package com.zalvavo.shipper.ui.trips.views;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MediaPlaybackFragment_ViewBinding implements Unbinder {
    private MediaPlaybackFragment target;

    private View closeView;

    @UiThread
    public MediaPlaybackFragment_ViewBinding(final MediaPlaybackFragment target, View source) {
        this.target = target;

        View view;
        // Unlike MediaFragment's binding, these lookups are required, so a missing id throws
        // instead of leaving the field null.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PlayerView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The close view has no field on the fragment; it is kept only in closeView so unbind()
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.media_close_IV, "method 'hideMediaPreview'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View finder) {
                target.hideMediaPreview(finder);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaPlaybackFragment target = this.target;
        // A null target means the bindings were already cleared, so a repeat unbind() throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoView = null;
        target.imageView = null;
        target.progressBar = null;

        // The listener captures the fragment, so it is removed before the view reference is
        // dropped.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
