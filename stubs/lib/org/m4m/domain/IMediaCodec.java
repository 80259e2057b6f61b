/* Stand-in (stubs/): part of the Media for Mobile transcoding library (org.m4m), which no registry serves; only what the app's app/media code calls. */
package org.m4m.domain;

/** A codec's sample description; the app reads only its BufferInfo. */
public interface IMediaCodec {

    class BufferInfo {
        public int flags;
        public int offset;
        public long presentationTimeUs;
        public int size;
    }
}
