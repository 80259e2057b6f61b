/*
 * Tests DvbSubtitleDecoder end to end. A hand-built packet is queued on an input buffer and the
 * test polls for the output. It then checks the resulting cue's position, size and bitmap pixels,
 * and that packets for another page or without the sync byte give no cues. A second test checks
 * InputBuffer.ensureSpaceFor: a buffer from create() refuses to grow and throws, while one built
 * with a size grows and keeps its written bytes.
 */
package app.dvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.codec.InputBuffer;

import com.google.android.exoplayer2.text.Cue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import subtitle.SubtitleBuffer;

/** A DVB subtitle packet decoded into cues on the decoder's own thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DvbSubtitleDecoderTest {

    /**
     * Writes one segment: the sync byte 0x0F, its type, a 16-bit big-endian page id and a 16-bit
     * data length, then the data. For page 7 the id bytes are 0x00 and 0x07.
     * ByteArrayOutputStream.write keeps only the low 8 bits of each int.
     */
    private static void segment(ByteArrayOutputStream out, int type, int page, int... data) {
        out.write(0x0F);
        out.write(type);
        out.write(page >> 8);
        out.write(page);
        out.write(data.length >> 8);
        out.write(data.length);
        for (int b : data) out.write(b);
    }

    /** Page 1 shows region 0 at (10, 20): 4 by 2 pixels of 4-bit colour 1, defined as white. */
    static byte[] packet(int page) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        segment(out, 0x10, page, 5, 0x04, 0, 0, 0, 10, 0, 20);
        segment(out, 0x11, page, 0, 0x08, 0, 4, 0, 2, 0x28, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        segment(out, 0x12, page, 0, 0, 1, 0x41, 235, 128, 128, 0);
        // Object 0, top field only: four pixels of code 1, end of string, end of line.
        segment(out, 0x13, page, 0, 0, 0, 0, 5, 0, 0, 0x11, 0x11, 0x11, 0x00, 0xF0);
        return out.toByteArray();
    }

    /**
     * Queues the packet with timestamp 1000 and polls for output up to 200 times, 10 ms apart, so
     * about 2 s in all. If nothing arrives, output stays null and the getSubtitle call throws,
     * which fails the test.
     */
    private static List<Cue> decode(DvbSubtitleDecoder decoder, byte[] packet) throws Exception {
        InputBuffer input = decoder.dequeueInputBuffer();
        input.data.put(packet);
        input.flipBuffer();
        input.timeUs = 1000;
        decoder.queueInputBuffer(input);
        SubtitleBuffer output = null;
        for (int i = 0; i < 200 && output == null; i++) {
            output = decoder.dequeueOutputBuffer();
            if (output == null) Thread.sleep(10);
        }
        // The cues are read before the output buffer is released.
        List<Cue> cues = output.getSubtitle().getCues(output.timeUs);
        assertEquals(1000, output.timeUs);
        output.release();
        return cues;
    }

    @Test
    public void packetIsDecodedIntoCues() throws Exception {
        DvbSubtitleDecoder decoder = new DvbSubtitleDecoder(Collections.singletonList(new byte[]{0, 1, 0, 1}));
        try {
            List<Cue> cues = decode(decoder, packet(1));
            assertEquals(1, cues.size());
            Cue cue = cues.get(0);
            assertEquals(10 / 720f, cue.position, 1e-6);
            assertEquals(20 / 576f, cue.line, 1e-6);
            assertEquals(4 / 720f, cue.size, 1e-6);
            Bitmap bitmap = cue.bitmap;
            assertEquals(4, bitmap.getWidth());
            assertEquals(2, bitmap.getHeight());
            // The bottom line repeats the top field, since the object has no bottom field.
            assertEquals(Color.rgb(235, 235, 235), bitmap.getPixel(0, 0));
            assertEquals(Color.rgb(235, 235, 235), bitmap.getPixel(3, 1));

            // The same decoder is reused, so these checks also show it keeps working after a
            // decoded packet.
            assertTrue("another page's segments are ignored", decode(decoder, packet(7)).isEmpty());
            // These eight bytes start with 1, not 0x0F.
            assertTrue("bytes without a sync byte give no cues", decode(decoder, new byte[]{1, 2, 3, 4, 5, 6, 7, 8}).isEmpty());
        } finally {
            // Runs in finally, so the decoder is released even when an assertion fails.
            decoder.release();
        }
    }

    @Test
    public void bufferWithoutReplacementRefusesToGrow() {
        InputBuffer buffer = InputBuffer.create();
        try {
            // A buffer from create() has capacity 0 and cannot grow. The message gives the current
            // capacity and the requested size.
            buffer.ensureSpaceFor(10);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Buffer too small (0 < 10)", expected.getMessage());
        }
        InputBuffer growing = new InputBuffer(1);
        growing.ensureSpaceFor(4);
        growing.data.put(new byte[]{1, 2, 3});
        // With 3 bytes written and 4 more requested, capacity becomes 7 = 3 + 4, so the request
        // counts bytes past the current position.
        growing.ensureSpaceFor(4);
        assertEquals("the written bytes are kept when the buffer grows", 3, growing.data.position());
        assertEquals(7, growing.data.capacity());
    }
}
