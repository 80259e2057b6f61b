package media;

/**
 * A video the picker library hands back (its chosen-video type, not served): where the file is
 * and its size and length, plus the url it gets once uploaded.
 */
public class LocalMedia {
    private String path;
    private String uri;
    private String url;
    private long duration;
    private int width;
    private int height;

    public LocalMedia() {
    }

    public LocalMedia(String path, String uri, long duration, int width, int height) {
        this.path = path;
        this.uri = uri;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    /** The file's path on the device. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The same path (the upload screen's adapter name). */
    public String getFilePath() {
        return path;
    }

    /** The content or file uri the file was picked from. */
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /** The uploaded file's url; null until uploaded. */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Length in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
