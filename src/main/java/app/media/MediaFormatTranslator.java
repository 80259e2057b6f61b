package app.media;

import android.media.MediaFormat;

import domain.MediaTrack;

/**
 * The platform MediaFormat behind a track's format.
 */
public class MediaFormatTranslator {

    public static MediaFormat toMediaFormat(MediaTrack track) {
        if (track instanceof VideoFormat) {
            return ((VideoFormat) track).getFormat();
        }
        if (track instanceof AudioFormat) {
            return ((AudioFormat) track).getFormat();
        }
        throw new IllegalArgumentException("Unknown track format: " + track);
    }
}
