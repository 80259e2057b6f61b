package com.zalvavo.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ApiConfig;
import app.config.SessionPrefs;
import app.util.TokenSession;

/**
 * The manifest's application starts: it is the context the API layer reads, it has set up the
 * session and it listens for the server's unregister event. When the session expires it signs
 * out and returns to the sign-in screen.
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

    @Test
    public void expiredSessionSignsOutAndOpensSignIn() {
        DhowberApp app = (DhowberApp) RuntimeEnvironment.getApplication();
        new TokenSession().saveToken("header." + Base64.encodeToString("{\"exp\":\"1\"}".getBytes(), Base64.NO_WRAP) + ".sig");
        assertTrue(SessionPrefs.getInstance().isAuthorized());

        app.onSessionExpired(null);

        assertFalse(SessionPrefs.getInstance().isAuthorized());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zalvavo.shipper.action.SIGN_IN", next.getAction());
        assertEquals("com.zalvavo.shipper.ui.auth.view.SignInActivity",
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
