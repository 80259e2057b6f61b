package app.model;

import s6.c_2;

/**
 * Public primitive fields, so height and width read 0 when never set.
 */
public class ImageInfo {
    @c_2(value = "height")
    public int height;

    @c_2(value = "is_silhouette")
    public boolean isSilhouette;

    @c_2(value = "url")
    public String url;

    @c_2(value = "width")
    public int width;
}
