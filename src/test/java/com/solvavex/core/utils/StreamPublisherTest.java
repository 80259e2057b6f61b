/*
 * Checks that StreamPublisher refuses to prepare before it has a data source and an output path.
 * Also checks that shrinking a video file that does not exist reports a start and then a failure
 * to its TranscodeListener. The calls run in order: setTranscodeListener, setDataSource,
 * setOutputPath, prepare, start. The outcome arrives asynchronously.
 */
package com.solvavex.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import transcoder.DataSource;
import transcoder.TranscodeListener;

/** The video shrinking of the upload screen, on a video that cannot be read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamPublisherTest {

    @Test
    public void unreadableVideoReportsFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StreamPublisher publisher = new StreamPublisher(activity);
        try {
            // Neither a source nor an output path is set yet, so prepare throws
            // IllegalStateException. Reaching the next line means it did not.
            publisher.prepare();
            throw new AssertionError("prepare needs a source and an output");
        } catch (IllegalStateException expected) {
        }

        // Listener calls may come from the conversion's own threads, so events go into a
        // copy-on-write list and the end is signalled through a latch.
        List<String> events = new CopyOnWriteArrayList<>();
        // The latch counts 1, so whichever of finished, ended or failed comes first releases the
        // wait.
        CountDownLatch done = new CountDownLatch(1);
        publisher.setTranscodeListener(new TranscodeListener() {
            public void onConversionStarted() { events.add("started"); }
            public void onConversionProgress(float progress) { events.add("progress"); }
            public void onConversionFinished() { events.add("finished"); done.countDown(); }
            public void onConversionEnded() { events.add("ended"); done.countDown(); }
            public void onConversionFailed(Exception e) { events.add("failed"); done.countDown(); }
            public void onConversionPaused() { events.add("paused"); }
        });
        publisher.setDataSource(new DataSource("file:///no/such/video.mp4"));
        publisher.setOutputPath(activity.getCacheDir() + "/small.mp4");
        publisher.prepare();
        publisher.start();
        // The first event must be the start and the last the failure. Any progress events fall
        // between them.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("started", events.get(0));
        assertEquals("failed", events.get(events.size() - 1));
    }
}
