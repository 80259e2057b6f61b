/*
 * Drives the home screen's search form under Robolectric: each test signs up a shipper against the
 * shared server rule, puts a SearchFragment into the home activity's main container and taps its
 * fields. The port and date pickers are never run; the test reads the intent each tap started,
 * checks its target class, and hands a result straight back as the picker would. One test fills
 * every field and checks the search request given to the results screen. The other two tap Search
 * with missing or malformed input and check the field errors and that nothing was started.
 */
package com.zalvavo.shipper.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.HomeActivity;
import com.zalvavo.shipper.ui.search.view.NauSearchResultsActivity;
import com.zalvavo.shipper.ui.search.view.PortsTabActivity;
import com.zalvavo.shipper.ui.search.view.SearchFragment;
import com.zalvavo.shipper.views.CustomCalenderTabActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;

import app.model.BookingDetails;

/**
 * The search form (SearchFragment, which ShipmentFormPresenter fills and checks) on the home
 * screen: nothing in the app places it yet, so the test puts it where the home screen puts its
 * tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFormTest {

    /**
     * One server for the whole class; each test still signs up its own shipper through home().
     */
    @ClassRule
    public static StubServerRule server = new StubServerRule();

    /**
     * Signs up before the activity is built, runs the activity through its full lifecycle, and
     * commits the fragment with commitNow so its views can be found as soon as this returns.
     */
    private static HomeActivity home() throws Exception {
        SignedInShipper.signUp(server.server());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.main_container, new SearchFragment()).commitNow();
        // Drops whatever the home screen started while setting up, so each later
        // getNextStartedActivity sees only what the test's own taps started.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    @Test
    public void aSearchBetweenTwoPortsOpensTheResults() throws Exception {
        HomeActivity home = home();
        SignedInShipper.tap(home, R.id.source_port_et);
        // The picker's intent is checked, not launched; the result below gives ports 1 "Muscat"
        // and 4 "Jebel Ali" as if they had been picked.
        Intent portsPicker = shadowOf(home).getNextStartedActivity();
        assertEquals(PortsTabActivity.class.getName(), portsPicker.getComponent().getClassName());
        shadowOf(home).receiveResult(portsPicker, Activity.RESULT_OK, new Intent()
                .putExtra("source_port_id", 1).putExtra("source_port_name", "Muscat")
                .putExtra("destination_port_id", 4).putExtra("destination_port_name", "Jebel Ali"));
        SignedInShipper.tap(home, R.id.pickup_date_et);
        Intent calendar = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomCalenderTabActivity.class.getName(), calendar.getComponent().getClassName());
        // Pick-up is three days ahead and drop-off four days after that, both sent as epoch millis
        // at 10:00 local time, so the date strings compared below come from the same zone.
        LocalDate pickUp = LocalDate.now().plusDays(3);
        shadowOf(home).receiveResult(calendar, Activity.RESULT_OK, new Intent()
                .putExtra("DATE_1", pickUp.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
                .putExtra("DATE_2", pickUp.plusDays(4).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
        ((EditText) home.findViewById(R.id.weight_value)).setText("50");
        // Runs queued main-looper work so the typed weight and the two delivered results are
        // applied before Search is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        SignedInShipper.tap(home, R.id.search_button);

        Intent results = shadowOf(home).getNextStartedActivity();
        assertEquals(NauSearchResultsActivity.class.getName(), results.getComponent().getClassName());
        // The request arrives as a Serializable extra and is read through its getters as they
        // stand: ids 1 and 4 from getAccountId and getQuoteId, the source name from
        // getDescription, the two dates from getName and getSourcePort, and weight 50 from
        // getTotalPrice.
        BookingDetails search = (BookingDetails) results.getSerializableExtra("search_request");
        assertEquals(Integer.valueOf(1), search.getAccountId());
        assertEquals(Integer.valueOf(4), search.getQuoteId());
        assertEquals("Muscat", search.getDescription());
        assertEquals(pickUp.toString(), search.getName());
        assertEquals(pickUp.plusDays(4).toString(), search.getSourcePort());
        assertEquals(Double.valueOf(50), search.getTotalPrice());
    }

    @Test
    public void anEmptyFormShowsItsErrorsAndOpensNothing() throws Exception {
        HomeActivity home = home();

        SignedInShipper.tap(home, R.id.search_button);

        // With no field filled, Search must start no activity and set an error on each of the five
        // input layouts; both date layouts carry the same message.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.error_source_port_empty), error(home, R.id.source_port_til));
        assertEquals(home.getString(R.string.error_destination_port_empty), error(home, R.id.destination_port_til));
        assertEquals(home.getString(R.string.error_date_empty), error(home, R.id.pickup_date_til));
        assertEquals(home.getString(R.string.error_date_empty), error(home, R.id.drop_off_date_til));
        assertEquals(home.getString(R.string.error_gross_weight), error(home, R.id.weight_til));
    }

    /**
     * "." is text but not a number, so the weight layout must show the same error as an empty
     * weight, and no screen opens.
     */
    @Test
    public void aWeightOfOnlyADotShowsTheWeightErrorAndOpensNothing() throws Exception {
        HomeActivity home = home();
        ((EditText) home.findViewById(R.id.weight_value)).setText(".");
        shadowOf(Looper.getMainLooper()).idle();

        SignedInShipper.tap(home, R.id.search_button);

        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.error_gross_weight), error(home, R.id.weight_til));
    }

    /**
     * Turns the layout's error into a String, or null when none is shown, so it can be compared
     * with a resource string.
     */
    private static String error(HomeActivity home, int id) {
        CharSequence error = ((TextInputLayout) home.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
