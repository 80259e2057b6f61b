/*
 * Butter Knife binding that connects the media chooser's camera, gallery and video rows to the
 * dialog's handlers. Each row's container, text view and icon all carry a click listener, so
 * tapping any of the three runs the same action. Only the camera and video containers are also
 * stored as RelativeLayout fields on the dialog. unbind nulls those two fields and removes the
 * listeners from all nine views.
 */
package com.zalvavo.shipper.ui.posts.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MediaChooserDialogFragment_ViewBinding implements Unbinder {
  private MediaChooserDialogFragment target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener.
   */
  private View video_containerView;

  private View camera_containerView;

  private View camera_TVView;

  private View camera_IVView;

  private View gallery_containerView;

  private View gallery_TVView;

  private View gallery_IVView;

  private View video_TVView;

  private View video_IVView;

  public MediaChooserDialogFragment_ViewBinding(final MediaChooserDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.video_container, "field 'video_container' and method 'onVideoSelected'");
    // castView throws if the view is not a RelativeLayout.
    target.video_container = Utils.castView(view, R.id.video_container, "field 'video_container'", RelativeLayout.class);
    video_containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVideoSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_container, "field 'camera_container' and method 'onCameraSelected'");
    target.camera_container = Utils.castView(view, R.id.camera_container, "field 'camera_container'", RelativeLayout.class);
    camera_containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCameraSelected();
      }
    });
    // The camera label and icon run onCameraSelected as well, like the container above.
    view = Utils.findRequiredView(source, R.id.camera_TV, "method 'onCameraSelected'");
    camera_TVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCameraSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_IV, "method 'onCameraSelected'");
    camera_IVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCameraSelected();
      }
    });
    // The gallery container has no field on the dialog, only a click listener.
    view = Utils.findRequiredView(source, R.id.gallery_container, "method 'onGallerySelected'");
    gallery_containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGallerySelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_TV, "method 'onGallerySelected'");
    gallery_TVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGallerySelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_IV, "method 'onGallerySelected'");
    gallery_IVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGallerySelected();
      }
    });
    // The video label and icon repeat the video container's onVideoSelected action.
    view = Utils.findRequiredView(source, R.id.video_TV, "method 'onVideoSelected'");
    video_TVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVideoSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_IV, "method 'onVideoSelected'");
    video_IVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVideoSelected();
      }
    });
  }

  @Override
  public void unbind() {
    MediaChooserDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only these two are fields on the dialog; the other seven views are cleared below.
    target.video_container = null;
    target.camera_container = null;

    // Listeners are removed so the views no longer point back to the dialog.
    video_containerView.setOnClickListener(null);
    video_containerView = null;
    camera_containerView.setOnClickListener(null);
    camera_containerView = null;
    camera_TVView.setOnClickListener(null);
    camera_TVView = null;
    camera_IVView.setOnClickListener(null);
    camera_IVView = null;
    gallery_containerView.setOnClickListener(null);
    gallery_containerView = null;
    gallery_TVView.setOnClickListener(null);
    gallery_TVView = null;
    gallery_IVView.setOnClickListener(null);
    gallery_IVView = null;
    video_TVView.setOnClickListener(null);
    video_TVView = null;
    video_IVView.setOnClickListener(null);
    video_IVView = null;
  }
}
