package com.zalvavo.shipper.ui.trips;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zalvavo.shipper.R;
import com.zalvavo.shipper.SignedInShipper;
import com.zalvavo.shipper.StubServerRule;
import com.zalvavo.shipper.ui.trips.views.TripDetailsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A trip opened by its id (as from a notification or a list) shows the trip the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class TripDetailsActivityTest {

    @ClassRule
    public static StubServerRule server = new StubServerRule();

    @Test
    public void showsTheTripsVessel() throws Exception {
        SignedInShipper.signUp(server.server());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity.class)
                .putExtra("trip_id", 401);
        TripDetailsActivity activity = Robolectric.buildActivity(TripDetailsActivity.class, intent).setup().get();

        TextView vessel = activity.findViewById(R.id.vessel_name);
        SignedInShipper.idleUntil(() -> vessel.getText().length() > 0);
        assertEquals("Fath al Khair", vessel.getText().toString());
    }
}
