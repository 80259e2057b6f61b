package app.model;

import s6.c_2;

public class Picture {
    /**
     * Public field that stays null when never set, so check it before reading data.url.
     */
    @c_2(value = "data")
    public ImageInfo data;
}
