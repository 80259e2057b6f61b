/* Stand-in (stubs/): part of the Media for Mobile transcoding library (org.m4m), which no registry serves; only what the app's app/media code calls. */
package domain;

import java.nio.ByteBuffer;

/** Reads the tracks and samples of a media file. */
public interface Extractor {
    boolean advance();

    void selectTrack(int index);

    int getSampleTrack();

    long getSampleTime();

    int readSampleData(ByteBuffer buffer);

    MediaTrack getTrack(int index);

    int getTrackCount();

    int getDurationMs();

    int getSampleFlags();

    void seekTo(long timeUs, int mode);

    void release();
}
