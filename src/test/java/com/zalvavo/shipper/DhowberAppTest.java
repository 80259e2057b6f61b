package com.zalvavo.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ApiConfig;
import app.config.SessionPrefs;

/**
 * The manifest's application starts: it is the context the API layer reads, it has set up the
 * session and it listens for the server's unregister event.
 */
@RunWith(RobolectricTestRunner.class)
public class DhowberAppTest {

    @Test
    public void applicationStartsAndPreparesTheSession() {
        DhowberApp app = (DhowberApp) RuntimeEnvironment.getApplication();

        assertSame(app, ApiConfig.getInstance());
        assertEquals("SHPR", SessionPrefs.getInstance().getApplicationType());
        assertEquals("ENGL", SessionPrefs.getInstance().getUserLanguage());
        assertEquals(Boolean.FALSE, SessionPrefs.getInstance().isForceUpdate());
        assertTrue(EventBus.getDefault().isRegistered(app));
    }
}
