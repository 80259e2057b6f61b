/*
 * Wires ImagesAndVideoUploadFragment to its layout. Each bound view is looked up by id, cast to
 * the field's type and stored on the fragment. Clicks on the placeholder, the add text and the
 * icon go through debouncing listeners to addMedia, and the close button's clicks go to
 * hideMediaPreview. unbind clears all of this.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.solvavex.core.views.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImagesAndVideoUploadFragment_ViewBinding implements Unbinder {
  private ImagesAndVideoUploadFragment target;

  /**
   * Views that own a click listener are kept so unbind can detach those listeners.
   */
  private View imageVideoClView;

  private View mediaCloseIvView;

  private View addMediaTvView;

  private View imageVideoIvView;

  public ImagesAndVideoUploadFragment_ViewBinding(final ImagesAndVideoUploadFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.image_video_cl, "field 'image_video_cl' and method 'addMedia'");
    target.image_video_cl = Utils.castView(view, R.id.image_video_cl, "field 'image_video_cl'", ConstraintLayout.class);
    imageVideoClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMedia(v);
      }
    });
    target.media_GV = Utils.findRequiredViewAsType(source, R.id.media_GV, "field 'media_GV'", RecyclerView.class);
    target.add_media_Text_TV = Utils.findRequiredViewAsType(source, R.id.add_media_Text_TV, "field 'add_media_Text_TV'", RobotoTextView.class);
    target.overlay_cl = Utils.findRequiredViewAsType(source, R.id.overlay_cl, "field 'overlay_cl'", ConstraintLayout.class);
    target.preview_cl = Utils.findRequiredViewAsType(source, R.id.preview_cl, "field 'preview_cl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.media_close_IV, "field 'media_close_IV' and method 'hideMediaPreview'");
    target.media_close_IV = Utils.castView(view, R.id.media_close_IV, "field 'media_close_IV'", ImageView.class);
    mediaCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideMediaPreview(v);
      }
    });
    target.preview_container = Utils.findRequiredViewAsType(source, R.id.preview_container, "field 'preview_container'", FrameLayout.class);
    // These two views have no field and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.add_media_TV, "method 'addMedia'");
    addMediaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMedia(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_video_iv, "method 'addMedia'");
    imageVideoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addMedia(v);
      }
    });
  }

  /**
   * Nulls the fragment's view fields and removes the listeners. Calling it a second time throws,
   * because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    ImagesAndVideoUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_video_cl = null;
    target.media_GV = null;
    target.add_media_Text_TV = null;
    target.overlay_cl = null;
    target.preview_cl = null;
    target.media_close_IV = null;
    target.preview_container = null;

    imageVideoClView.setOnClickListener(null);
    imageVideoClView = null;
    mediaCloseIvView.setOnClickListener(null);
    mediaCloseIvView = null;
    addMediaTvView.setOnClickListener(null);
    addMediaTvView = null;
    imageVideoIvView.setOnClickListener(null);
    imageVideoIvView = null;
  }
}
