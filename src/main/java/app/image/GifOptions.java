package app.image;

import k1.b_2;
import k1.i_2;

/**
 * Loader options for animated GIFs
 */
public final class GifOptions {

    /**
     * A boolean option that disables GIF animation when set to {@code true}. The default is {@code
     * false}.
     */
    public static final i_2<Boolean> DISABLE_ANIMATION =
            i_2.f("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);

    /**
     * An option to control the decode format used for GIFs.
     */
    public static final i_2<b_2> DECODE_FORMAT =
            i_2.f("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
                    b_2.e);
}
