package app.model;

import app.annotation.ApiField;
import app.annotation.JsonKey;
import java.io.Serializable;

/**
 * One media attachment of a cargo. Only mime type, url and media id are exposed.
 */
public class CargoMedia implements Serializable {
    /**
     * Boxed flag, so it may be null when absent.
     */
    @ApiField
    @JsonKey("is_primary")
    private Boolean primary;
    @ApiField
    @JsonKey("media_id")
    private Integer mediaId;
    @ApiField
    @JsonKey("url")
    private String url;
    @ApiField
    @JsonKey("mime_type")
    private String mimeType;
    @ApiField
    @JsonKey("info")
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
}
