package media;

/** An uploaded picture shown in a media pager: its url. */
public class ImageMedia {
    private String url;

    public ImageMedia() {
    }

    public ImageMedia(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
