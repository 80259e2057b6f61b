/*
 * Shows a choice of media source in which each source can be hidden, then dismisses and reports
 * the choice to the listener. The enable flags default to true and are read only when the view is
 * created, so the setters must be called before the dialog is shown.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.zalvavo.shipper.R;

import chooser.MediaChooserListener;

/**
 * Asks where a cargo picture or video comes from: the camera, the gallery or a video. A source
 * that is turned off (five pictures, or a video already chosen) is hidden.
 */
public class MediaChooserDialogFragment extends DialogFragment {

    RelativeLayout video_container;
    RelativeLayout camera_container;

    private MediaChooserListener listener;
    /**
     * videoEnabled controls the video row; imageEnabled controls both the camera and the gallery
     * rows.
     */
    private boolean videoEnabled = true;
    private boolean imageEnabled = true;

    public void setListener(MediaChooserListener listener) {
        this.listener = listener;
    }

    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public void setImageEnabled(boolean imageEnabled) {
        this.imageEnabled = imageEnabled;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_media_chooser, container, false);
        ButterKnife.bind(this, view);
        video_container.setVisibility(videoEnabled ? View.VISIBLE : View.GONE);
        camera_container.setVisibility(imageEnabled ? View.VISIBLE : View.GONE);
        // The gallery row is looked up by id and follows the image flag just as the camera row
        // does.
        view.findViewById(R.id.gallery_container).setVisibility(imageEnabled ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * The dialog is dismissed before the listener runs; with no listener the choice only closes
     * it.
     */
    void onCameraSelected() {
        dismiss();
        if (listener != null) listener.onCameraSelected();
    }

    void onGallerySelected() {
        dismiss();
        if (listener != null) listener.onGallerySelected();
    }

    void onVideoSelected() {
        dismiss();
        if (listener != null) listener.onVideoSelected();
    }
}
