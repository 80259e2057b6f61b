/*
 * Shows one media item given by URL and MIME type: an "application/mp4" URL is played with
 * ExoPlayer, and anything else is shown as a circle-cropped image through Glide. newInstance
 * stores the inputs as arguments, onCreate reads them back, and onAttach saves the context that
 * both the player and Glide use. onCreateView picks the layout, binds it and starts the player or
 * image load; onDestroyView releases the player and then unbinds. A click on the overlay view
 * reaches the listener only outside preview mode, and preview mode with no listener starts video
 * playback on its own.
 */
package com.zalvavo.shipper.ui.trips.views;

import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.exoplayer2.util.Util;

import com.zalvavo.shipper.R;
import com.google.android.exoplayer2.ui.PlayerView;

import com.bumptech.glide.Glide;

import base.BaseFragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;

import config.AppConfig;

import media.MediaCallbacks;

import app.util.AppUtils;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackParameters;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public class MediaFragment extends BaseFragment {

    @BindView(R.id.video_view)
    PlayerView videoView;
    @BindView(R.id.image_view)
    AppCompatImageView imageView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.play_icon)
    ImageView playIcon;

    /**
     * Both are set only from the fragment arguments in onCreate and are null when arguments are
     * missing.
     */
    private String mimeType;
    private String url;

    /**
     * Preview mode has two effects: clicks are not forwarded, and video autoplays when no listener
     * is set.
     */
    private boolean previewMode;
    /**
     * Non-null only between initPlayer() and releasePlayer(); the image branch never creates one.
     */
    private SimpleExoPlayer player;

    /**
     * Saved in onAttach and never cleared; both initPlayer() and the Glide load read it.
     */
    private Context context;
    private MediaCallbacks.Listener listener;
    private Unbinder unbinder;

    /**
     * The keys must match those read in onCreate; keeping the values in fragment arguments means
     * they come back when the framework recreates the fragment.
     */
    public static MediaFragment newInstance(String url, String mimeType, boolean previewMode) {

        MediaFragment fragment = new MediaFragment();

        Bundle args = new Bundle();
        args.putString("mimeType", mimeType);
        args.putString("url", url);
        args.putBoolean("preview_mode", previewMode);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nulling the field makes repeat calls, and calls in the image branch, do nothing.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }


    /**
     * Runs from onCreateView after binding, so videoView, progressBar and playIcon are set and
     * context came from onAttach. It attaches a new player to the view, prepares a progressive
     * source for the URL and wires visibility updates to player events.
     */
    private void initPlayer() {
        player = new SimpleExoPlayer.Builder(context, new DefaultRenderersFactory(context)).setTrackSelector(new DefaultTrackSelector(context)).setLoadControl(new DefaultLoadControl()).build();

        videoView.requestFocus();
        videoView.setVisibility(View.VISIBLE);
        videoView.setPlayer(player);
        // The playback controls start hidden; the centred play icon stands in for them.
        videoView.hideController();
        Uri mp4VideoUri = Uri.parse(url);

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

        // The user agent is built from the app name, and the bandwidth meter is passed in so the
        // data source reports transfers to it.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, getString(R.string.app_name)), bandwidthMeter);

        // A progressive source reads one file from start to end, which fits a single MP4 URL
        // rather than a segmented stream.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mp4VideoUri);

        player.prepare(mediaSource);
        // The listener is checked only here, so setListener() must be called before the view is
        // created for a preview to stay paused.
        if (previewMode && getListener() == null)
            player.setPlayWhenReady(true);

        // Only loading, error and state changes update the UI; every other callback is left empty.
        player.addListener(new Player.EventListener() {
            @Override
            public void onRepeatModeChanged(int playbackState) {

            }

            @Override
            public void onPositionDiscontinuity(int positionDiscontinuityReason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                // While data loads the spinner shows; once loading stops the video view is made
                // visible and the spinner removed.
                if (isLoading) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    videoView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // On failure the spinner is hidden and the play icon is shown again.
                progressBar.setVisibility(View.GONE);
                playIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSeekProcessed() {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // 2 = buffering
                if (playbackState == 2) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    playIcon.setVisibility(View.GONE);
                    progressBar.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    /**
     * The listener is read again on every click, but autoplay in initPlayer() sees only a listener
     * set before onCreateView.
     */
    public void setListener(MediaCallbacks.Listener listener) {
        this.listener = listener;
    }



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three inputs fall back to null, null and false, which leads
        // onCreateView to the image branch.
        url = getArguments() != null ? getArguments().getString("url") : null;
        mimeType = getArguments() != null ? getArguments().getString("mimeType") : null;
        previewMode = getArguments() != null && getArguments().getBoolean("preview_mode");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;

        // Only the exact string "application/mp4" with a non-null URL gets the video layout; a
        // null or different MIME type shows an image.
        if (mimeType != null && mimeType.equals("application/mp4") && url != null) {
            view = inflater.inflate(R.layout.fragment_vessel_details_videos, container, false);
            unbinder = ButterKnife.bind(this, view);
            // The play icon stays visible until the player reports a state other than buffering.
            playIcon.setVisibility(View.VISIBLE);
            initPlayer();
        } else {
            view = inflater.inflate(R.layout.fragment_vessel_detail_images, container, false);
            unbinder = ButterKnife.bind(this, view);
            // With a null URL nothing is loaded and the image view keeps whatever visibility the
            // layout gives it.
            if (url != null) {
                imageView.setVisibility(View.VISIBLE);
                if (context != null) {
                    // Glide is given the application context, so the request follows the app's
                    // lifecycle. It shows a placeholder while loading and a different drawable on
                    // error, and applies the centre crop and then the circle crop.
                    Glide
                            .with(context.getApplicationContext())
                            .load(url)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_vessel_avatar2)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .error(R.drawable.vessel_avatar_listing)
                                    .circleCrop())
                            .into(imageView);
                }
            }
        }

        if (AppConfig.DEBUG) {
            AppUtils.log(this.getClass().getName());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // The player is released before unbinding, and a new one is built if the view is created
        // again. unbinder is always set because both branches of onCreateView bind.
        releasePlayer();
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.clickable_view)
    void onMediaSelected(View view) {
        // Clicks are ignored in preview mode and when no listener is set; otherwise the listener
        // gets the type and URL from the arguments.
        if (!previewMode)
            if (getListener() != null)
                getListener().onMediaSelected(mimeType, url);
    }


    public MediaCallbacks.Listener getListener() {
        return listener;
    }
}
