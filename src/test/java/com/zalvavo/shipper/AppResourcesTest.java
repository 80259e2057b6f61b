/*
 * Loads the app's resources and manifest under Robolectric. It checks the application_language
 * string, and that resolving a MAIN/LAUNCHER intent limited to the app's package yields
 * SplashScreenActivity.
 */
package com.zalvavo.shipper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void resourcesAndLauncherLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("ENGL", app.getString(R.string.application_language));

        // setPackage limits resolution to this app, so only an activity that its own manifest
        // declares for launch can match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals("com.zalvavo.shipper.ui.auth.view.SplashScreenActivity", info.activityInfo.name);
    }
}
