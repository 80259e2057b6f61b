/*
 * Checks that a GIF frame decoder turns the current frame of Glide's StandardGifDecoder into a
 * bitmap resource, and returns nothing for input that is not a GIF. One BitmapPoolAdapter feeds
 * both the frame decoder and the GIF decoder's bitmap provider. The GIF decoder must read the
 * bytes and advance onto a frame before the frame decoder is asked for a bitmap.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A GIF's frame decoded into a pooled bitmap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameBitmapDecoderTest {

    /** A 2 by 1 GIF: a red pixel, then a blue one. */
    private static final byte[] GIF = {
            'G', 'I', 'F', '8', '9', 'a', 2, 0, 1, 0, (byte) 0x80, 0, 0,
            (byte) 0xFF, 0, 0, 0, 0, (byte) 0xFF,
            0x2C, 0, 0, 0, 0, 2, 0, 1, 0, 0,
            2, 2, 0x44, 0x0A, 0,
            0x3B};

    @Test
    public void gifFramesAreDecoded() {
        // BitmapPoolAdapter keeps no bitmaps, so every bitmap either side asks the pool for is
        // newly allocated.
        BitmapPoolAdapter pool = new BitmapPoolAdapter();
        FrameBitmapDecoder decoder = new FrameBitmapDecoder(pool);
        StandardGifDecoder gif = new StandardGifDecoder(new GifBitmapProvider(pool));
        assertEquals(GifDecoder.STATUS_OK, gif.read(GIF));
        assertTrue(decoder.handles(gif, new Options()));

        // After read, a StandardGifDecoder stands before frame 0. Advancing puts it on the first
        // and only frame, which the frame decoder is then asked for at the 2 by 1 size.
        gif.advance();
        Resource<Bitmap> frame = decoder.decode(gif, 2, 1, new Options());
        Bitmap bitmap = frame.get();
        assertEquals(2, bitmap.getWidth());
        assertEquals(Color.RED, bitmap.getPixel(0, 0));
        assertEquals(Color.BLUE, bitmap.getPixel(1, 0));

        StandardGifDecoder broken = new StandardGifDecoder(new GifBitmapProvider(pool));
        broken.read(new byte[]{'P', 'N', 'G', 0, 0, 0});
        // read rejects the header and leaves the decoder in its format-error state, so decode
        // returns null instead of a resource. The status is still that error afterwards.
        assertNull("a file that is not a GIF gives no frame", decoder.decode(broken, 2, 1, new Options()));
        assertEquals(GifDecoder.STATUS_FORMAT_ERROR, broken.getStatus());
    }
}
