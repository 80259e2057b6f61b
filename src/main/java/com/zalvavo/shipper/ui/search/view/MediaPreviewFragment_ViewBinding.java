/*
 * Binds MediaPreviewFragment's player view and preview image by id to its fields; unbind nulls
 * them and throws if called twice.
 */
package com.zalvavo.shipper.ui.search.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;
import com.google.android.exoplayer2.ui.PlayerView;

import butterknife.internal.Utils;

public class MediaPreviewFragment_ViewBinding implements Unbinder {
  private MediaPreviewFragment target;

  public MediaPreviewFragment_ViewBinding(MediaPreviewFragment target, View source) {
    this.target = target;

    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", PlayerView.class);
    target.mPreviewImage = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mPreviewImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MediaPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mPreviewImage = null;
  }
}
