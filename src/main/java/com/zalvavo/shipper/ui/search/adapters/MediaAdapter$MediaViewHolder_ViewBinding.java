/*
 * Fills the four image-view fields of a MediaAdapter row holder and sends clicks on the close icon
 * to the holder's onCloseClicked. The close view is kept in a field so that unbind can detach its
 * click listener as well as clear the holder's fields. unbind may run at most once.
 */
package com.zalvavo.shipper.ui.search.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.zalvavo.shipper.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MediaAdapter$MediaViewHolder_ViewBinding implements Unbinder {
    private MediaAdapter.MediaViewHolder target;
    private View closeView;

    public MediaAdapter$MediaViewHolder_ViewBinding(final MediaAdapter.MediaViewHolder target, View source) {
        this.target = target;

        target.media_IV = Utils.findRequiredViewAsType(source, R.id.media_IV, "field 'media_IV'", ImageView.class);
        // The close icon is looked up once and then used both for the typed field and for the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.media_close_IV, "field 'media_close_IV' and method 'onCloseClicked'");
        target.media_close_IV = Utils.castView(view, R.id.media_close_IV, "field 'media_close_IV'", ImageView.class);
        closeView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that follow one another too
        // quickly, so a fast double tap runs onCloseClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClicked(view);
            }
        });
        target.defaultMedia_IV = Utils.findRequiredViewAsType(source, R.id.defaultMedia_IV, "field 'defaultMedia_IV'", ImageView.class);
        target.play_btn_IV = Utils.findRequiredViewAsType(source, R.id.play_btn_IV, "field 'play_btn_IV'", ImageView.class);
    }

    @Override
    public void unbind() {
        MediaAdapter.MediaViewHolder target = this.target;
        // After a first unbind the target is null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.media_IV = null;
        target.media_close_IV = null;
        target.defaultMedia_IV = null;
        target.play_btn_IV = null;

        // The listener is detached because it holds a reference to the holder.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
