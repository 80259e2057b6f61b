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

import z0.b_2;
import z0.c_2;

/**
 * Binds four view fields and the click on clickable_view. unbind clears them and may be called
 * once.
 */
public class MediaFragment_ViewBinding implements Unbinder {
    private MediaFragment target;

    private View clickableView;

    @UiThread
    public MediaFragment_ViewBinding(final MediaFragment target, View source) {
        this.target = target;

        View view;
        target.videoView = c_2.b(source, R.id.video_view, "field 'videoView'", PlayerView.class);
        target.imageView = c_2.b(source, R.id.image_view, "field 'imageView'", AppCompatImageView.class);
        target.progressBar = c_2.b(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.playIcon = c_2.b(source, R.id.play_icon, "field 'playIcon'", ImageView.class);
        view = c_2.c(source, R.id.clickable_view, "method 'onMediaSelected'");
        clickableView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View finder) {
                // The clicked view is passed on to onMediaSelected.
                target.onMediaSelected(finder);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaFragment target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoView = null;
        target.imageView = null;
        target.progressBar = null;
        target.playIcon = null;

        // Detached here so a click after unbinding cannot reach the fragment.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
