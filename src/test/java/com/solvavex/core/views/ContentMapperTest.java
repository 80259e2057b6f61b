/*
 * Checks that ContentMapper.map copies a Gson-parsed Inquiry into a BookingDetails field by field.
 * It also checks how the mapping handles a bare inquiry and a null one. The full post fills every
 * asserted field, and the bare post shows which fields fall back to 0, 0.0 or null when their JSON
 * keys are absent.
 */
package com.solvavex.core.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model.BookingDetails;
import app.model.Inquiry;

import com.google.gson.Gson;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A posted cargo (Inquiry) turned into the search request that the negotiate and post screens edit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentMapperTest {

    @Test
    public void postBecomesAnEditableSearchRequest() {
        // Parsing through Gson uses the same snake_case JSON names that the server sends. The
        // pickup at 22:30 UTC checks that the kept date is the UTC day, since a time zone east of
        // UTC would move that instant to the next day.
        Inquiry post = new Gson().fromJson("{\"id\": 42, \"is_chartering\": true, \"price\": 1500.5,"
                + " \"expected_pickup_date\": \"2026-03-01T22:30:00Z\", \"expected_drop_off_date\": \"2026-03-05T08:00:00Z\","
                + " \"source_port\": {\"port_id\": 7, \"name\": \"Jebel Ali\", \"country\": {\"code\": \"AE\"}},"
                + " \"destination_port\": {\"port_id\": 9, \"name\": \"Karachi\", \"country\": {\"code\": \"PK\"}},"
                + " \"cargo_details\": {\"total_weight_in_kg\": 1200.0, \"cargo_medias\": []}}", Inquiry.class);

        BookingDetails request = ContentMapper.map(post);
        // The mapping stores values under getters whose names differ from the source fields. The
        // id goes to getPassengerCount and the weight to getTotalPrice. The source port's id, name
        // and country code go to getAccountId, getDescription and getContactEmail, and the
        // destination's go to getQuoteId, getImageUrl and getVesselName.
        assertEquals("the post's id puts the screens in edit mode", 42, request.getPassengerCount());
        assertTrue(request.isActive());
        assertEquals(1200.0, request.getTotalPrice(), 0.001);
        assertEquals(1500.5, request.getPrice(), 0.001);
        assertEquals(7, (int) request.getAccountId());
        assertEquals("Jebel Ali", request.getDescription());
        assertEquals("AE", request.getContactEmail());
        assertEquals(9, (int) request.getQuoteId());
        assertEquals("Karachi", request.getImageUrl());
        assertEquals("PK", request.getVesselName());
        assertEquals("dates are the UTC day", "2026-03-01", request.getName());
        // The drop-off date goes to getSourcePort, and the empty cargo_medias array gives an empty
        // segment list.
        assertEquals("2026-03-05", request.getSourcePort());
        assertTrue(request.getSegments().isEmpty());
        assertFalse(request.isCancelled());

        // With only is_chartering present, the missing id reads as 0, the missing port leaves
        // getAccountId null rather than 0, and the missing cargo_details gives a weight of 0.0.
        BookingDetails bare = ContentMapper.map(new Gson().fromJson("{\"is_chartering\": false}", Inquiry.class));
        assertEquals("no post id: a new request", 0, bare.getPassengerCount());
        assertNull(bare.getAccountId());
        assertEquals(0.0, bare.getTotalPrice(), 0.001);
        assertNull(ContentMapper.map(null));
    }
}
