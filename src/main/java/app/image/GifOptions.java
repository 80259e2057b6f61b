package app.image;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * Loader options for animated GIFs
 */
public final class GifOptions {

    /**
     * A boolean option that disables GIF animation when set to {@code true}. The default is {@code
     * false}.
     */
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);

    /**
     * An option to control the decode format used for GIFs.
     */
    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
                    DecodeFormat.DEFAULT);
}
