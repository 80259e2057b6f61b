/*
 * Checks the muxer end of video shrinking: the format translation that caps a video's size, and
 * the filter in MuxerSink that decides which encoded samples reach the output file. The sink is
 * used in a fixed order: a track is added from a VideoFormat, the sink is started, samples are
 * written, and then it is stopped and released.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.m4m.domain.IMediaCodec;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.ByteBuffer;

/** The muxer end of the video shrinking: the output size cap and the samples that reach the file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MuxerSinkTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds the m4m buffer info that writeSampleData reads for each sample: the byte count, the
     * presentation time in microseconds and the codec flags.
     */
    private static IMediaCodec.BufferInfo sample(int size, long timeUs, int flags) {
        IMediaCodec.BufferInfo info = new IMediaCodec.BufferInfo();
        info.size = size;
        info.presentationTimeUs = timeUs;
        info.flags = flags;
        return info;
    }

    @Test
    public void onlyNewOrderedMediaSamplesAreWritten() throws Exception {
        VideoFormat video = new VideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
        MediaFormat format = MediaFormatTranslator.toMediaFormat(video);
        // 1920 by 1080 has its shorter side brought to 720 and the other side scaled with it: 1920
        // * 720 / 1080 = 1280.
        assertEquals("a full-HD video is shrunk to 720p", 1280, format.getInteger(MediaFormat.KEY_WIDTH));
        assertEquals(720, format.getInteger(MediaFormat.KEY_HEIGHT));
        // In portrait the width is the shorter side, so it is the width that becomes 720.
        assertEquals(720, new VideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1080, 1920).getFormat().getInteger(MediaFormat.KEY_WIDTH));

        File out = folder.newFile("small.mp4");
        MuxerSink sink = new MuxerSink(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int track = sink.addTrack(video);
        sink.start();
        // Every sample offers the same four bytes. Rewinding after each write puts the buffer's
        // position back to the start.
        ByteBuffer data = ByteBuffer.wrap(new byte[]{1, 2, 3, 4});
        sink.writeSampleData(track, data, sample(4, 1000, 0));
        data.rewind();
        sink.writeSampleData(track, data, sample(0, 2000, 0));
        data.rewind();
        sink.writeSampleData(track, data, sample(4, 500, 0));
        data.rewind();
        sink.writeSampleData(track, data, sample(4, 3000, MediaCodec.BUFFER_FLAG_CODEC_CONFIG));
        data.rewind();
        sink.writeSampleData(track, data, sample(4, 1000, 0));
        sink.stop();
        sink.release();
        // Trace: the sample at 1000 us is written. The empty sample at 2000 is dropped, and so is
        // the one at 500, which is earlier than 1000. The codec-config sample is dropped even
        // though its time is later. The last sample, at 1000, equals the last written time and
        // goes in. Two 4-byte samples make 8 bytes.
        assertEquals("two samples written: the first and the one at an equal time", 8, out.length());
    }
}
