/*
 * Checks how a GestureDispatcher routes LinkEvents to a LinkHandler built around a PDF view: with
 * no listener set, an event is dropped; an empty URI falls through to the link's page; a URI
 * starts an ACTION_VIEW activity only when one resolves. RecordingPdfView records page jumps
 * instead of scrolling, so no document has to be loaded.
 */
package pdf.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import app.gesture.GestureDispatcher;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import events.LinkEvent;

/** A tap on a PDF link, dispatched to the link handler: a page jump or an opened URI. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkHandlerTest {

    /** Records the page jumps that the handler asks for. */
    static class RecordingPdfView extends PDFView {
        /**
         * -1 marks that no jump has been recorded yet.
         */
        int jumpedTo = -1;

        RecordingPdfView(Activity activity) {
            // An attribute set built by Robolectric satisfies the (Context, AttributeSet)
            // constructor.
            super(activity, Robolectric.buildAttributeSet().build());
        }

        @Override
        public void jumpTo(int page) {
            // PDFView.jumpTo ignores every page while no pages are loaded, so overriding it is
            // what makes the jump visible to the test.
            jumpedTo = page;
        }
    }

    @Test
    public void linksJumpToPagesOrOpenUris() {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordingPdfView pdfView = new RecordingPdfView(activity);
        GestureDispatcher dispatcher = new GestureDispatcher();
        dispatcher.dispatchEvent(new LinkEvent(new LinkEvent.Link(null, 4)));
        assertEquals("no handler set: the event is dropped", -1, pdfView.jumpedTo);
        assertFalse(dispatcher.onError(1, new IllegalStateException()));

        dispatcher.setDispatchListener(new LinkHandler(pdfView));
        dispatcher.dispatchEvent(new LinkEvent(new LinkEvent.Link("", 4)));
        assertEquals("an empty URI falls through to the page", 4, pdfView.jumpedTo);

        dispatcher.dispatchEvent(new LinkEvent(new LinkEvent.Link("https://example.com/terms", null)));
        // Before any activity is registered, nothing resolves the https URI, so the handler starts
        // nothing.
        assertNull("no app can open it, so nothing starts", shadowOf(activity).getNextStartedActivity());

        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers an activity with an https VIEW filter in the default category so the same kind
        // of link now resolves.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.browser", "Browser"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.browser", "Browser"), filter);
        // This link also carries page 2, yet the jump stays at 4 from before, showing the URI was
        // opened and the page ignored.
        dispatcher.dispatchEvent(new LinkEvent(new LinkEvent.Link("https://example.com/terms", 2)));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/terms"), opened.getData());
        assertEquals("a URI wins over a page", 4, pdfView.jumpedTo);
    }
}
