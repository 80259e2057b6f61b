/*
 * Builds either an ExoPlayer pipeline or a Glide image load in onCreateView, depending on the
 * mimeType argument, and hides the view it does not use. For a video the player is created,
 * attached to the PlayerView, prepared with a progressive source from the URL and started at once.
 * A listener shows the progress bar only while buffering. onDestroyView releases the player and
 * unbinds the views, so a recreated view builds a new player. show with a platform FragmentManager
 * goes through PlatformHost, a temporary headless fragment that re-shows the dialog with the
 * support manager and then removes itself.
 */
package com.zalvavo.shipper.ui.trips.views;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.zalvavo.shipper.R;

/**
 * Shows one picture, or plays one video (mime type application/mp4), over the screen until its
 * close button is tapped.
 */
public class MediaPlaybackFragment extends DialogFragment {
    /**
     * Bound by ButterKnife in onCreateView and usable only until onDestroyView unbinds them.
     */
    PlayerView videoView;
    AppCompatImageView imageView;
    ProgressBar progressBar;

    /**
     * Set only for a video, from onCreateView until onDestroyView releases it.
     */
    private SimpleExoPlayer player;
    private Unbinder unbinder;

    public static MediaPlaybackFragment newInstance(String url, String mimeType) {
        MediaPlaybackFragment fragment = new MediaPlaybackFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("mimeType", mimeType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Over the whole screen, without a title.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_media_playback, container, false);
        unbinder = ButterKnife.bind(this, view);
        String url = requireArguments().getString("url");
        // Only the exact type 'application/mp4' with a non-null URL plays as video; any other
        // type, including null, goes to the image branch, and Glide then receives the URL even
        // when it is null.
        if ("application/mp4".equals(requireArguments().getString("mimeType")) && url != null) {
            imageView.setVisibility(View.GONE);
            player = new SimpleExoPlayer.Builder(requireContext(), new DefaultRenderersFactory(requireContext()))
                    .setTrackSelector(new DefaultTrackSelector(requireContext())).setLoadControl(new DefaultLoadControl()).build();
            videoView.setPlayer(player);
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Any state but buffering, including ready, ended and idle, hides the progress
                    // bar.
                    progressBar.setVisibility(playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                }
            });
            // Util.getUserAgent combines the app name with platform and library details for the
            // request header.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(requireContext(),
                    Util.getUserAgent(requireContext(), getString(R.string.app_name)));
            player.prepare(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url)));
            // Playback starts as soon as enough is buffered, with no tap needed.
            player.setPlayWhenReady(true);
        } else {
            videoView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            Glide.with(this).load(url).into(imageView);
        }
        return view;
    }

    void hideMediaPreview(View view) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null for images, so only the video branch has a player to release; clearing the field
        // keeps a second onDestroyView from releasing it twice.
        if (player != null) {
            player.release();
            player = null;
        }
        unbinder.unbind();
    }

    /**
     * For callers that hold the platform FragmentManager (Activity.getFragmentManager()): a
     * headless platform fragment is added there, and once it is attached to the activity the
     * dialog is shown with that activity's support FragmentManager. Nothing is shown when the
     * activity is not a FragmentActivity.
     */
    @SuppressWarnings("deprecation")
    public void show(android.app.FragmentManager manager, String tag) {
        // The dialog and its tag are put straight into the host's fields rather than into
        // arguments, so they live only in this host instance.
        PlatformHost host = new PlatformHost();
        host.dialog = this;
        host.dialogTag = tag;
        // commitAllowingStateLoss lets this run even after state is saved; the host is added with
        // no view and no tag.
        manager.beginTransaction().add(host, null).commitAllowingStateLoss();
    }

    /** Hands the dialog over to the support FragmentManager of the activity it is attached to. */
    @SuppressWarnings("deprecation")
    public static class PlatformHost extends android.app.Fragment {
        private MediaPlaybackFragment dialog;
        private String dialogTag;

        @Override
        public void onAttach(android.content.Context context) {
            super.onAttach(context);
            if (dialog != null && context instanceof androidx.fragment.app.FragmentActivity) {
                dialog.show(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), dialogTag);
            }
            // The reference is cleared whether or not the dialog was shown, so a later attach of
            // the same host shows nothing.
            dialog = null;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Once started, the host has done its work and removes itself; getFragmentManager can
            // be null if it is already detached.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
