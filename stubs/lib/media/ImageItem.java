/* Stand-in (stubs/): the picker library's chosen-image type (the image/video multipicker is not served). */
package media;

/**
 * A picture the picker hands back: the local file's path and its display name. It is an
 * ImageMedia whose url is that path, so the media grid can show it before upload.
 */
public class ImageItem extends ImageMedia {
    private String path;
    private String displayName;

    public ImageItem(String path, String displayName) {
        super(path);
        this.path = path;
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }
}
