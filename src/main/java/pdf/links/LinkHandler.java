/*
 * Reacts to PDF link events by opening the link's URI in another app or by jumping the PDFView to
 * the link's page.
 */
package pdf.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;

import events.LinkEvent;

public class LinkHandler implements LinkListener {
    private static final String TAG = "a";
    private PDFView pdfView;

    public LinkHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    /**
     * A non-empty URI wins over a page; an empty URI falls through to the page check, and with
     * neither set nothing happens.
     */
    @Override
    public void handleLink(LinkEvent event) {
        String uri = event.getLink().getUri();
        Integer page = event.getLink().getPage();

        if (uri != null && !uri.isEmpty()) {
            openLink(uri);
        } else if (page != null) {
            goToPage(page);
        }
    }

    private void goToPage(int page) {
        pdfView.jumpTo(page);
    }

    private void openLink(String url) {
        Uri parsedUri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
        Context context = pdfView.getContext();
        // startActivity throws when no activity handles the intent, so this check turns that case
        // into a logged warning.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Log.w(TAG, "No activity found for URI: " + url);
        }
    }
}
