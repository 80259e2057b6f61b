/*
 * Gson-mapped media item attached to cargo, with a primary flag, a media id, a URL, a MIME type
 * and extra info.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CargoMedia implements Serializable {
    @Expose
    @SerializedName("is_primary")
    private Boolean primary;
    @Expose
    @SerializedName("media_id")
    private Integer mediaId;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("mime_type")
    private String mimeType;
    @Expose
    @SerializedName("info")
    private String info;

    public String getMimeType() {
        return mimeType;
    }

    public String getUrl() {
        return url;
    }

    public Integer getMediaId() {
        return mediaId;
    }

    // The media pager plays a media by its type under this name.
    public String getType() {
        // Same value as getMimeType, so a missing mime_type reaches the pager as null.
        return mimeType;
    }
}
