package app.media;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

import domain.MediaTrack;

/**
 * Forwards samples to a MediaMuxer. Track indices come from a, and only indices 0 and 1 fit
 * lastTimestamps.
 */
public class MuxerSink implements org.m4m.domain.o_2  {
    private final MediaMuxer muxer;
    /**
     * Last accepted c value per track. Any index outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private long[] lastTimestamps = new long[2];

    public MuxerSink(String destination , int format) throws IOException {
        muxer = new MediaMuxer(destination, format);
    }
    
    @Override
    public int a(MediaTrack track) {
        return muxer.addTrack(
            FormatConverter.toMediaFormat(track));
    }

    @Override
    public void b(int track, ByteBuffer bbuf, org.m4m.domain.n_2.a_2 info) {
        // Samples whose d is 0 are skipped.
        if(info.d == 0) {
            return;
        }

        // A c value below the track's last accepted one is dropped. Equal values still pass.
        if(lastTimestamps[track] > info.c) {
            return;
        }

        // Codec-config buffers never reach writeSampleData.
        if((info.a & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            return;
        }

        // Updated only after every check passes, so dropped samples never move it.
        lastTimestamps[track] = info.c;

        muxer.writeSampleData(track, bbuf, PrimaryContact.toBufferInfo(info));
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
