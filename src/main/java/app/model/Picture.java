/*
 * Wraps the ImageInfo found under a picture object's data key as a public field.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Picture {
    @SerializedName(value = "data")
    public ImageInfo data;
}
