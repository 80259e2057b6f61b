package app.media;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

import domain.MediaTrack;

/**
 * Forwards samples to a MediaMuxer. Track indices come from addTrack, and only indices 0 and 1 fit
 * lastTimestamps.
 */
public class MuxerSink implements org.m4m.domain.IMediaMuxer  {
    private final MediaMuxer muxer;
    /**
     * Last accepted presentation time per track. Any index outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private long[] lastTimestamps = new long[2];

    public MuxerSink(String destination , int format) throws IOException {
        muxer = new MediaMuxer(destination, format);
    }
    
    @Override
    public int addTrack(MediaTrack track) {
        return muxer.addTrack(
            MediaFormatTranslator.toMediaFormat(track));
    }

    @Override
    public void writeSampleData(int track, ByteBuffer bbuf, org.m4m.domain.IMediaCodec.BufferInfo info) {
        // Samples whose size is 0 are skipped.
        if(info.size == 0) {
            return;
        }

        // A time below the track's last accepted one is dropped. Equal values still pass.
        if(lastTimestamps[track] > info.presentationTimeUs) {
            return;
        }

        // Codec-config buffers never reach writeSampleData.
        if((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            return;
        }

        // Updated only after every check passes, so dropped samples never move it.
        lastTimestamps[track] = info.presentationTimeUs;

        muxer.writeSampleData(track, bbuf, BufferInfoTranslator.toBufferInfo(info));
    }

    public void setOrientationHint(int angle){
        muxer.setOrientationHint(angle);
    }

    @Override
    public void release() {
        muxer.release();
    }

    @Override
    public void start(){
        muxer.start();
    }

    @Override
    public void stop() {
        muxer.stop();
    }
}
