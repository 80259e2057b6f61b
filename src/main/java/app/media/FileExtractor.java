/*
 * Adapts MediaExtractor to the Extractor interface: setSource opens a content URI, and track
 * selection, sample reads, seeks and flags pass straight through. getTrack maps each track's
 * format to VideoFormat or AudioFormat by mime. getDurationMs reads the duration through a
 * separate MediaMetadataRetriever. setSource must run before the track and sample calls.
 */
package app.media;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

import transcoder.DataSource;
import domain.Extractor;
import domain.MediaTrack;

public class FileExtractor implements Extractor {
    
    private MediaExtractor extractor;
    private FileDescriptor fileDescriptor;
    private String dataPath;
    private Context context;
    private DataSource source;
    
    public FileExtractor() {
        extractor = new MediaExtractor();
    }

    @Override
    public boolean advance() {
        return extractor.advance();
    }

    /**
     * Stores the context and source as well, because getDurationMs opens them again in its own
     * retriever.
     */
    public void setSource(Context context, DataSource input) throws IOException {
        this.context = context;
        this.source = input;
        extractor.setDataSource(context, Uri.parse(source.getUri()), null);
    }

    @Override
    public void selectTrack(int i) {
        extractor.selectTrack(i);
    }

    @Override
    public int getSampleTrack() {
        return extractor.getSampleTrackIndex();
    }

    @Override
    public long getSampleTime() {
        return extractor.getSampleTime();
    }

    @Override
    public int readSampleData(ByteBuffer byteBuf) {
        return extractor.readSampleData(byteBuf, 0);
    }

    @Override
    public MediaTrack getTrack(int i) {
        MediaTrack track = null;
        
        // This is a substring match on the mime. A mime containing video gives VideoFormat, one
        // containing audio gives AudioFormat, and any other track gives null.
        if (extractor.getTrackFormat(i).getString(android.media.MediaFormat.KEY_MIME).contains("video")) {
            track = new VideoFormat(extractor.getTrackFormat(i));
        } else if (extractor.getTrackFormat(i).getString(android.media.MediaFormat.KEY_MIME).contains("audio")) {
            track = new AudioFormat(extractor.getTrackFormat(i));
        }
        
        return track;
    }

    @Override
    public int getTrackCount() {
        return extractor.getTrackCount();
    }

    @Override
    public int getDurationMs() {
        // Sources are tried in the order dataPath, fileDescriptor, then source. The retriever is
        // released in finally on both success and failure.
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                if (dataPath != null) {
                    mmr.setDataSource(dataPath);
                } else if (fileDescriptor != null) {
                    mmr.setDataSource(fileDescriptor);
                } else if (source != null) {
                    mmr.setDataSource(context, Uri.parse(source.getUri()));
                } else {
                    throw new IllegalStateException("File not set");
                }
                String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // The duration is in milliseconds. A missing value makes parseInt throw
                // NumberFormatException, which passes through below like any other throwable.
                return Integer.parseInt(duration);
            } finally {
                mmr.release();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw lets the compiler accept the end of the
            // method. Checked exceptions such as IOException leave this method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getSampleFlags() {
        return extractor.getSampleFlags();
    }

    @Override
    public void seekTo(long time, int seekMode) {
        extractor.seekTo(time, seekMode);
    }

    @Override
    public void release() {
        extractor.release();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed there.
        // Erasure leaves this cast unchecked at run time.
        throw (T) thrown;
    }
}
