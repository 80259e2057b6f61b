/* Stand-in (stubs/): part of the Media for Mobile transcoding library (org.m4m), which no registry serves; only what the app's app/media code calls. */
package org.m4m.domain;

import java.nio.ByteBuffer;

import domain.MediaTrack;

/** Writes encoded tracks into a media file. */
public interface IMediaMuxer {
    int addTrack(MediaTrack track);

    void writeSampleData(int trackIndex, ByteBuffer buffer, IMediaCodec.BufferInfo info);

    void start();

    void stop();

    void release();
}
