/*
 * Shows one media item whose url and mime type travel in the fragment arguments. When the type is
 * application/mp4 and the url is non-empty, an ExoPlayer streams the url into the PlayerView and
 * the image is hidden. Otherwise Glide loads the url into the ImageView with a placeholder and the
 * player view is hidden. A player is built only in the video branch of onCreateView and released
 * in onDestroyView, so each view lifetime owns at most one player.
 */
package com.zalvavo.shipper.ui.search.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.zalvavo.shipper.R;

/**
 * One page of ImagePreviewActivity: the picture at url, or the video when the mime type is
 * application/mp4.
 */
public class MediaPreviewFragment extends Fragment {
    PlayerView mVideoView;
    ImageView mPreviewImage;

    /**
     * Stays null for pictures; onDestroyView uses that null to know there is nothing to release.
     */
    private SimpleExoPlayer player;
    private Unbinder unbinder;

    public static MediaPreviewFragment newInstance(String url, String mimeType) {
        MediaPreviewFragment fragment = new MediaPreviewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("mimeType", mimeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_preview, container, false);
        unbinder = ButterKnife.bind(this, view);
        String url = requireArguments().getString("url");
        // Calling equals on the constant keeps a missing mime type from throwing. A video with a
        // null or empty url falls to the picture branch instead of building a player with nothing
        // to play.
        if ("application/mp4".equals(requireArguments().getString("mimeType")) && url != null && !url.isEmpty()) {
            mPreviewImage.setVisibility(View.GONE);
            // The player needs the context for its renderers and track selector, so it is created
            // here, when the view exists, rather than in newInstance.
            player = new SimpleExoPlayer.Builder(requireContext(), new DefaultRenderersFactory(requireContext()))
                    .setTrackSelector(new DefaultTrackSelector(requireContext())).setLoadControl(new DefaultLoadControl()).build();
            mVideoView.setPlayer(player);
            // The data source factory tags requests with a user agent built from the app name, and
            // ProgressiveMediaSource reads the url as a single file, such as an mp4, rather than
            // an adaptive stream.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(requireContext(),
                    Util.getUserAgent(requireContext(), getString(R.string.app_name)));
            player.prepare(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url)));
        } else {
            mVideoView.setVisibility(View.GONE);
            // Any url that is not a playable mp4 lands here, so a non-image url just leaves the
            // vessel_avatar placeholder in view.
            Glide.with(this).load(url).placeholder(R.drawable.vessel_avatar).into(mPreviewImage);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released with the view and the field is cleared. A later onCreateView then
        // builds a fresh player, and a second onDestroyView does not release one twice.
        if (player != null) {
            player.release();
            player = null;
        }
        unbinder.unbind();
    }
}
