/*
 * Launches the splash screen under Robolectric with a launcher intent and checks which activity it
 * starts next in three session states: fresh preferences, first-time loading turned off, and a
 * signed-up shipper with a stored country and both launch flags off. launch() builds the activity,
 * then polls the application's started-activity queue and returns the class name of the first
 * intent found. All tests share the one server held by the class rule.
 */
package com.zalvavo.shipper.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.solvavex.core.database.AppDatabase;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.auth.view.OnBoardScreenActivity;
import com.zalvavo.shipper.ui.auth.view.SignInActivity;
import com.zalvavo.shipper.ui.auth.view.SplashScreenActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.config.SessionPrefs;
import app.model.Country;

/**
 * The launcher screen: it syncs the countries, then sends a new user to on-boarding, a returning
 * user to sign-in and a signed-in user home.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * A static field because the polling lambda cannot assign a local variable; launch() clears it
     * before each poll so the check starts from null.
     */
    private static Intent next;

    private static String launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
        next = null;
        // The condition both pops the next started intent from Robolectric's queue and tests it,
        // so the wait ends on the first activity the splash screen starts.
        SignedInShipper.idleUntil(() -> (next = shadowOf(app).getNextStartedActivity()) != null);
        return next.getComponent().getClassName();
    }

    @Test
    public void newUserDownloadsTheCountriesAndSeesOnBoarding() throws Exception {
        assertEquals(OnBoardScreenActivity.class.getName(), launch());
        // Beyond navigation, the local database must hold at least one row of type "countries"
        // after the splash screen ran.
        assertFalse(AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getCountryDao().findByType("countries").isEmpty());
    }

    @Test
    public void returningUserIsAskedToSignIn() throws Exception {
        // With first-time loading off, the splash screen must pick sign-in instead of on-boarding.
        SessionPrefs.getInstance().setAppFirstTimeLoading(false);
        assertEquals(SignInActivity.class.getName(), launch());
    }

    @Test
    public void signedInUserGoesHome() throws Exception {
        Country country = new Country();
        country.setId(2);
        country.setName("United Arab Emirates");
        country.setCode("AE");
        country.setIsdCode("+971");
        country.setCountryType("countries");
        // Seeds one country of type "countries" before launch, alongside the sign-up and the two
        // session flags set below.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getCountryDao().insert(Collections.singletonList(country));
        SignedInShipper.signUp(server.server());
        SessionPrefs.getInstance().setAppFirstTimeLoading(false);
        SessionPrefs.getInstance().setAppLaunch(false);

        assertEquals(HomeActivity.class.getName(), launch());
    }
}
