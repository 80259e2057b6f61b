/* Stand-in (stubs/): the transcoder's input, a media file given by its uri (the transcoding library is not served). */
package transcoder;

public class DataSource {
    private final String uri;

    public DataSource(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
