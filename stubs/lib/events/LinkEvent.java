/* Stand-in (stubs/): the link-tap event of the PDF viewer (AndroidPdfViewer is not served by any registry). */
package events;

/**
 * A tap on a link of a PDF page: the link's URI, or the page it points to.
 */
public class LinkEvent {

    private final Link link;

    public LinkEvent(Link link) {
        this.link = link;
    }

    public Link getLink() {
        return link;
    }

    public static class Link {
        private final String uri;
        private final Integer page;

        public Link(String uri, Integer page) {
            this.uri = uri;
            this.page = page;
        }

        public String getUri() {
            return uri;
        }

        public Integer getPage() {
            return page;
        }
    }
}
