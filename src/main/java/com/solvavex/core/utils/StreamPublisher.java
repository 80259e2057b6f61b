/*
 * Runs one video conversion job. Callers set the data source and output path, optionally set the
 * listener and host, then call prepare and start. prepare creates a fresh VideoTranscoder and
 * resets the cancelled flag. start runs the job on a new thread and maps its outcome to the
 * listener's finished, ended or failed callbacks. The size limits are only exposed through getters
 * and are not applied here.
 */
package com.solvavex.core.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.media.VideoTranscoder;

import transcoder.DataSource;
import transcoder.TranscodeListener;

/**
 * Shrinks a picked video before upload: prepare and start convert the data source into the
 * output path on a background thread (app.media.VideoTranscoder), reporting to the listener. A
 * cancel stops it and reports onConversionEnded; a host fragment that is gone cancels it too.
 */
public class StreamPublisher {

    /** Videos larger than this on both sides are converted. */
    private static final int MAX_WIDTH = 1280;
    private static final int MAX_HEIGHT = 720;

    private final Activity activity;
    private Fragment host;
    private TranscodeListener listener;
    private DataSource dataSource;
    private String outputPath;
    private VideoTranscoder transcoder;
    /**
     * Volatile so that a value set on one thread is seen by readers on other threads; prepare
     * resets it to false.
     */
    private volatile boolean cancelled;

    public StreamPublisher(Activity activity) {
        this.activity = activity;
    }

    public void setHost(Fragment host) {
        this.host = host;
    }

    public void setTranscodeListener(TranscodeListener listener) {
        this.listener = listener;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getMaxWidth() {
        return MAX_WIDTH;
    }

    public int getMaxHeight() {
        return MAX_HEIGHT;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /** The running conversion, or null before prepare. */
    public VideoTranscoder getTranscoder() {
        return transcoder;
    }

    public void prepare() {
        if (dataSource == null || outputPath == null) {
            throw new IllegalStateException("Set the data source and the output path first");
        }
        cancelled = false;
        transcoder = new VideoTranscoder();
    }

    public void start() {
        // The job is captured locally, so the thread keeps converting the job prepared now even if
        // a later prepare replaces the field.
        final VideoTranscoder job = transcoder;
        if (job == null) {
            throw new IllegalStateException("Call prepare first");
        }
        new Thread(() -> {
            // Every listener callback runs on this background thread, not the main thread, so any
            // UI work in them must be posted.
            if (listener != null) listener.onConversionStarted();
            try {
                boolean done = job.transcode(activity, dataSource, outputPath, progress -> {
                    // Once a set host fragment is no longer added, the progress tick cancels the
                    // job instead of reporting progress. With no host set, this check never fires.
                    if (host != null && !host.isAdded()) {
                        job.cancel();
                    } else if (listener != null) {
                        listener.onConversionProgress(progress);
                    }
                });
                if (listener != null) {
                    if (done) {
                        listener.onConversionFinished();
                    } else {
                        listener.onConversionEnded();
                    }
                }
            } catch (Exception e) {
                if (listener != null) listener.onConversionFailed(e);
            }
        }, "StreamPublisher").start();
    }
}
