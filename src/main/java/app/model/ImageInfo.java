/*
 * Public fields bound by Gson to an image's height, width, url and is_silhouette keys; absent
 * numbers read 0 and an absent flag reads false.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ImageInfo {
    @SerializedName(value = "height")
    public int height;

    @SerializedName(value = "is_silhouette")
    public boolean isSilhouette;

    @SerializedName(value = "url")
    public String url;

    @SerializedName(value = "width")
    public int width;
}
