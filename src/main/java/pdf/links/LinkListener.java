package pdf.links;

import events.LinkEvent;

/**
 * Handles a tap on a link in a PDF page.
 */
public interface LinkListener {
    void handleLink(LinkEvent event);
}
