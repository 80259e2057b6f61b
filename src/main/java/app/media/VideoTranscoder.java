package app.media;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import org.m4m.domain.IMediaCodec;

import java.io.IOException;
import java.nio.ByteBuffer;

import domain.MediaTrack;
import render.RenderConfig;
import transcoder.DataSource;

/**
 * Re-encodes the video track of a file as H.264 of at most 1280 by 720 (VideoFormat's cap) into an
 * MP4: the extractor feeds the decoder, which renders into the encoder's frame renderer; the
 * encoder's samples go to the muxer. Audio is left out.
 */
public class VideoTranscoder {

    /** Progress from 0 to 1, by the time of the last decoded frame. */
    public interface Progress {
        void onProgress(float progress);
    }

    private static final long TIMEOUT_US = 10000;
    private static final String OUTPUT_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;

    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Runs the whole conversion on the calling thread; returns false when it was cancelled.
     */
    public boolean transcode(Context context, DataSource source, String outputPath, Progress progress) throws IOException {
        FileExtractor extractor = new FileExtractor();
        CodecDecoder decoder = null;
        MediaCodec encoder = null;
        SurfaceEncoder surfaceEncoder = null;
        MuxerSink muxer = null;
        try {
            extractor.setSource(context, source);
            VideoFormat input = null;
            for (int i = 0; i < extractor.getTrackCount() && input == null; i++) {
                MediaTrack track = extractor.getTrack(i);
                if (track instanceof VideoFormat) {
                    input = (VideoFormat) track;
                    extractor.selectTrack(i);
                }
            }
            if (input == null) {
                throw new IOException("No video track in " + source.getUri());
            }
            MediaFormat inputFormat = input.getFormat();
            long durationUs = inputFormat.containsKey(MediaFormat.KEY_DURATION) ? inputFormat.getLong(MediaFormat.KEY_DURATION) : 0;
            VideoFormat output = new VideoFormat(OUTPUT_MIME,
                    inputFormat.getInteger(MediaFormat.KEY_WIDTH), inputFormat.getInteger(MediaFormat.KEY_HEIGHT));
            output.setInt(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            output.setInt(MediaFormat.KEY_BIT_RATE, 2000000);
            output.setInt(MediaFormat.KEY_FRAME_RATE, 30);
            output.setInt(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            MediaFormat outputFormat = output.getFormat();

            encoder = MediaCodec.createEncoderByType(OUTPUT_MIME);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            surfaceEncoder = new SurfaceEncoder(encoder,
                    new RenderConfig(outputFormat.getInteger(MediaFormat.KEY_WIDTH), outputFormat.getInteger(MediaFormat.KEY_HEIGHT)));
            surfaceEncoder.prepare();
            encoder.start();

            decoder = new CodecDecoder(input);
            decoder.configure(input, surfaceEncoder.getOutput(), 0);
            decoder.codec.start();

            muxer = new MuxerSink(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            return run(extractor, decoder.codec, encoder, surfaceEncoder, muxer, durationUs, progress);
        } finally {
            extractor.release();
            if (decoder != null) {
                decoder.release();
            }
            if (surfaceEncoder != null) {
                surfaceEncoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    private boolean run(FileExtractor extractor, MediaCodec decoder, MediaCodec encoder, SurfaceEncoder surfaceEncoder,
                        MuxerSink muxer, long durationUs, Progress progress) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean decoderDone = false;
        boolean muxing = false;
        int track = -1;
        while (true) {
            if (cancelled) {
                return false;
            }
            if (!inputDone) {
                int index = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (index >= 0) {
                    ByteBuffer buffer = decoder.getInputBuffer(index);
                    int size = extractor.readSampleData(buffer);
                    if (size < 0) {
                        decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        decoder.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            if (!decoderDone) {
                int index = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index >= 0) {
                    boolean render = info.size != 0;
                    decoder.releaseOutputBuffer(index, render);
                    if (render) {
                        surfaceEncoder.drawFrame();
                        surfaceEncoder.setPresentationTime(info.presentationTimeUs * 1000);
                        surfaceEncoder.swapBuffers();
                        if (durationUs > 0) {
                            progress.onProgress(Math.min(1f, (float) info.presentationTimeUs / durationUs));
                        }
                    }
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        encoder.signalEndOfInputStream();
                        decoderDone = true;
                    }
                }
            }
            int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = muxer.addTrack(new VideoFormat(encoder.getOutputFormat()));
                muxer.start();
                muxing = true;
            } else if (index >= 0) {
                if (muxing) {
                    IMediaCodec.BufferInfo sample = new IMediaCodec.BufferInfo();
                    sample.offset = info.offset;
                    sample.size = info.size;
                    sample.presentationTimeUs = info.presentationTimeUs;
                    sample.flags = info.flags;
                    muxer.writeSampleData(track, encoder.getOutputBuffer(index), sample);
                }
                encoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (muxing) {
                        muxer.stop();
                    }
                    progress.onProgress(1f);
                    return true;
                }
            }
        }
    }
}
